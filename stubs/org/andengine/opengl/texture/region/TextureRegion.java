package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TextureRegion. */
public class TextureRegion implements ITextureRegion {
	final float mWidth, mHeight;

	/**
	 * Takes only a size, while AndEngine's TextureRegion is built on a texture together with the
	 * region's position in that texture.
	 */
	public TextureRegion(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}
}
