/*
 * The listener that BaseAnimatedSprite calls for each touch phase; each method receives the
 * touched sprite, and BaseAnimatedSprite ignores what it returns.
 */
package com.galredex.goldminer.myinterface;

import org.andengine.entity.sprite.AnimatedSprite;

/** Touches reported by an animated button sprite. */
public interface IButtonAnimatedSprite {
	AnimatedSprite onDown(AnimatedSprite mAnimatedSprite);

	AnimatedSprite onUp(AnimatedSprite mAnimatedSprite);

	AnimatedSprite onMove(AnimatedSprite mAnimatedSprite);

	AnimatedSprite onClick(AnimatedSprite mAnimatedSprite);

	AnimatedSprite onMoveOut(AnimatedSprite mAnimatedSprite);
}
