/*
 * Timed message dialog over the play scene: a full-screen rectangle holds a background and a
 * centred panel with four text lines. Two lines show the level and target, and two show the
 * end-of-level message. The constructor attaches the rectangle off screen, and loadResource must
 * create the sprites and texts before show or showText_Win_Fail use them. Both of those fill and
 * centre a pair of texts, bring the rectangle into view and pop the panel in by scaling. After a
 * delay they call hide, which moves the rectangle far away and runs the caller's callback.
 */
package com.galredex.goldminer;

import android.view.View;

import base.libs.andengine.ConfigScreen;
import base.libs.myinterface.IClose;

import com.galredex.goldminer.myinterface.ILoadUnLoadResource;
import com.galredex.goldminer.object.ObjecGoldMiner;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBackOut;

public class DialogTarget extends ObjecGoldMiner implements ILoadUnLoadResource {

	ITextureRegion bg, dialogTarget;
	Sprite dialogTarget_SP;

	Rectangle mRectangle;

	Text txtLevel, txtTarget, txtFail, txtGiveUp;

	PlayScene mPlayScene;
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	VertexBufferObjectManager mVertexBufferObjectManager;

	public DialogTarget(MainGame mMainGame, PlayScene mPlayScene) {
		super(mMainGame);

		this.mPlayScene = mPlayScene;
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		mVertexBufferObjectManager = mMainGame.getVertexBufferObjectManager();

		// Starts one screen width to the left, out of view. It is not registered as a touch area
		// here, so it only covers the scene visually.
		mRectangle = new Rectangle(-ConfigScreen.SCREENWIDTH, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, mMainGame.getVertexBufferObjectManager());
		mRectangle.setColor(Color.TRANSPARENT);

		mRectangle.setZIndex(90);
		mMainGame.mainScene.attachChild(mRectangle);

	}

	@Override
	public void loadResource() {

		bg = mMainGame.loadTextureRegion("shop/", "bg_shop.png", 1280, 720, mListBitmapTextureAtlas);
		dialogTarget = mMainGame.loadTextureRegion("target/", "dialogTarget.png", 983, 446, mListBitmapTextureAtlas);

		float pX = 0, pY = 0;

		// Placed at the rectangle's origin and attached first, so it is drawn beneath the panel.
		Sprite bg_SP = new Sprite(pX, pY, bg, mVertexBufferObjectManager);
		mRectangle.attachChild(bg_SP);

		pX = ConfigScreen.SCREENWIDTH / 2 - dialogTarget.getWidth() / 2f;
		pY = ConfigScreen.SCREENHEIGHT / 2 - dialogTarget.getHeight() / 2f;
		dialogTarget_SP = new Sprite(pX, pY, dialogTarget, mVertexBufferObjectManager);
		mRectangle.attachChild(dialogTarget_SP);

		// These start positions are provisional, because setPostionText recomputes them once the
		// text is set. 100 is the most characters each Text can hold.
		txtLevel = new Text(pX, pY, mMainGame.getmFontTarget(), "", 100, mMainGame.getVertexBufferObjectManager());
		txtLevel.setColor(1.0f, 0.99215686f, 0.21960784f);

		txtTarget = new Text(pX, pY, mMainGame.getmFontTarget(), "", 100, mMainGame.getVertexBufferObjectManager());
		txtTarget.setColor(0.12156863f, 0.79215686f, 0.13725491f);

		txtFail = new Text(pX + 50, pY, mMainGame.getmFontTarget(), "", 100, mMainGame.getVertexBufferObjectManager());
		txtFail.setColor(1.0f, 0.99215686f, 0.21960784f);

		txtGiveUp = new Text(pX, pY, mMainGame.getmFontTarget(), "", 100, mMainGame.getVertexBufferObjectManager());
		txtGiveUp.setColor(1.0f, 0.99215686f, 0.21960784f);

		// The texts are children of the panel, so they use its local coordinates and grow with it
		// during the scale animation.
		dialogTarget_SP.attachChild(txtLevel);

		dialogTarget_SP.attachChild(txtTarget);

		dialogTarget_SP.attachChild(txtFail);

		dialogTarget_SP.attachChild(txtGiveUp);

	}

