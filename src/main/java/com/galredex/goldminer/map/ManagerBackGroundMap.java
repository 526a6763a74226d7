/*
 * Owns the round's map layer, a transparent full-screen rectangle in MainGame's scene that holds
 * the background, the texts, the target sign and the objects. loadResource must run before
 * loadMapFirstTime, which builds the lasting parts; loadData then lays out each level's objects,
 * which ManagerArrow finds with getObject and takes away with removeObject. setTime starts a
 * countdown that the rectangle's update advances. At zero the countdown stops the hook, plays the
 * win or fail sound by PlayScene's check and hides the player with the stored callback.
 */
package com.galredex.goldminer.map;

import base.libs.andengine.ConfigScreen;
import base.libs.myinterface.IClose;

import com.galredex.goldminer.MainGame;
import com.galredex.goldminer.PlayScene;
import com.galredex.goldminer.myinterface.ILoadUnLoadResource;
import com.galredex.goldminer.object.ObjecGoldMiner;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * The map of a round: background, level, target, money and time texts, and the level's objects.
 * The round's countdown runs in the update of mRectangle, so freezing it pauses the time.
 */
public class ManagerBackGroundMap extends ObjecGoldMiner implements ILoadUnLoadResource {
	/**
	 * Seconds in a round.
	 */
	static final int TIME_ROUND = 60;

	PlayScene mPlayScene;
	Rectangle mRectangle;
	ITextureRegion bg_map, ripLevel;
	// by kind, as in DefineMulti
	ITextureRegion[] mObjectRegions;
	Sprite ripLevel_SP;
	Text txtLevel, txtTarget, txtScore, txtTime;
	// the level's objects still on the map; the kind is each sprite's user data
	ArrayList<Sprite> mListObject = new ArrayList<Sprite>();

	int time = TIME_ROUND;
	/**
	 * Elapsed seconds carried toward the next tick; below 1 after each countDown.
	 */
	float secondsInTime;
	/**
	 * False until setTime and again once the count reaches zero; countDown does nothing while it
	 * is false.
	 */
	boolean isTimeRunning = false;
	IClose mIClose_hideAnimationPlayer;

	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	VertexBufferObjectManager mVertexBufferObjectManager;

