package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureManager: the engine's owner of the textures. */
public class TextureManager {
}
