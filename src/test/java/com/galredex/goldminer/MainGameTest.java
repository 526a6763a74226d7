/*
 * Plays rounds of the game end to end under Robolectric. GameHelper's startGame and startRound
 * reach a level, tap touches a screen point or a sprite, idle lets time pass, and get and set
 * reach private fields by name. Each test then checks what the player sees or keeps: texts, the
 * score, values saved through SharePrefUtils, and the activity started next. The level 1 target of
 * $650 checked first is the line that the win, loss and cue tests are built around.
 */
package com.galredex.goldminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import ads.admob.AdmobAds;

import android.os.Looper;
import android.view.View;

import com.galredex.goldminer.map.DefineMulti;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mylibsutil.util.SharePrefUtils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;

public class MainGameTest extends GameHelper {

	/**
	 * Casts the named field to an AndEngine Text, so a field of any other type fails with a
	 * ClassCastException.
	 */
	String text(Object owner, String name) throws Exception {
		return ((Text) get(owner, name)).getText().toString();
	}

	@Test
	public void levelOneShowsItsTargetThenThePlayerDropsInAndTheRoundStarts() throws Exception {
		startGame(1, 0);
		assertEquals("   Level 1", text(play.mDialogTarget, "txtLevel"));
		assertEquals("Target $650", text(play.mDialogTarget, "txtTarget"));
		// Taps are refused while the player drops in; after 4000 ms its sprite sits at y 0 and
		// taps are accepted.
		assertFalse(play.isClick_Rectangle());
		idle(4000);
		assertEquals(0, play.mManagerPlayer.getPlayer_SP().getY(), 0);
		assertTrue(play.isClick_Rectangle());
		assertTrue(((Sprite) get(play.mManagerArrow, "bomb_SP")).isVisible());
		assertEquals("x1", text(play.mManagerArrow, "txtBoom"));
		// The angle is read again after one second, so an arrow that swings shows up as a changed
		// value.
		float angle = get(play.mManagerArrow, "angle");
		idle(1000);
		assertEquals("Time: 59", text(play.mManagerMap, "txtTime"));
		assertTrue(angle != (Float) get(play.mManagerArrow, "angle"));
	}

	@Test
	public void theHookCatchesWhatLiesAlongItsAngleAndItsValueIsAdded() throws Exception {
		startRound();
		Sprite gold = only(DefineMulti.GOLD_SMALL);
		tap(game, 300, 400);
		idle(600);
		// State 2 holds while the hook is out, and the second tap below must leave it unchanged.
		assertEquals(2, (int) get(play.mManagerArrow, "state"));
		// a tap while the hook is out does nothing
		tap(game, 300, 400);
		assertEquals(2, (int) get(play.mManagerArrow, "state"));
		idle(3000);
		// A caught item is detached from the scene, so its parent is null, and its $50 goes into
		// both the score and the score text.
		assertNull(gold.getParent());
		assertEquals(50, play.getSCORE());
		assertEquals("$50", text(play.mManagerMap, "txtScore"));
		assertTrue(play.isClick_Rectangle());
	}

	@Test
	public void aMissComesBackEmptyAndNothingIsCaughtWhileCollisionIsOff() throws Exception {
		startRound();
		Sprite gold = only(DefineMulti.GOLD_SMALL);
		// With collision off, the hook comes back empty: the score stays 0 and the gold stays
		// attached.
		play.mManagerArrow.setCollidesMONSTER(false);
		tap(game, 300, 400);
		idle(4000);
		assertEquals(0, play.getSCORE());
		assertTrue(gold.getParent() != null);
		assertTrue(play.isClick_Rectangle());
	}

	@Test
	public void aBombDestroysWhatIsPulledAndWithNoneLeftNothingHappens() throws Exception {
		startRound();
		Sprite bomb = get(play.mManagerArrow, "bomb_SP");
		// Each pass reloads level 1, fires at a big gold and taps the bomb 700 ms in. Pass one
		// spends the single bomb (x1 to x0) and destroys the gold. Pass two has no bomb, so the
		// gold is reeled in for the full 500.
		for (int round = 0; round < 2; round++) {
			play.mManagerMap.loadData(1);
			only(DefineMulti.GOLD_BIG);
			tap(game, 300, 400);
			idle(700);
			tap(game, bomb);
			idle(6000);
		}
		assertEquals(500, play.getSCORE());
		assertEquals(0, SharePrefUtils.getInt("boom", -1));
		assertEquals("x0", text(play.mManagerArrow, "txtBoom"));
	}

