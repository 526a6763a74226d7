/*
 * Drives StartGame's menu under Robolectric. Each test builds the activity and waits for its
 * loading to end, then taps buttons and checks where they slid, what was saved through
 * SharePrefUtils and which activity or store link opens next. A shown button rests at x 940 and a
 * hidden one at x 1280, the right edge of ConfigScreen's 1280-wide screen.
 */
package com.galredex.goldminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.admob.AdmobAds;

import android.content.Intent;

import mylibsutil.util.SharePrefUtils;

import org.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartGameTest extends GameHelper {

	/**
	 * Compares exact x values with zero tolerance, so a button caught mid-slide fails; that is why
	 * tests idle 1000 ms after a tap.
	 */
	static void assertAt(float x, RectangularShape... buttons) {
		for (RectangularShape button : buttons)
			assertEquals(x, button.getX(), 0);
	}

	@Test
	public void launchBuildsTheMenuStartsItsMusicAndShowsNoInterstitialTheFirstTime() throws Exception {
		// On the first launch, the interstitial loaded by the test stays unshown and firtShowAds
		// is saved as true.
		StartGame game = Robolectric.buildActivity(StartGame.class).setup().get();
		AdmobAds.getInstance().interstitialAd.loadAd();
		waitUntil(() -> game.isShowLoadingComplete);
		assertAt(940, game.btnPlay_SP, game.btnSetting_SP, game.btnRate_SP, game.btnMore_SP);
		assertAt(1280, game.btnContinue_SP, game.bt_music_SP);
		waitUntil(() -> game.mManagerSound.getMusic_start().isPlaying());
		assertTrue(AdmobAds.getInstance().interstitialAd.isLoaded());
		assertTrue(SharePrefUtils.getBoolean("firtShowAds", false));
	}

	@Test
	public void laterLaunchesCloseTheLoadingWhenTheInterstitialCloses() throws Exception {
		// With firtShowAds already true, loading waits on the interstitial, which is shown and
		// used up, so it is no longer loaded.
		SharePrefUtils.putBoolean("firtShowAds", true);
		StartGame game = Robolectric.buildActivity(StartGame.class).setup().get();
		AdmobAds.getInstance().interstitialAd.loadAd();
		waitUntil(() -> game.isShowLoadingComplete);
		assertFalse(AdmobAds.getInstance().interstitialAd.isLoaded());
	}

	@Test
	public void playSlidesInContinueAndNewGame() throws Exception {
		StartGame game = startMenu();
		tap(game, game.btnPlay_SP);
		idle(1000);
		// Play slides Continue and New Game in for Play and Setting, while Rate and More stay
		// where they are.
		assertAt(940, game.btnContinue_SP, game.btnNewGame_SP, game.btnRate_SP, game.btnMore_SP);
		assertAt(1280, game.btnPlay_SP, game.btnSetting_SP);
	}

	@Test
	public void settingSlidesInTheTogglesAndBackBringsTheMenuBack() throws Exception {
		StartGame game = startMenu();
		tap(game, game.btnSetting_SP);
		idle(1000);
		assertAt(940, game.bt_music_SP, game.bt_sound_SP, game.btnBack_SP, game.btnMenu_SP);
		tap(game, game.btnBack_SP);
		idle(1000);
		assertAt(940, game.btnPlay_SP, game.btnSetting_SP, game.btnRate_SP, game.btnMore_SP);
		assertAt(1280, game.bt_music_SP, game.btnMenu_SP);
	}

	@Test
	public void musicAndSoundSwitchedOffHoldAtTheNextStart() throws Exception {
		StartGame game = startMenu();
		waitUntil(() -> game.mManagerSound.getMusic_start().isPlaying());
		tap(game, game.btnSetting_SP);
		idle(1000);
		tap(game, game.bt_music_SP);
		tap(game, game.bt_sound_SP);
		// Tile index 1 is each toggle's off look. Both settings are saved, so a second menu starts
		// with them off and stays silent until music is switched on again.
		assertEquals(1, game.bt_music_SP.getCurrentTileIndex());
		assertEquals(1, game.bt_sound_SP.getCurrentTileIndex());
		waitUntil(() -> !game.mManagerSound.getMusic_start().isPlaying());
		StartGame again = startMenu();
		assertEquals(1, again.bt_music_SP.getCurrentTileIndex());
		assertEquals(1, again.bt_sound_SP.getCurrentTileIndex());
		Thread.sleep(100);
		assertFalse(again.mManagerSound.getMusic_start().isPlaying());
		tap(again, again.btnSetting_SP);
		idle(1000);
		tap(again, again.bt_music_SP);
		waitUntil(() -> again.mManagerSound.getMusic_start().isPlaying());
	}

	@Test
	public void rateAndMoreOpenTheStore() throws Exception {
		StartGame game = startMenu();
		tap(game, game.btnRate_SP);
		Intent rate = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.galredex.goldminer", rate.getDataString());
		tap(game, game.btnMore_SP);
		assertEquals("market://search?q=pub:" + Config.NAME_STORE, shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void continueKeepsTheSavedGameAndNewGameClearsIt() throws Exception {
		SharePrefUtils.putInt("level", 3);
		StartGame game = startMenu();
		tap(game, game.btnPlay_SP);
		idle(1000);
		tap(game, game.btnContinue_SP);
		// Continue starts MainGame with the saved level 3 kept and finishes the menu. New Game
		// leaves level reading 1, whether stored as 1 or removed, since 1 is also the default for
		// the read.
		assertEquals(MainGame.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
		assertEquals(3, SharePrefUtils.getInt("level", 1));
		StartGame again = startMenu();
		tap(again, again.btnPlay_SP);
		idle(1000);
		tap(again, again.btnNewGame_SP);
		assertEquals(MainGame.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, SharePrefUtils.getInt("level", 1));
	}

	@Test
	public void backOpensTheDialogWhoseCloseStaysAndLeaveFinishes() throws Exception {
		StartGame game = startMenu();
		// Back shows the more-apps dialog. Close hides it and keeps the menu; Exit finishes the
		// activity.
		game.onBackPressed();
		assertTrue(game.mDialogMoreAppViewPage.isShowing());
		game.mDialogMoreAppViewPage.findViewById(R.id.btnClose).performClick();
		assertFalse(game.mDialogMoreAppViewPage.isShowing());
		assertFalse(game.isFinishing());
		game.onBackPressed();
		game.mDialogMoreAppViewPage.findViewById(R.id.btnExit).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void leavingTheAppStopsTheMusicAndComingBackRestartsIt() throws Exception {
		ActivityController<StartGame> controller = Robolectric.buildActivity(StartGame.class).setup();
		StartGame game = controller.get();
		waitUntil(() -> game.isShowLoadingComplete);
		waitUntil(() -> game.mManagerSound.getMusic_start().isPlaying());
		// Pausing and resuming the controller stops the menu music and then starts it again.
		controller.pause();
		waitUntil(() -> !game.mManagerSound.getMusic_start().isPlaying());
		controller.resume();
		waitUntil(() -> game.mManagerSound.getMusic_start().isPlaying());
	}
}
