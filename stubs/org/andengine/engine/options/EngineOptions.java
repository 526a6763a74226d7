package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/** Stand-in for AndEngine's EngineOptions: plain values; the engine takes its camera from them. */
public class EngineOptions {
	/**
	 * Only these four values are kept; AndEngine's EngineOptions also carries touch, audio and
	 * render options.
	 */
	final boolean mFullscreen;
	final ScreenOrientation mScreenOrientation;
	final IResolutionPolicy mResolutionPolicy;
	final Camera mCamera;

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, IResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mResolutionPolicy = pResolutionPolicy;
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
