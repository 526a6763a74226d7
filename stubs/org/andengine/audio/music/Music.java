package org.andengine.audio.music;

/** Stand-in for AndEngine's Music: keeps its playing state and outputs no sound. */
public class Music {
	volatile boolean mPlaying, mLooping;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