	@Test
	public void mysteryBagsGiveMoneyABombOrStrength() throws Exception {
		startRound();
		for (final int gift : new int[] { 0, 1, 2 }) {
			set(play.mManagerArrow, "mRandom", new Random() {
				@Override
				public int nextInt(int bound) {
					return gift;
				}
			});
			play.mManagerMap.loadData(1);
			only(DefineMulti.BAG);
			tap(game, 300, 400);
			idle(3000);
		}
		assertEquals(100, play.getSCORE());
		assertEquals(2, SharePrefUtils.getInt("boom", -1));
		assertTrue((Boolean) get(play.mManagerArrow, "isStrength"));
	}

	@Test
	public void meetingTheTargetExactlyShowsTheMapsCue() throws Exception {
		startRound();
		Sprite cue = get(play.mManagerMap, "ripLevel_SP");
		// 599 + 50 = 649 is one short of the $650 target, so the cue stays hidden; 600 + 50 = 650
		// meets it exactly and shows it.
		play.setSCORE(599);
		only(DefineMulti.GOLD_SMALL);
		tap(game, 300, 400);
		idle(3000);
		assertFalse(cue.isVisible());
		play.setSCORE(600);
		play.mManagerMap.loadData(1);
		only(DefineMulti.GOLD_SMALL);
		tap(game, 300, 400);
		idle(3000);
		assertTrue(cue.isVisible());
	}

