package com.galredex.goldminer.object;

import com.galredex.goldminer.MainGame;

/**
 * Base of the game's parts, each made with the MainGame that it works in.
 */
public class ObjecGoldMiner {
	protected MainGame mMainGame;

	public ObjecGoldMiner(MainGame mMainGame) {
		this.mMainGame = mMainGame;
	}
}
