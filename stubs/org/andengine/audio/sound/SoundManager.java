package org.andengine.audio.sound;

/** Stand-in for AndEngine's SoundManager: the engine's owner of the effects. */
public class SoundManager {
}
