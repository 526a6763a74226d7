package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound: a loaded effect. It outputs no sound. */
public class Sound {
	public void play() {
	}
}
