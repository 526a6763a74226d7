package com.galredex.goldminer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mylibsutil.util.SharePrefUtils;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Runs the game's activities as a user would: taps on the game's view, time on the main Looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHelper {
	ActivityController<MainGame> controller;
	MainGame game;
	PlayScene play;

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	// waits for background threads and timers too, the game going on in small steps
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	static void touch(Activity game, int action, float x, float y) {
		ViewGroup content = game.findViewById(android.R.id.content);
		content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static void tap(Activity game, float x, float y) {
		touch(game, MotionEvent.ACTION_DOWN, x, y);
		touch(game, MotionEvent.ACTION_UP, x, y);
	}

	static void tap(Activity game, RectangularShape shape) {
		float[] xy = shape.getSceneCoordinates();
		tap(game, xy[0] + shape.getWidth() / 2, xy[1] + shape.getHeight() / 2);
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object object, String name) throws Exception {
		return (T) field(object, name).get(object);
	}

	static void set(Object object, String name, Object value) throws Exception {
		field(object, name).set(object, value);
	}

	static Field field(Object object, String name) {
		for (Class<?> c = object.getClass();; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
	}

	static StartGame startMenu() throws InterruptedException {
		StartGame game = Robolectric.buildActivity(StartGame.class).setup().get();
		waitUntil(() -> game.isShowLoadingComplete);
		return game;
	}

	// MainGame at a saved level and money, its loading closed
	void startGame(int level, int score) throws InterruptedException {
		SharePrefUtils.putInt("level", level);
		SharePrefUtils.putInt("score", score);
		controller = Robolectric.buildActivity(MainGame.class).setup();
		game = controller.get();
		waitUntil(() -> game.isLoadingCloseComplete);
		play = game.getmPlayScene();
	}

	// level 1 from the start: its target dialog, then the player drops in and the round starts
	void startRound() throws InterruptedException {
		startGame(1, 0);
		idle(4000);
		assertTrue(play.isClick_Rectangle());
	}

	// keeps one object of the kind on the map, where the hook's tip passes at its angle now
	Sprite only(int type) throws Exception {
		List<Sprite> objects = get(play.mManagerMap, "mListObject");
		Sprite kept = null;
		for (Sprite object : new ArrayList<Sprite>(objects)) {
			if (kept == null && (Integer) object.getUserData() == type)
				kept = object;
			else
				play.mManagerMap.removeObject(object);
		}
		double angle = Math.toRadians((Float) get(play.mManagerArrow, "angle"));
		kept.setPosition(660 + 350 * (float) Math.sin(angle) - kept.getWidth() / 2,
				150 + 350 * (float) Math.cos(angle) - kept.getHeight() / 2);
		return kept;
	}
}
