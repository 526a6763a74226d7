package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene: the root entity, with a background and touch areas. A touch goes
 * to the areas that contain it, in local coordinates, until one answers true.
 */
public class Scene extends Entity {
	final List<RectangularShape> mTouchAreas = new CopyOnWriteArrayList<RectangularShape>();
	boolean mTouchAreaBindingOnActionDown, mFrontToBack;
	RectangularShape mBoundTouchArea;
	Background mBackground;

	public Scene() {
		super(0, 0);
	}

	public void registerTouchArea(RectangularShape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDown = pEnabled;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		RectangularShape bound = mBoundTouchArea;
		if (bound != null && !pSceneTouchEvent.isActionDown()) {
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL)
				mBoundTouchArea = null;
			return touch(bound, pSceneTouchEvent);
		}
		List<RectangularShape> areas = new ArrayList<RectangularShape>(mTouchAreas);
		if (mFrontToBack)
			Collections.reverse(areas);
		for (RectangularShape area : areas) {
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && touch(area, pSceneTouchEvent)) {
				if (mTouchAreaBindingOnActionDown && pSceneTouchEvent.isActionDown())
					mBoundTouchArea = area;
				return true;
			}
		}
		return false;
	}

	/**
	 * Local coordinates here are the scene point less the area's scene position, so scale and
	 * rotation are ignored; AndEngine converts through the area's full transform.
	 */
	static boolean touch(RectangularShape pArea, TouchEvent pSceneTouchEvent) {
		float[] xy = pArea.getSceneCoordinates();
		return pArea.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - xy[0], pSceneTouchEvent.getY() - xy[1]);
	}

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	public Background getBackground() {
		return mBackground;
	}
}
