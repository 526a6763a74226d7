package com.galredex.goldminer;

import android.view.ViewGroup.LayoutParams;

import base.libs.andengine.BaseGame;

/**
 * Base of StartGame and MainGame: the ad layout lies over the game's view.
 */
public abstract class BaseMainGame extends BaseGame {

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		addContentView(getLayoutInflater().inflate(R.layout.layout_admob, null),
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	// May be called from any thread.
	public void setVisibleAdmob(final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.layoutAdMob).setVisibility(visibility);
			}
		});
	}
}
