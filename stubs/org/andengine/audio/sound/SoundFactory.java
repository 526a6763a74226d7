package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Stand-in for AndEngine's SoundFactory: an effect from the app's assets; a missing file is an IOException. */
public class SoundFactory {
	static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