	public ManagerBackGroundMap(MainGame mMainGame, PlayScene mPlayScene) {
		super(mMainGame);
		this.mPlayScene = mPlayScene;
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		mVertexBufferObjectManager = mMainGame.getVertexBufferObjectManager();

		// The countdown runs inside this entity's update, so it advances only while the entity
		// itself is updated.
		mRectangle = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, mVertexBufferObjectManager) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				countDown(pSecondsElapsed);
			}
		};
		mRectangle.setColor(Color.TRANSPARENT);
		mMainGame.mainScene.attachChild(mRectangle);
	}

	@Override
	public void loadResource() {
		bg_map = mMainGame.loadTextureRegion("map/", "bg_map.png", 1280, 720, mListBitmapTextureAtlas);
		ripLevel = mMainGame.loadTextureRegion("map/", "ripLevel.png", 300, 80, mListBitmapTextureAtlas);
		// Ordered by kind index, GOLD_SMALL to BAG, so mObjectRegions[type] picks the texture for
		// a kind.
		mObjectRegions = new ITextureRegion[] {
				mMainGame.loadTextureRegion("map/", "goldSmall.png", 50, 45, mListBitmapTextureAtlas),
				mMainGame.loadTextureRegion("map/", "goldBig.png", 130, 115, mListBitmapTextureAtlas),
				mMainGame.loadTextureRegion("map/", "rock.png", 80, 70, mListBitmapTextureAtlas),
				mMainGame.loadTextureRegion("map/", "diamond.png", 40, 34, mListBitmapTextureAtlas),
				mMainGame.loadTextureRegion("map/", "bag.png", 60, 70, mListBitmapTextureAtlas) };
	}

	@Override
	public void unLoadResource() {
		for (BitmapTextureAtlas mBAtlas : mListBitmapTextureAtlas) {
			mBAtlas.unload();
		}
		mListBitmapTextureAtlas.clear();
	}

	// the parts that stay from round to round
	public void loadMapFirstTime() {
		// Attached first so it draws under everything added later, the objects from loadData
		// included.
		mRectangle.attachChild(new Sprite(0, 0, bg_map, mVertexBufferObjectManager));

		txtLevel = new Text(20, 10, mMainGame.getmFont(), "", 20, mVertexBufferObjectManager);
		txtTarget = new Text(20, 55, mMainGame.getmFont(), "", 20, mVertexBufferObjectManager);
		txtScore = new Text(1000, 10, mMainGame.getmFont(), "", 20, mVertexBufferObjectManager);
		txtTime = new Text(1000, 55, mMainGame.getmFont(), "", 20, mVertexBufferObjectManager);
		mRectangle.attachChild(txtLevel);
		mRectangle.attachChild(txtTarget);
		mRectangle.attachChild(txtScore);
		mRectangle.attachChild(txtTime);
		setTextDefault();

		ripLevel_SP = new Sprite(20, 100, ripLevel, mVertexBufferObjectManager);
		ripLevel_SP.setVisible(false);
		mRectangle.attachChild(ripLevel_SP);
	}

	/**
	 * Lays out the level's objects: more of each kind, and richer kinds, as the level rises. The
	 * same level always gets the same map.
	 */
	public void loadData(int level) {
		// The previous level's objects are detached first, so a second loadData replaces the
		// layout rather than adding to it.
		for (Sprite object : mListObject)
			object.detachSelf();
		mListObject.clear();

		// Seeding with the level repeats the layout for that level, as long as the addObjects
		// calls keep this order. Counts at level 8: 7 small gold, 3 big gold, 4 rocks, 2 diamonds,
		// 2 bags; levels 1 and 2 have no diamonds.
		Random random = new Random(level);
		addObjects(DefineMulti.GOLD_SMALL, 5 + level / 4, random);
		addObjects(DefineMulti.GOLD_BIG, 1 + level / 4, random);
		addObjects(DefineMulti.ROCK, 3 + level / 5, random);
		addObjects(DefineMulti.DIAMOND, level / 3, random);
		addObjects(DefineMulti.BAG, 1 + level / 7, random);

		setLevel(level);
		setTarget(level);
		setScore(mPlayScene.getSCORE());
	}

	// anywhere on the ground, below the player
	void addObjects(int type, int count, Random random) {
		ITextureRegion region = mObjectRegions[type];
		for (int i = 0; i < count; i++) {
			// x keeps a 20-pixel margin on the left and more than 20 on the right; y starts at 260
			// and the object's bottom stays over 10 above the screen's edge. nextInt throws if its
			// bound is not positive, so the screen must be larger than the region plus these
			// margins.
			float pX = 20 + random.nextInt((int) (ConfigScreen.SCREENWIDTH - 40 - region.getWidth()));
			float pY = 260 + random.nextInt((int) (ConfigScreen.SCREENHEIGHT - 270 - region.getHeight()));
			Sprite object = new Sprite(pX, pY, region, mVertexBufferObjectManager);
			// The kind is stored as an Integer user data, which ManagerArrow reads back as the
			// index into VALUE and WEIGHT.
			object.setUserData(type);
			mRectangle.attachChild(object);
			mListObject.add(object);
		}
	}

	// the object under a point of the scene, or null
	public Sprite getObject(float pX, float pY) {
		// Returns the first object in list order that contains the point, so where objects overlap
		// the one added earlier is found.
		for (Sprite object : mListObject) {
			if (object.contains(pX, pY))
				return object;
		}
		return null;
	}

	public void removeObject(Sprite object) {
		mListObject.remove(object);
		object.detachSelf();
	}

	// starts the round's countdown
	public void setTime() {
		time = TIME_ROUND;
		secondsInTime = 0;
		isTimeRunning = true;
		txtTime.setText("Time: " + time);
	}

	void countDown(float pSecondsElapsed) {
		if (!isTimeRunning)
			return;
		secondsInTime += pSecondsElapsed;
		// A long frame ticks once for each whole second, and the loop stops at zero even if
		// seconds remain. Example: 0.7 carried plus 1.6 elapsed gives two ticks and leaves 0.3.
		while (isTimeRunning && secondsInTime >= 1) {
			secondsInTime -= 1;
			time--;
			txtTime.setText("Time: " + time);
			// Clearing the flag here ends the round once: later updates do not tick, so time does
			// not go below zero.
			if (time == 0) {
				isTimeRunning = false;
				mPlayScene.getmManagerArrow().stopArrow();
				if (mPlayScene.checkIsWin())
					mMainGame.getmManagerSound().complete_Level_Play();
				else
					mMainGame.getmManagerSound().fail_Play();
				mPlayScene.getmManagerPlayer().hide_animationPlayer(mIClose_hideAnimationPlayer);
			} else if (time <= 10) {
				mMainGame.getmManagerSound().time_count_Play();
			}
		}
	}

	public void setLevel(int level) {
		txtLevel.setText("Level: " + level);
	}

	public void setTarget(int level) {
		// Shows the money target that DefineMulti gives for the level, not the level number.
		txtTarget.setText("Target: $" + mPlayScene.getmDefineMulti().getTarget(level));
	}

	public void setScore(int score) {
		txtScore.setText("$" + score);
	}

	// the texts as a new round has them: the time full
	public void setTextDefault() {
		txtTime.setText("Time: " + TIME_ROUND);
	}

	// the cue that the target is met: a pulsing sign
	public void animationShowRipLevel() {
		// Only a call made while the sign is hidden starts the pulse, so repeated calls add no
		// second modifier or sound.
		if (!ripLevel_SP.isVisible()) {
			ripLevel_SP.setVisible(true);
			mMainGame.getmManagerSound().win1_Play();
			// Scales from 1 to 1.2 and back over one second, repeating until
			// hideAnimationShowRipLevel clears it.
			ripLevel_SP.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(0.5f, 1, 1.2f), new ScaleModifier(0.5f, 1.2f, 1))));
		}
	}

	public void hideAnimationShowRipLevel() {
		ripLevel_SP.setVisible(false);
		ripLevel_SP.clearEntityModifiers();
		// The scale is reset because clearing the modifiers leaves it wherever the pulse stopped.
		ripLevel_SP.setScale(1);
	}

	public Rectangle getmRectangle() {
		return mRectangle;
	}

	/**
	 * Handed to the player's hide animation when the time runs out.
	 */
	public void setmIClose_hideAnimationPlayer(IClose mIClose_hideAnimationPlayer) {
		this.mIClose_hideAnimationPlayer = mIClose_hideAnimationPlayer;
	}
}