	@Test
	public void aLossAtTimeOutReturnsToTheStart() throws Exception {
		startRound();
		Thread[] closedOn = new Thread[1];
		// Checks that the dialog's close callback runs on the main looper's thread.
		play.mDialogTarget.showText_Win_Fail(() -> closedOn[0] = Thread.currentThread(), false, false);
		waitUntil(() -> closedOn[0] != null);
		assertEquals(Looper.getMainLooper().getThread(), closedOn[0]);
		// 61000 ms outlasts the round clock, and a score of 0 is below $650, so the round is lost
		// and the activity finishes into StartGame.
		idle(61000);
		assertEquals("You failled!", text(play.mDialogTarget, "txtFail"));
		waitUntil(() -> game.isFinishing());
		assertEquals(StartGame.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aWinAtTimeOutSavesTheNextLevelAndOpensTheShopAfterTheInterstitial() throws Exception {
		startRound();
		// A score of 700 passes the $650 target, so the time-out saves level 2 and the score 700.
		// Showing the interstitial uses it up before the shop slides to x 0.
		play.setSCORE(700);
		AdmobAds.getInstance().interstitialAd.loadAd();
		idle(61000);
		assertEquals("You made it to", text(play.mDialogTarget, "txtFail"));
		assertEquals(2, SharePrefUtils.getInt("level", 0));
		assertEquals(700, SharePrefUtils.getInt("score", 0));
		waitUntil(() -> play.mDialogShop.getmRectangle().getX() == 0);
		assertFalse(AdmobAds.getInstance().interstitialAd.isLoaded());
	}

	@Test
	public void aSavedLevelOpensTheShopFirstAndPassingLevel28EndsTheGame() throws Exception {
		// A saved level 28 opens the shop first. After Next, the time-out with 100000 ends the
		// game with the congratulations text.
		startGame(28, 100000);
		assertEquals(0, play.mDialogShop.getmRectangle().getX(), 0);
		tap(game, (Sprite) get(play.mDialogShop, "btnNext_SP"));
		assertEquals("   Level 28", text(play.mDialogTarget, "txtLevel"));
		idle(65000);
		assertEquals("Congratulations!", text(play.mDialogTarget, "txtFail"));
		waitUntil(() -> game.isFinishing());
	}

	@Test
	public void theShopSellsWhatTheMoneyPaysForAndNextStartsTheLevel() throws Exception {
		startGame(3, 120);
		Sprite dynamite = get(play.mDialogShop, "dynamite_SP");
		// Two dynamite taps take $120 down to $25 and leave 2 bombs saved. The strength tap then
		// buys nothing, so the money and strength stay as they were.
		tap(game, dynamite);
		tap(game, dynamite);
		assertEquals(25, play.getSCORE());
		assertEquals("$25", text(play.mDialogShop, "txtMoney"));
		assertEquals(2, SharePrefUtils.getInt("boom", -1));
		tap(game, (Sprite) get(play.mDialogShop, "strength_SP"));
		assertEquals(25, play.getSCORE());
		assertFalse((Boolean) get(play.mManagerArrow, "isStrength"));
		tap(game, (Sprite) get(play.mDialogShop, "btnNext_SP"));
		assertEquals("Target $" + play.mDefineMulti.getTarget(3), text(play.mDialogTarget, "txtTarget"));
		assertEquals("Level: 3", text(play.mManagerMap, "txtLevel"));
		idle(4000);
		assertTrue(play.isClick_Rectangle());
	}

	@Test
	public void pauseFreezesTheRoundAndResumeGoesOnWithTheReel() throws Exception {
		startRound();
		only(DefineMulti.GOLD_BIG);
		tap(game, 300, 400);
		idle(1000);
		// Keo's start and stop are polled with waitUntil rather than asserted at once.
		waitUntil(() -> game.getmManagerSound().getKeo().isPlaying());
		game.onBackPressed();
		idle(1100);
		// After 1100 ms the pause dialog has reached y 0. The clock text then holds still through
		// 5000 ms of idle time, and after resume the big gold is still counted at 500.
		assertEquals(0, play.mDialogPause.mRectangle.getY(), 0);
		String time = text(play.mManagerMap, "txtTime");
		waitUntil(() -> !game.getmManagerSound().getKeo().isPlaying());
		idle(5000);
		assertEquals(time, text(play.mManagerMap, "txtTime"));
		tap(game, play.mDialogPause.bt_resume_SP);
		idle(1100);
		waitUntil(() -> game.getmManagerSound().getKeo().isPlaying());
		idle(3000);
		assertEquals(500, play.getSCORE());
	}

	@Test
	public void thePauseDialogsRateShareAndMenu() throws Exception {
		startRound();
		View ads = game.findViewById(R.id.layoutAdMob);
		assertEquals(View.GONE, ads.getVisibility());
		game.onBackPressed();
		idle(1100);
		assertEquals(View.VISIBLE, ads.getVisibility());
		tap(game, play.mDialogPause.bt_rate_SP);
		assertEquals("market://details?id=com.galredex.goldminer", shadowOf(game).getNextStartedActivity().getDataString());
		tap(game, play.mDialogPause.bt_share_SP);
		assertEquals("market://search?q=pub:" + Config.NAME_STORE, shadowOf(game).getNextStartedActivity().getDataString());
		// Collects every texture atlas of the six game parts and checks that all are loaded. After
		// Menu it checks that none is loaded, so leaving releases them all.
		List<BitmapTextureAtlas> atlases = new ArrayList<BitmapTextureAtlas>();
		for (Object part : new Object[] { play.mManagerPlayer, play.mDialogTarget, play.mDialogShop, play.mManagerArrow, play.mManagerMap, play.mDialogPause })
			atlases.addAll(GameHelper.<List<BitmapTextureAtlas>>get(part, "mListBitmapTextureAtlas"));
		for (BitmapTextureAtlas atlas : atlases)
			assertTrue(atlas.isLoadedToHardware());
		tap(game, play.mDialogPause.bt_menu_SP);
		idle(1100);
		assertTrue(game.isFinishing());
		for (BitmapTextureAtlas atlas : atlases)
			assertFalse(atlas.isLoadedToHardware());
	}

	@Test
	public void leavingTheAppStopsTheReelAndComingBackRestartsIt() throws Exception {
		startRound();
		only(DefineMulti.GOLD_BIG);
		tap(game, 300, 400);
		idle(1000);
		waitUntil(() -> game.getmManagerSound().getKeo().isPlaying());
		controller.pause();
		waitUntil(() -> !game.getmManagerSound().getKeo().isPlaying());
		controller.resume();
		waitUntil(() -> game.getmManagerSound().getKeo().isPlaying());
	}

	@Test
	public void withSoundOffTheReelStaysSilent() throws Exception {
		SharePrefUtils.putBoolean("sound", false);
		startRound();
		only(DefineMulti.GOLD_BIG);
		tap(game, 300, 400);
		idle(1000);
		// The sleep gives a late start of the reel sound time to show before the check that none
		// came.
		Thread.sleep(100);
		assertFalse(game.getmManagerSound().getKeo().isPlaying());
	}
}
