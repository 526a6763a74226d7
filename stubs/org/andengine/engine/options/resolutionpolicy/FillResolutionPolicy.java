package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's FillResolutionPolicy: the camera stretched over the whole view. */
public class FillResolutionPolicy implements IResolutionPolicy {
}
