package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Text: up to its maximum length of characters, measured with its font. */
public class Text extends RectangularShape {
	final Font mFont;
	final int mCharactersMaximum;
	CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	/**
	 * Too long a text throws IllegalArgumentException here, whereas AndEngine throws its own
	 * OutOfCharactersException.
	 */
	public void setText(CharSequence pText) {
		if (pText.length() > mCharactersMaximum)
			throw new IllegalArgumentException("Text too long for its buffer: " + pText);
		mText = pText;
		mWidth = mFont.measureText(pText.toString());
		mHeight = mFont.getLineHeight();
	}

	public CharSequence getText() {
		return mText;
	}
}
