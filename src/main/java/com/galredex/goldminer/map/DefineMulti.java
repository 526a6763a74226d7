package com.galredex.goldminer.map;

/**
 * The game's numbers: the money target of each level, the hook's speed, and what each kind of
 * object on the map is worth and weighs.
 */
public class DefineMulti {
	// kinds of objects, the index into VALUE and WEIGHT
	public static final int GOLD_SMALL = 0, GOLD_BIG = 1, ROCK = 2, DIAMOND = 3, BAG = 4;
	// money for each kind; a mystery bag's gift is drawn when it comes up
	public static final int[] VALUE = { 50, 500, 20, 600, 0 };
	// how many times slower than the hook's cast each kind comes up
	public static final float[] WEIGHT = { 1.5f, 5, 4, 1.2f, 1.5f };

	// Levels 1 to 28: 650, 1245, 1940, ...
	public int getTarget(int level) {
		return 650 + 545 * (level - 1) + 50 * (level - 1) * (level - 1);
	}

	// seconds that the hook takes to reach its full length
	public float getTimeHook() {
		return 1.2f;
	}
}