	public void show(int level, final IClose mIClose) {

		mMainGame.setVisibleAdmob(View.GONE);

		mMainGame.getmManagerSound().dialog_taget_Play();

		txtFail.setVisible(false);
		txtGiveUp.setVisible(false);
		txtLevel.setVisible(true);
		txtTarget.setVisible(true);

		txtLevel.setText("   Level " + level);
		// The target amount comes from the play scene's getmDefineMulti for the given level.
		txtTarget.setText("Target $" + mPlayScene.getmDefineMulti().getTarget(level));

		// Runs after setText so that getWidth reflects the new strings when centring.
		setPostionText(txtLevel, txtTarget);

		// Brings the rectangle back into view from where the constructor or hide left it.
		mRectangle.setPosition(0, 0);

		// The panel scales from 0 to 1 in 0.3 s with a slight overshoot.
		ScaleModifier mScaleModifier = new ScaleModifier(0.3f, 0, 1, EaseBackOut.getInstance());

		dialogTarget_SP.registerEntityModifier(mScaleModifier);

		// Three seconds after show, this delay on the rectangle calls hide with the same callback.
		DelayModifier mDelayModifier = new DelayModifier(3) {
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				hide(mIClose);
			};
		};

		mRectangle.registerEntityModifier(mDelayModifier);

	}

	public void hide(IClose mIClose) {

		mMainGame.setVisibleAdmob(View.GONE);

		// Moves the rectangle far outside the view instead of detaching it, so show can reuse it
		// by moving it back to the origin.
		mRectangle.setPosition(5000, 5000);

		if (mIClose != null) {
			mIClose.onClose();
		}

	}

	/**
	 * Centres both texts horizontally in the panel. The upper one goes 1.5 × Distance_Text above
	 * the panel's middle and the lower one 0.5 × Distance_Text above it. For the 446-high panel,
	 * the middle is 223, the upper y is 223 - 60 - 30 = 133 and the lower y is 223 + 60 - 30 =
	 * 253.
	 */
	void setPostionText(Text upper, Text lower) {

		float pX, pY, Distance_Text = 60;

		pX = dialogTarget_SP.getWidth() / 2f - upper.getWidth() / 2f;
		pY = dialogTarget_SP.getHeight() / 2f - Distance_Text - Distance_Text / 2f;

		upper.setPosition(pX, pY);

		pX = dialogTarget_SP.getWidth() / 2f - lower.getWidth() / 2f;
		pY = dialogTarget_SP.getHeight() / 2f + Distance_Text - Distance_Text / 2f;

		lower.setPosition(pX, pY);

	}

	public void showText_Win_Fail(final IClose mIClose, boolean isWinAllLevel, boolean isCompleteLevel) {

		txtFail.setVisible(true);
		txtGiveUp.setVisible(true);

		// isWinAllLevel takes precedence; when it is true, isCompleteLevel is not read.
		if (!isWinAllLevel) {
			if (!isCompleteLevel) {
				txtFail.setText("You failled!");
				txtGiveUp.setText("Never give up!");
			} else {
				txtFail.setText("You made it to");
				txtGiveUp.setText("the next Level!");
			}

		} else {
			txtFail.setText("Congratulations!");
			txtGiveUp.setText("You already richer than Bill Gates!");
		}

		setPostionText(txtFail, txtGiveUp);

		// Hides the level and target lines so only the result pair shows on the panel.
		txtLevel.setVisible(false);
		txtTarget.setVisible(false);

		mRectangle.setPosition(0, 0);

		ScaleModifier mScaleModifier = new ScaleModifier(0.3f, 0, 1, EaseBackOut.getInstance());

		dialogTarget_SP.registerEntityModifier(mScaleModifier);

		// As in show, hide runs after 2.5 s from a delay on the rectangle, on the engine's update
		// thread.
		mRectangle.registerEntityModifier(new DelayModifier(2.5f) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				hide(mIClose);
			}
		});

	}

	@Override
	public void unLoadResource() {
		// Clears the rectangle's children through mMainGame, then unloads every collected atlas
		// and empties the list for the next loadResource.
		mMainGame.deleteAllChild(mRectangle);
		for (BitmapTextureAtlas mBAtlas : mListBitmapTextureAtlas) {
			mBAtlas.unload();
		}
		mListBitmapTextureAtlas.clear();
	}

	public Rectangle getmRectangle() {
		return mRectangle;
	}

	/**
	 * Only replaces the field; the new rectangle is not attached to the scene and gets none of the
	 * sprites loadResource built.
	 */
	public void setmRectangle(Rectangle mRectangle) {
		this.mRectangle = mRectangle;
	}

}
