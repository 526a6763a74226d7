package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager: the engine's owner of the music. */
public class MusicManager {
}
