/*
 * Checks that TestActivity shows an empty scene on a blue background with an 800 by 480 camera,
 * not ConfigScreen's 1280 by 720 defaults.
 */
package com.galredex.goldminer;

import static org.junit.Assert.assertEquals;

import org.andengine.engine.Engine;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TestActivityTest extends GameHelper {
	@Test
	public void showsAnEmptySceneOnBlueWithAn800x480Camera() {
		Engine engine = Robolectric.buildActivity(TestActivity.class).setup().get().getEngine();
		Color color = engine.getScene().getBackground().getColor();
		assertEquals(0.8784f, color.getBlue(), 0);
		assertEquals(0.09804f, color.getRed(), 0);
		assertEquals(0, engine.getScene().getChildCount());
		assertEquals(800, engine.getCamera().getWidth(), 0);
		assertEquals(480, engine.getCamera().getHeight(), 0);
	}
}
