/*
 * Runs the game activity: it fixes a 1280x720 landscape screen, attaches the AdMob banner and
 * prepares an interstitial, then builds the main scene and starts loading. Loading is driven by
 * ILoading callbacks on LoadingScene. The first callback hands fonts, PlayScene and sounds to
 * UtilLib.doBackGround, and its onCompleted attaches the play entities and hides the overlay. The
 * second callback sets isLoadingCloseComplete and opens the first dialog. Until that flag is true,
 * back presses and pause handling leave PlayScene and the sound manager alone, since neither may
 * exist yet.
 */
package com.galredex.goldminer;

import ads.admob.AdmobAds;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import base.libs.andengine.ConfigScreen;

import com.galredex.goldminer.myinterface.ILoading;
import com.galredex.goldminer.sound.ManagerSound;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

import org.andengine.engine.Engine;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class MainGame extends BaseMainGame {
	/**
	 * Records that the hook-pull sound was playing when the activity paused, so onResume can
	 * restart it; it is cleared once restarted.
	 */
	public boolean isMusicKeoPlay;//nhac keo luoi cau
	public Font mFont;
	public Font mFont2;
	public Font mFontTarget;//font to duoc xu ly rieng
	LoadingScene mLoading;
	PlayScene mPlayScene;
	int FONT_SIZE = 36;
	int FONT_SIZE2 = 30;
	int FONT_SIZE_TARGET = 70;

	public boolean isShowAds = false;
	public ManagerSound mManagerSound;

	/**
	 * Stays false from the start of each load until closeLoadingCompleted runs; onBackPressed and
	 * onPause read it before touching mPlayScene or the sounds.
	 */
	boolean isLoadingCloseComplete = false;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		isMusicKeoPlay = false;
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();

		// add AddMob va InterstitialAd
		AdmobAds.getInstance().setIsShow(
				true);
		AdmobAds.getInstance().addAdView_For_LayoutView(this,
				R.id.layoutAdMob,
				Config.keyAdmob_Banner, true);
		AdmobAds.getInstance().iniInterstitialAd(this, Config.keyAdmob_FullBanner);

		Log.e("MainGAME", "onSetContentView");
	}

	@Override
	public void iniConfigScreen() {
		super.iniConfigScreen();

		// Set cau hinh man hinh
		ConfigScreen.mScreenOrientation = ScreenOrientation.LANDSCAPE_FIXED;
		ConfigScreen.SCREENWIDTH = 1280;
		ConfigScreen.SCREENHEIGHT = 720;
		ConfigScreen.mRatioResolutionPolicy = null;

		// set log
		L.setDEBUG(true);

		Log.e("MainGAME", "iniConfigScreen");
	}

	@Override
	protected Scene onCreateScene() {
		super.onCreateScene();

		// set scene mac dinh cho game
		// mainScene

		Log.e("MainGAME", "onCreateScene");

		// show man hinh loading
		mLoading = new LoadingScene(this);


		// Su dung onAreaTouched
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		// With binding on action down, the touch area that got the DOWN keeps receiving the rest
		// of that gesture, and areas are tried front to back.
		mainScene.setOnAreaTouchTraversalFrontToBack();

		// show man hinh Play
		showPlayScene();


		return mainScene;
	}

	@Override
	public Engine getEngie() {
		return mEngine;
	}

	// ===========================================================
	// Show Man hinh Play
	// ===========================================================

	// Hien thi man hinh Play
	public void showPlayScene() {

		ILoading mILoading_PlayScene = new ILoading() {

			@Override
			public void showLoadingCompleted() {
				isLoadingCloseComplete = false;
				// Load trong background
				IDoBackGround mIDoBackGround = new IDoBackGround() {
					@Override
					public void onDoBackGround(boolean isCancelled) {

						// load Font
						FontFactory.setAssetBasePath("font/");
						ITexture droidFontTexture = new BitmapTextureAtlas(getTextureManager(), 512, 512,
								TextureOptions.BILINEAR);
						mFont = FontFactory.createFromAsset(getFontManager(), droidFontTexture, getAssets(), "font2.ttf", FONT_SIZE, true, 0xFFFFFFFF);
						mFont.load();

						// The target font uses the same TTF as mFont at size 70, but needs its own
						// 512x512 atlas so its larger glyphs don't share texture space with mFont.
						ITexture iTextureFontTarget = new BitmapTextureAtlas(getTextureManager(),512, 512, TextureOptions.BILINEAR);
						mFontTarget = FontFactory.createFromAsset(getFontManager(),iTextureFontTarget, getAssets(), "font2.ttf", FONT_SIZE_TARGET, true, 0xFFFFFFFF);
						mFontTarget.load();

						// load Font
						mFont2 = FontFactory.create(getFontManager(), getTextureManager(), 512, 512,
								Typeface.create(Typeface.DEFAULT, Typeface.BOLD), FONT_SIZE, true, 0xFFFFFFFF);
						mFont2.load();


						mPlayScene = null;
						// The PlayScene constructor reads the saved level and score, so each load
						// resumes at the stored progress.
						mPlayScene = new PlayScene(MainGame.this);

						// Loads the play scene's textures and shop items here, before onCompleted
						// attaches anything to the scene.
						mPlayScene.onDoBackGround(isCancelled);

						mManagerSound = new ManagerSound();
						mManagerSound.load(mEngine, MainGame.this);

					}

					@Override
					public void onCompleted() {
						// Attaches the play entities first, so the touch rectangle exists before
						// the overlay hides and closeLoadingCompleted calls showTargetFistLevel.
						mPlayScene.onCompleted();
						mLoading.hideLoading(true);
					}
				};

				UtilLib.getInstance().doBackGround(mIDoBackGround);
			}

			// dong loading khi hoan tat
			@Override
			public void closeLoadingCompleted() {
				isLoadingCloseComplete = true;

				// Level 1 opens the target dialog; any other level opens the shop first.
				mPlayScene.showTargetFistLevel();

				setVisibleAdmob(View.GONE);
				setVisibleAdmob(View.VISIBLE);

			}
		};

		mLoading.setmILoading(mILoading_PlayScene);
		mLoading.showLoading(true);

	}

	@Override
	public void onBackPressed() {
		// Before loading has closed, back does nothing. Afterwards it opens the pause dialog,
		// freezes scene updates, blocks hook taps and stops the pull sound. super is never called,
		// so back never finishes the activity here.
		if (isLoadingCloseComplete == true) {
			mPlayScene.getmDialogPause().show_DialogPause();
			mPlayScene.setPause(true);
			mPlayScene.setClick_Rectangle(false);
			getmManagerSound().keo_Stop();

		}

	}

	@Override
	public void onPause() {
		super.onPause();
		if (isLoadingCloseComplete == true && mManagerSound != null) {
			// Only a pull sound that is actually playing is remembered, so resume doesn't start
			// one that was idle.
			if (getmManagerSound().getKeo().isPlaying()) {
				isMusicKeoPlay = true;
			}
			getmManagerSound().keo_Stop();// pause music
		}

	}

	@Override
	public void onResume() {
		super.onResume();

		isShowAds=false;
		// mPlayScene is only dereferenced when isMusicKeoPlay is true, which onPause sets only
		// after loading closed. The sound is not restarted while the pause dialog is showing.
		if (isMusicKeoPlay == true
				&& mPlayScene.mDialogPause.isShowDialog() == false) {
			getmManagerSound().keo_Play();
			isMusicKeoPlay = false;
		}

	}

	/**
	 * Finishing this activity after starting StartGame keeps back from returning to a finished
	 * game.
	 */
	public void showStart() {
		Intent mIntent = new Intent(this, StartGame.class);
		startActivity(mIntent);
		finish();
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public PlayScene getmPlayScene() {
		return mPlayScene;
	}

	public void setmPlayScene(PlayScene mPlayScene) {
		this.mPlayScene = mPlayScene;
	}

	public Font getmFont() {
		return mFont;
	}

	public void setmFont(Font mFont) {
		this.mFont = mFont;
	}

	public ManagerSound getmManagerSound() {
		return mManagerSound;
	}

	public void setmManagerSound(ManagerSound mManagerSound) {
		this.mManagerSound = mManagerSound;
	}

	public Font getmFont2() {
		return mFont2;
	}

	public void setmFont2(Font mFont2) {
		this.mFont2 = mFont2;
	}

	public Font getmFontTarget() {
		return mFontTarget;
	}

	public void setmFontTarget(Font mFontTarget) {
		this.mFontTarget = mFontTarget;
	}


}
