/*
 * Pause dialog for the play scene: a screen-sized transparent overlay holds a background and four
 * stacked buttons, and slides in from above and out below with eased MoveYModifiers. loadResource
 * must run before attachDialogPause, which builds the sprites from the loaded regions and
 * registers the overlay and buttons as touch areas on mainScene. show_DialogPause and
 * hide_DialogPause share isShowDialog, which stops a second show, and isClickButton, which blocks
 * button clicks while a slide runs. Resume and menu hide the dialog and then run a callback; rate
 * and share open store pages and leave the dialog up.
 */
package com.galredex.goldminer;

import android.util.Log;
import android.view.View;

import base.libs.andengine.ConfigScreen;
import base.libs.myinterface.IClose;

import com.galredex.goldminer.base.BaseSprite;
import com.galredex.goldminer.myinterface.IButtonSprite;
import com.galredex.goldminer.myinterface.ILoadUnLoadResource;
import com.galredex.goldminer.object.ObjecGoldMiner;

import java.util.ArrayList;

import mylibsutil.util.UtilLib;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackOut;

public class DialogPause extends ObjecGoldMiner implements ILoadUnLoadResource, IButtonSprite {

	ITextureRegion bg_pause;
	ITextureRegion bt_resume, bt_menu, bt_share, bt_rate;

	BaseSprite bg_pause_SP;
	BaseSprite bt_resume_SP, bt_menu_SP, bt_share_SP, bt_rate_SP;

	Rectangle mRectangle;

	/**
	 * Seconds for each slide, used by both show and hide.
	 */
	float timeShowHide = 1.0f;

	/**
	 * True while the overlay slides in or out, and still true after a hide until the next show's
	 * slide ends, so onClick ignores every button during those times.
	 */
	boolean isClickButton = false;

	/**
	 * Runs after the slide-out ends. It unpauses play and lets the play scene take taps again only
	 * if the arrow is rotating. If show_DialogPause found the keo sound playing, it restarts that
	 * sound and clears the flag.
	 */
	IClose mIClose_btn_Resume = new IClose() {

		@Override
		public void onClose() {

			mPlayScene.setPause(false);

			if (mPlayScene.mManagerArrow.isRotaion()) {
				mPlayScene.setClick_Rectangle(true);
			} else {
				mPlayScene.setClick_Rectangle(false);
			}

			if (mMainGame.isMusicKeoPlay) {
				mMainGame.getmManagerSound().keo_Play();
				mMainGame.isMusicKeoPlay = false;
			}

		}
	};

	/**
	 * Runs after the slide-out ends: switches to the start screen, then unloads the play scene's
	 * resources.
	 */
	IClose mIClose_bt_Menu = new IClose() {

		@Override
		public void onClose() {

			mMainGame.showStart();
			mPlayScene.unLoadResource();

		}
	};

	boolean isShowDialog = false;
	PlayScene mPlayScene;

	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	VertexBufferObjectManager mVertexBufferObjectManager;

	public DialogPause(MainGame mMainGame, PlayScene mPlayScene) {
		super(mMainGame);

		this.mPlayScene = mPlayScene;

		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();

		mVertexBufferObjectManager = mMainGame.getVertexBufferObjectManager();
	}

	@Override
	public void loadResource() {

		bg_pause = mMainGame.loadTextureRegion("dialog_pause/", "bg_dialog.png", 529, 664, mListBitmapTextureAtlas);
		bt_resume = mMainGame.loadTextureRegion("dialog_pause/", "btn_resume.png", 344, 95, mListBitmapTextureAtlas);
		bt_menu = mMainGame.loadTextureRegion("dialog_pause/", "btn_menu.png", 344, 94, mListBitmapTextureAtlas);
		bt_rate = mMainGame.loadTextureRegion("dialog_pause/", "btn_rate_min.png", 344, 94, mListBitmapTextureAtlas);
		bt_share = mMainGame.loadTextureRegion("dialog_pause/", "btn_share.png", 344, 95, mListBitmapTextureAtlas);

	}

