package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/** Stand-in for AndEngine's Background: the solid colour behind a scene. */
public class Background {
	final Color mColor;

	public Background(float pRed, float pGreen, float pBlue) {
		mColor = new Color(pRed, pGreen, pBlue);
	}

	public Color getColor() {
		return mColor;
	}
}
