/*
 * A titleless dialog over StartGame whose three buttons all go to one click handler. More App
 * opens the publisher's list on Google Play and leaves the dialog up; each other button dismisses
 * it, and Exit also finishes StartGame.
 */
package com.galredex.goldminer;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import mylibsutil.util.UtilLib;

/**
 * The way out of the start menu: offers the publisher's other apps, leaving the game, or staying.
 */
public class DialogMoreAppViewPage extends Dialog implements View.OnClickListener {
	StartGame mStartGame;

	public DialogMoreAppViewPage(StartGame mStartGame) {
		super(mStartGame);
		this.mStartGame = mStartGame;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_more_app);
		findViewById(R.id.btnMoreApp).setOnClickListener(this);
		findViewById(R.id.btnExit).setOnClickListener(this);
		findViewById(R.id.btnClose).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnMoreApp) {
			UtilLib.getInstance().nextMyListAppOnGooglePlay(mStartGame, Config.NAME_STORE);
		} else {
			dismiss();
			// The dialog is dismissed before its activity finishes, so its window does not outlive
			// the activity.
			if (v.getId() == R.id.btnExit)
				mStartGame.finish();
		}
	}
}
