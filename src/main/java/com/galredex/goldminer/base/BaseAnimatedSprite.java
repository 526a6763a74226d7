/*
 * Turns the touches an AnimatedSprite receives into button events for one listener: down, up,
 * move, move-out, and a click on a release inside the sprite, but only if the finger never left it
 * during that touch. Every touch it receives is consumed, with a listener or without one.
 */
package com.galredex.goldminer.base;

import com.galredex.goldminer.myinterface.IButtonAnimatedSprite;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Animated button sprite that reports touches to IButtonAnimatedSprite: a click when the finger is released on it.
 */
public class BaseAnimatedSprite extends AnimatedSprite {
	IButtonAnimatedSprite mIButtonAnimatedSprite;
	/**
	 * Set to true on each down, cleared by a move outside the bounds, and read on release.
	 */
	boolean isUp = true;

	public BaseAnimatedSprite(float pX, float pY, ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// With no listener the touch is still consumed, so nothing beneath the sprite gets it.
		if (mIButtonAnimatedSprite == null)
			return true;
		// Local coordinates inside the sprite's bounds, its edges counted as inside.
		boolean isInside = pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth()
				&& pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight();
		if (pSceneTouchEvent.isActionDown()) {
			isUp = true;
			mIButtonAnimatedSprite.onDown(this);
		} else if (pSceneTouchEvent.isActionUp()) {
			mIButtonAnimatedSprite.onUp(this);
			if (isUp && isInside)
				mIButtonAnimatedSprite.onClick(this);
		} else if (pSceneTouchEvent.isActionMove()) {
			// Leaving the sprite cancels the click of this touch.
			if (!isInside) {
				isUp = false;
				mIButtonAnimatedSprite.onMoveOut(this);
			}
			mIButtonAnimatedSprite.onMove(this);
		}
		return true;
	}

	public void setmIButtonAnimatedSprite(IButtonAnimatedSprite mIButtonAnimatedSprite) {
		this.mIButtonAnimatedSprite = mIButtonAnimatedSprite;
	}
}
