package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseBackOut: overshoots the end a little, then settles on it. */
public class EaseBackOut implements IEaseFunction {
	static final EaseBackOut INSTANCE = new EaseBackOut();

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		return 1 - EaseBackIn.INSTANCE.getPercentage(pDuration - pSecondsElapsed, pDuration);
	}
}
