package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Stand-in for AndEngine's SingleValueSpanEntityModifier: one value from pFrom to pTo, eased or linear. */
public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	final float mFrom, mTo;
	final IEaseFunction mEaseFunction;

	protected SingleValueSpanEntityModifier(float pDuration, float pFrom, float pTo, IEaseFunction pEaseFunction) {
		super(pDuration);
		mFrom = pFrom;
		mTo = pTo;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onManagedUpdate(IEntity pItem) {
		float percentage = mEaseFunction == null ? mSecondsElapsed / mDuration
				: mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetValue(pItem, mFrom + (mTo - mFrom) * percentage);
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
