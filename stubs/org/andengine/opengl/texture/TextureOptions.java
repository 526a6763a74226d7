package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions: how a texture is filtered (nothing is drawn here). */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
