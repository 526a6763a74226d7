package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's RatioResolutionPolicy: the camera scaled to keep its aspect ratio. */
public class RatioResolutionPolicy implements IResolutionPolicy {
}
