/*
 * The same touch-to-button logic as BaseAnimatedSprite, for a plain Sprite and an IButtonSprite
 * listener: a release counts as a click only when it lands inside and the finger did not leave
 * during that touch.
 */
package com.galredex.goldminer.base;

import com.galredex.goldminer.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button sprite that reports touches to IButtonSprite: a click when the finger is released on it.
 */
public class BaseSprite extends Sprite {
	IButtonSprite mIButtonSprite;
	/**
	 * Set to true on each down, cleared by a move outside the bounds, and read on release.
	 */
	boolean isUp = true;

	public BaseSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (mIButtonSprite == null)
			return true;
		boolean isInside = pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth()
				&& pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight();
		if (pSceneTouchEvent.isActionDown()) {
			isUp = true;
			mIButtonSprite.onDown(this);
		} else if (pSceneTouchEvent.isActionUp()) {
			mIButtonSprite.onUp(this);
			if (isUp && isInside)
				mIButtonSprite.onClick(this);
		} else if (pSceneTouchEvent.isActionMove()) {
			// Leaving the sprite cancels the click of this touch.
			if (!isInside) {
				isUp = false;
				mIButtonSprite.onMoveOut(this);
			}
			mIButtonSprite.onMove(this);
		}
		// Returning true marks every touch as handled, so touch areas beneath do not receive it.
		return true;
	}

	public void setmIButtonSprite(IButtonSprite mIButtonSprite) {
		this.mIButtonSprite = mIButtonSprite;
	}
}
