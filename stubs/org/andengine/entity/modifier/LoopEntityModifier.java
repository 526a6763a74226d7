package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's LoopEntityModifier: its modifier again and again, without end. */
public class LoopEntityModifier extends EntityModifier {
	final EntityModifier mModifier;

	public LoopEntityModifier(EntityModifier pModifier) {
		super(Float.POSITIVE_INFINITY);
		mModifier = pModifier;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float left = pSecondsElapsed;
		while (left > 0) {
			left -= mModifier.onUpdate(left, pItem);
			if (mModifier.isFinished())
				mModifier.reset();
		}
		return pSecondsElapsed;
	}
}
