package org.andengine.entity.modifier;

/** Stand-in for AndEngine's DelayModifier: waits its duration and changes nothing. */
public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration);
	}
}