	public void attachDialogPause() {

		// The overlay starts one screen height above the view (y = -SCREENHEIGHT), so it stays off
		// screen until show_DialogPause slides it to 0.
		float pX, pY;

		// Full-screen overlay that swallows touches while the dialog is shown
		mRectangle = new Rectangle(0, -ConfigScreen.SCREENHEIGHT, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, mMainGame.getVertexBufferObjectManager()) {

			// Returning true for every touch marks it handled, so taps on the overlay do not reach
			// the game beneath it; down events are only logged.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					Log.e("", "Sam handsome");

				}

				return true;
			}
		};
		mRectangle.setColor(Color.TRANSPARENT);

		// A high z index puts the overlay above lower-indexed mainScene children once the scene
		// sorts its children.
		mRectangle.setZIndex(1000);
		mMainGame.mainScene.registerTouchArea(mRectangle);
		mMainGame.mainScene.attachChild(mRectangle);

		// set bg
		pX = ConfigScreen.SCREENWIDTH / 2 - bg_pause.getWidth() / 2f;
		pY = ConfigScreen.SCREENHEIGHT / 2 - bg_pause.getHeight() / 2f;
		// The background is a child of the overlay, so the centred position is in the overlay's
		// local coordinates and the background moves with the slide.
		bg_pause_SP = new BaseSprite(pX, pY, bg_pause, mVertexBufferObjectManager);
		mRectangle.attachChild(bg_pause_SP);

		// Set Button -------------------------------------------------------
		float DISTANCE = 15;

		// Buttons are children of the background, each centred horizontally and stacked down from
		// y = 154 with a DISTANCE gap. Resume sits at 154, menu at 154 + 94 + 15 = 263, rate at
		// 263 + 94 + 15 = 372 and share at 372 + 95 + 15 = 482.
		pX = bg_pause_SP.getWidth() / 2 - bt_resume.getWidth() / 2f;
		pY = 154;
		bt_resume_SP = new BaseSprite(pX, pY, bt_resume, mVertexBufferObjectManager);
		bg_pause_SP.attachChild(bt_resume_SP);
		bt_resume_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(bt_resume_SP);

		pY = bt_resume_SP.getY() + bt_menu.getHeight() + DISTANCE;
		bt_menu_SP = new BaseSprite(pX, pY, bt_menu, mVertexBufferObjectManager);
		bg_pause_SP.attachChild(bt_menu_SP);
		bt_menu_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(bt_menu_SP);

		pY = bt_menu_SP.getY() + bt_menu.getHeight() + DISTANCE;
		bt_rate_SP = new BaseSprite(pX, pY, bt_rate, mVertexBufferObjectManager);
		bg_pause_SP.attachChild(bt_rate_SP);
		bt_rate_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(bt_rate_SP);

		pY = bt_rate_SP.getY() + bt_share.getHeight() + DISTANCE;
		bt_share_SP = new BaseSprite(pX, pY, bt_share, mVertexBufferObjectManager);
		bg_pause_SP.attachChild(bt_share_SP);
		bt_share_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(bt_share_SP);

	}

	public void show_DialogPause() {

		float pY_Start, pY_End;
		// While the dialog is already shown, this call does nothing, so a repeated pause request
		// does not restart the slide.
		if (!isShowDialog) {

			isShowDialog = true;
			isClickButton = true;

			mMainGame.setVisibleAdmob(View.VISIBLE);

			pY_Start = -ConfigScreen.SCREENHEIGHT;
			pY_End = 0;

			// Records that the keo sound was playing so the resume callback can restart it. The
			// flag is set true only here and is cleared by that callback.
			if (mMainGame.mManagerSound != null)
				if (mMainGame.getmManagerSound().getKeo().isPlaying()) {

					mMainGame.isMusicKeoPlay = true;

				}

			// Slides the overlay from one screen above down to y = 0 over timeShowHide seconds,
			// with EaseBackOut overshooting slightly. Buttons start accepting clicks only when
			// this finishes.
			MoveYModifier moveYModifier = new MoveYModifier(timeShowHide, pY_Start, pY_End, EaseBackOut.getInstance()) {

				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);

					isClickButton = false;

				};

			};

			mRectangle.registerEntityModifier(moveYModifier);
		}

	}

	public void hide_DialogPause(final IClose mIClose) {

		// Starts from the current y and ends one screen height below the view, leaving the overlay
		// out of sight until the next show.
		float pY_Start = mRectangle.getY();
		float pY_End = ConfigScreen.SCREENHEIGHT;

		mMainGame.setVisibleAdmob(View.GONE);

		MoveYModifier moveYModifier = new MoveYModifier(timeShowHide, pY_Start, pY_End, EaseBackIn.getInstance()) {

			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);

				// isShowDialog is cleared only when the slide-out ends, so show_DialogPause is
				// ignored until then. The caller's callback runs right after, and a null callback
				// is skipped.
				isShowDialog = false;

				if (mIClose != null)
					mIClose.onClose();

			};

		};

		mRectangle.registerEntityModifier(moveYModifier);

	}

	@Override
	public void unLoadResource() {

		// Unloads every collected atlas and empties the list, so the next loadResource starts from
		// an empty list.
		for (BitmapTextureAtlas mBAtlas : mListBitmapTextureAtlas) {
			mBAtlas.unload();
		}

		mListBitmapTextureAtlas.clear();

	}

	@Override
	public Sprite onDown(Sprite mSprite) {

		// Every button plays the click sound on touch down, even while isClickButton blocks its
		// action.
		mMainGame.getmManagerSound().click_button_Play();

		return null;
	}

	@Override
	public Sprite onUp(Sprite mSprite) {

		return null;
	}

	@Override
	public Sprite onMove(Sprite mSprite) {

		return null;
	}

	@Override
	public Sprite onClick(Sprite mSprite) {

		// Resume and menu set isClickButton before hiding, so a second tap during the slide-out
		// cannot start another hide. Rate and share leave it clear and can be tapped repeatedly
		// while the dialog stays shown.
		if (!isClickButton) {

			if (mSprite == bt_resume_SP) {
				isClickButton = true;
				hide_DialogPause(mIClose_btn_Resume);
			} else if (mSprite == bt_menu_SP) {
				isClickButton = true;
				hide_DialogPause(mIClose_bt_Menu);
			} else if (mSprite == bt_rate_SP) {

				UtilLib.getInstance().showDetailApp(mMainGame, mMainGame.getPackageName());

			} else if (mSprite == bt_share_SP) {

				UtilLib.getInstance().nextMyListAppOnGooglePlay(mMainGame, Config.NAME_STORE);

			}

		}

		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {

		return null;
	}

	public boolean isShowDialog() {
		return isShowDialog;
	}

	/**
	 * Sets the flag without moving the overlay, so it only changes whether show_DialogPause will
	 * run.
	 */
	public void setShowDialog(boolean isShowDialog) {
		this.isShowDialog = isShowDialog;
	}

}
