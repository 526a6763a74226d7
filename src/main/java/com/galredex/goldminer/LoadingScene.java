/*
 * Loading overlay on the game's HUD: a screen-sized rectangle holds a background image, a looping
 * animated icon and a black cover drawn over both. showLoading moves the overlay to y = 0 and runs
 * a short alpha fade. hideLoading runs the reverse fade and then parks the overlay at y = 5000.
 * Each fade reports its end through the optional ILoading listener. With isBg false only the icon
 * fades over a see-through overlay; with true the background shows and the black cover fades, so a
 * hide should get the same flag as its show.
 */
package com.galredex.goldminer;

import base.libs.andengine.BaseGame;
import base.libs.andengine.ConfigScreen;

import com.galredex.goldminer.myinterface.ILoading;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.color.Color;

public class LoadingScene {

	BaseGame mMainGame;

	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	ArrayList<BuildableBitmapTextureAtlas> mListBuildableBitmapTextureAtlas;

	ITextureRegion bgLoading;
	ITiledTextureRegion mIconLoadingTTR;

	Sprite bgLoading_SP;
	AnimatedSprite iconLoading;

	Rectangle mRectangleLoading, mRectangleBlack;

	ILoading mILoading;

	float pDuration = 0.1f;

	public LoadingScene(BaseGame mMainGame) {

		this.mMainGame = mMainGame;

		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		mListBuildableBitmapTextureAtlas = new ArrayList<BuildableBitmapTextureAtlas>();

		bgLoading = mMainGame.loadTextureRegion("loading/", "bgLoading.png", 1280, 720, mListBitmapTextureAtlas);
		mIconLoadingTTR = mMainGame.loadTiledTextureRegion("loading/", "iconLoading.png", 860, 196, 4, 1, mListBuildableBitmapTextureAtlas);

		mRectangleLoading = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, mMainGame.getVertexBufferObjectManager());
		mRectangleLoading.setColor(Color.TRANSPARENT);

		bgLoading_SP = new Sprite(0, 0, bgLoading, mMainGame.getVertexBufferObjectManager());
		mRectangleLoading.attachChild(bgLoading_SP);
		// The background starts invisible, and only showLoading(true) makes it opaque.
		bgLoading_SP.setAlpha(0);

		float pX = 527, pY = 114;
		iconLoading = new AnimatedSprite(pX, pY, mIconLoadingTTR, mMainGame.getVertexBufferObjectManager());
		// Loops through the icon's frames at 100 ms each for the overlay's whole life, including
		// while it is parked off screen.
		iconLoading.animate(100, true);
		mRectangleLoading.attachChild(iconLoading);

		// Attached after the background and icon, so it is drawn over both; it is opaque black
		// when created.
		mRectangleBlack = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, mMainGame.getVertexBufferObjectManager());
		mRectangleBlack.setColor(Color.BLACK);
		mRectangleLoading.attachChild(mRectangleBlack);

		// As a HUD child, the overlay stays fixed to the camera rather than moving with the scene.
		mMainGame.getmHud().attachChild(mRectangleLoading);

	}

	public void showLoading(boolean isBg) {

		mRectangleLoading.setY(0);
		// Puts the game's HUD on the camera so the overlay, which lives on that HUD, is drawn.
		mMainGame.getmCamera().setHUD(mMainGame.getmHud());

		// Without a background, the image and the black cover are both cleared, leaving only the
		// icon to fade in over the scene.
		if (!isBg) {
			bgLoading_SP.setAlpha(0);
			mRectangleBlack.setAlpha(0);
			// pDuration is only ever set to 0.1, so both modes fade in 0.1 s.
			pDuration = 0.1f;
		} else {
			// With a background, the black cover keeps its alpha here, and the fade below drives
			// it from 1 to 0 to reveal the background.
			bgLoading_SP.setAlpha(1);
		}

		if (!isBg) {
			iconLoading.setAlpha(0);
			AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, 0, 1) {

				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);

					// The listener is optional; the fade still runs when it is null.
					if (mILoading != null)
						mILoading.showLoadingCompleted();
				}

			};
			iconLoading.registerEntityModifier(mAlphaModifier);
		} else {
			AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, 1, 0) {

				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);

					if (mILoading != null)
						mILoading.showLoadingCompleted();
				}

			};
			mRectangleBlack.registerEntityModifier(mAlphaModifier);
		}

	}

	public void hideLoading(boolean isBg) {

		if (!isBg) {
			AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, 1, 0) {

				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);

					// The listener runs first, and then the overlay moves to y = 5000, out of
					// view, until showLoading sets it back to 0.
					if (mILoading != null)
						mILoading.closeLoadingCompleted();
					mRectangleLoading.setY(5000);
				}

			};
			iconLoading.registerEntityModifier(mAlphaModifier);
		} else {
			// Fades the black cover back to opaque, so the screen goes black before the overlay is
			// moved away.
			AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, 0, 1) {

				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);

					if (mILoading != null)
						mILoading.closeLoadingCompleted();
					mRectangleLoading.setY(5000);
				}

			};
			mRectangleBlack.registerEntityModifier(mAlphaModifier);
		}

	}

	public ILoading getmILoading() {
		return mILoading;
	}

	public void setmILoading(ILoading mILoading) {
		this.mILoading = mILoading;
	}

}
