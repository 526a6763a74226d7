package com.galredex.goldminer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as a launcher does, until its start menu is built: mvn -q test -Dtest=LaunchGame */
@RunWith(RobolectricTestRunner.class)
public class LaunchGame {
	@Test
	public void launch() throws Exception {
		ShadowLog.stream = System.out;
		StartGame game = Robolectric.buildActivity(StartGame.class).setup().get();
		for (int i = 0; i < 100 && !game.isShowLoadingComplete; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		System.out.println("Start menu built: " + game.isShowLoadingComplete + ", Play at x=" + game.btnPlay_SP.getX());
	}
}
