package com.galredex.goldminer;

public class Config {
	// the publisher whose apps More and Share list
	public static final String NAME_STORE = "Galredex";
	// Google's published sample ad units: the game's own ids are not known
	public static final String keyAdmob_Banner = "ca-app-pub-3940256099942544/6300978111";
	public static final String keyAdmob_FullBanner = "ca-app-pub-3940256099942544/1033173712";
}
