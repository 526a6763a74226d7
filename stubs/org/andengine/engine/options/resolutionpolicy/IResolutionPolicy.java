package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's IResolutionPolicy: how the camera fills the view (nothing is drawn here). */
public interface IResolutionPolicy {
}
