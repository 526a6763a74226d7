package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager: the engine's owner of the fonts. */
public class FontManager {
}
