package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's entity modifier: it runs for its duration as its entity updates, then
 * calls onModifierFinished once.
 */
public abstract class EntityModifier {
	protected final float mDuration;
	protected float mSecondsElapsed;
	protected boolean mFinished;

	protected EntityModifier(float pDuration) {
		mDuration = pDuration;
	}

	/** Advances by up to pSecondsElapsed and returns the seconds it used. */
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished)
			return 0;
		float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed = used < pSecondsElapsed ? mDuration : mSecondsElapsed + used;
		onManagedUpdate(pItem);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	protected void onManagedUpdate(IEntity pItem) {
	}

	protected void onModifierFinished(IEntity pItem) {
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void reset() {
		mSecondsElapsed = 0;
		mFinished = false;
	}

	public float getDuration() {
		return mDuration;
	}
}
