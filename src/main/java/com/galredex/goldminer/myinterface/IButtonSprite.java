/*
 * BaseSprite calls these for touches on itself, passing itself and ignoring the returned sprite.
 */
package com.galredex.goldminer.myinterface;

import org.andengine.entity.sprite.Sprite;

/** Touches reported by a button sprite. */
public interface IButtonSprite {
	Sprite onDown(Sprite mSprite);

	Sprite onUp(Sprite mSprite);

	Sprite onMove(Sprite mSprite);

	Sprite onClick(Sprite mSprite);

	Sprite onMoveOut(Sprite mSprite);
}
