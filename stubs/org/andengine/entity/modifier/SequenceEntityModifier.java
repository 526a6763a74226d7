package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's SequenceEntityModifier: its modifiers in turn, time carried over. */
public class SequenceEntityModifier extends EntityModifier {
	final EntityModifier[] mModifiers;
	int mCurrent;

	/**
	 * An empty list is not checked here; AndEngine's sequence modifier throws
	 * IllegalArgumentException when given no modifiers.
	 */
	public SequenceEntityModifier(EntityModifier... pModifiers) {
		super(sum(pModifiers));
		mModifiers = pModifiers;
	}

	static float sum(EntityModifier[] pModifiers) {
		float duration = 0;
		for (EntityModifier modifier : pModifiers)
			duration += modifier.getDuration();
		return duration;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float left = pSecondsElapsed;
		while (left > 0 && !mFinished) {
			left -= mModifiers[mCurrent].onUpdate(left, pItem);
			if (mModifiers[mCurrent].isFinished() && ++mCurrent == mModifiers.length) {
				mFinished = true;
				onModifierFinished(pItem);
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrent = 0;
		for (EntityModifier modifier : mModifiers)
			modifier.reset();
	}
}
