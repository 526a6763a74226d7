package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine's RectangularShape: an entity with a size that a scene can hand touches to. */
public class RectangularShape extends Entity {
	protected float mWidth, mHeight;

	public RectangularShape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	/** Whether the scene point stands inside this shape's rectangle (scale and rotation aside). */
	public boolean contains(float pX, float pY) {
		float[] xy = getSceneCoordinates();
		return pX >= xy[0] && pX < xy[0] + mWidth && pY >= xy[1] && pY < xy[1] + mHeight;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
