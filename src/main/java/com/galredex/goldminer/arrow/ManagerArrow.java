package com.galredex.goldminer.arrow;

import base.libs.andengine.ConfigScreen;
import base.libs.myinterface.IClose;

import com.galredex.goldminer.MainGame;
import com.galredex.goldminer.PlayScene;
import com.galredex.goldminer.map.DefineMulti;
import com.galredex.goldminer.map.ManagerBackGroundMap;
import com.galredex.goldminer.myinterface.ILoadUnLoadResource;
import com.galredex.goldminer.object.ObjecGoldMiner;
import com.galredex.goldminer.player.ManagerPlayer;
import com.galredex.goldminer.sound.ManagerSound;

import java.util.ArrayList;
import java.util.Random;

import mylibsutil.util.SharePrefUtils;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * The hook on its rope under the player, and the player's bombs. The hook swings, is cast along
 * its angle, catches what its tip meets and pulls it up. Everything hangs off mRectangle_main, so
 * the pause freezes it.
 */
public class ManagerArrow extends ObjecGoldMiner implements ILoadUnLoadResource {
	// where the rope hangs, under the player, in mRectangle_main's coordinates
	static final float PIVOT_X = 660, PIVOT_Y = 150;
	static final float LENGTH_MIN = 40, LENGTH_MAX = 800;
	// the swing: up to 70 degrees each side, at 60 degrees a second
	static final float ANGLE_MAX = 70, SPEED_ROTATION = 60;
	static final int STATE_SWING = 0, STATE_DOWN = 1, STATE_UP = 2;

	PlayScene mPlayScene;
	ManagerPlayer mManagerPlayer;
	ManagerSound mManagerSound;

	ITextureRegion hook, bomb;
	Rectangle rope;
	Sprite hook_SP, bomb_SP;
	Text txtBoom;

	int state = STATE_SWING;
	// 0 is straight down, positive to the right
	float angle = 0, direction = 1, length = LENGTH_MIN, speed;
	boolean isRotaion = true, isCollidesMONSTER = false, isStrength = false;
	Sprite mCaught;
	IClose mIClose_MoveUp;
	int numberBoom;
	Random mRandom = new Random();

	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	VertexBufferObjectManager mVertexBufferObjectManager;

	public ManagerArrow(MainGame mMainGame, PlayScene mPlayScene, ManagerPlayer mManagerPlayer) {
		super(mMainGame);
		this.mPlayScene = mPlayScene;
		this.mManagerPlayer = mManagerPlayer;
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		mVertexBufferObjectManager = mMainGame.getVertexBufferObjectManager();
		// a new game starts with one bomb
		numberBoom = SharePrefUtils.getInt("boom", 1);
	}

	@Override
	public void loadResource() {
		hook = mMainGame.loadTextureRegion("arrow/", "hook.png", 50, 40, mListBitmapTextureAtlas);
		bomb = mMainGame.loadTextureRegion("arrow/", "bomb.png", 45, 45, mListBitmapTextureAtlas);
	}

	@Override
	public void unLoadResource() {
		for (BitmapTextureAtlas mBAtlas : mListBitmapTextureAtlas) {
			mBAtlas.unload();
		}
		mListBitmapTextureAtlas.clear();
	}

	public void attachArrow() {
		mManagerSound = mMainGame.getmManagerSound();
		rope = new Rectangle(PIVOT_X, PIVOT_Y, 3, LENGTH_MIN, mVertexBufferObjectManager);
		rope.setColor(Color.BLACK);
		mPlayScene.getmRectangle_main().attachChild(rope);

		// the hook's update moves it
		hook_SP = new Sprite(0, 0, hook, mVertexBufferObjectManager) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				updateArrow(pSecondsElapsed);
			}
		};
		mPlayScene.getmRectangle_main().attachChild(hook_SP);
		setPositionArrow();

		// a tap on the bombs while something is pulled up throws one; other taps go on to
		// mRectangle_main
		bomb_SP = new Sprite(800, 60, bomb, mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && isVisible() && mCaught != null && numberBoom > 0) {
					throwBoom();
					return true;
				}
				return false;
			}
		};
		txtBoom = new Text(850, 60, mMainGame.getmFont(), "", 10, mVertexBufferObjectManager);
		mPlayScene.getmRectangle_main().attachChild(bomb_SP);
		mPlayScene.getmRectangle_main().attachChild(txtBoom);
		// registered after mRectangle_main, so it is asked first
		mMainGame.mainScene.registerTouchArea(bomb_SP);
		hideBoom();
	}

	void updateArrow(float pSecondsElapsed) {
		if (state == STATE_DOWN) {
			length += speed * pSecondsElapsed;
			float pX = getTipX() + mPlayScene.getmRectangle_main().getX();
			float pY = getTipY() + mPlayScene.getmRectangle_main().getY();
			if (isCollidesMONSTER)
				mCaught = mPlayScene.getmManagerMap().getObject(pX, pY);
			if (mCaught != null) {
				// one at a time
				isCollidesMONSTER = false;
				playCatch((Integer) mCaught.getUserData());
				moveUp(DefineMulti.WEIGHT[(Integer) mCaught.getUserData()]);
			} else if (length >= LENGTH_MAX || pX < 0 || pX > ConfigScreen.SCREENWIDTH || pY > ConfigScreen.SCREENHEIGHT) {
				// a miss comes back empty and fast
				moveUp(0.5f);
			}
		} else if (state == STATE_UP) {
			length -= speed * pSecondsElapsed;
			if (length <= LENGTH_MIN) {
				length = LENGTH_MIN;
				state = STATE_SWING;
				Sprite caught = mCaught;
				mCaught = null;
				if (mIClose_MoveUp != null)
					mIClose_MoveUp.onClose();
				// after the IClose, which sets the player back to its default pose
				if (caught != null)
					score(caught);
			}
		} else if (isRotaion) {
			angle += direction * SPEED_ROTATION * pSecondsElapsed;
			if (Math.abs(angle) >= ANGLE_MAX) {
				angle = Math.signum(angle) * ANGLE_MAX;
				direction = -direction;
			}
		}
		setPositionArrow();
	}

	// the rope from the pivot, the hook at its tip, and what it caught hanging from the hook
	void setPositionArrow() {
		rope.setHeight(length);
		rope.setRotation(-angle);
		hook_SP.setPosition(getTipX() - hook_SP.getWidth() / 2, getTipY());
		hook_SP.setRotation(-angle);
		if (mCaught != null)
			mCaught.setPosition(getTipX() - mCaught.getWidth() / 2, getTipY() + hook_SP.getHeight() / 2);
	}

	float getTipX() {
		return PIVOT_X + length * (float) Math.sin(Math.toRadians(angle));
	}

	float getTipY() {
		return PIVOT_Y + length * (float) Math.cos(Math.toRadians(angle));
	}

	// casts the hook along its angle; time is the seconds to its full length
	public void moveDow_Arrow(IClose mIClose, float time) {
		mIClose_MoveUp = mIClose;
		speed = LENGTH_MAX / time;
		state = STATE_DOWN;
		mManagerPlayer.animation_movedown_Arrow();
		mManagerSound.move_down_Play();
	}

	// heavier comes up slower, strength pulls twice as fast
	void moveUp(float weight) {
		speed = LENGTH_MAX / mPlayScene.getmDefineMulti().getTimeHook() / weight * (isStrength ? 2 : 1);
		state = STATE_UP;
		mManagerPlayer.animation_moveup_Arrow();
		mManagerSound.keo_Play();
	}

	void playCatch(int type) {
		if (type == DefineMulti.GOLD_SMALL)
			mManagerSound.vang_Play();
		else if (type == DefineMulti.GOLD_BIG)
			mManagerSound.vangto_Play();
		else if (type == DefineMulti.ROCK)
			mManagerSound.da_Play();
		else if (type == DefineMulti.DIAMOND)
			mManagerSound.eat_jewel_Play();
	}

	// what came up: its money, or a mystery bag's gift of money, a bomb or strength
	void score(Sprite caught) {
		ManagerBackGroundMap mManagerMap = mPlayScene.getmManagerMap();
		mManagerMap.removeObject(caught);
		int type = (Integer) caught.getUserData();
		int value = DefineMulti.VALUE[type];
		if (type == DefineMulti.BAG) {
			int gift = mRandom.nextInt(3);
			if (gift == 0) {
				value = 100 + 50 * mRandom.nextInt(9);
			} else if (gift == 1) {
				mManagerSound.eat_bom_Play();
				addBoom();
			} else {
				mManagerSound.thunder_Play();
				setStrength(true);
				mManagerPlayer.animation_eatSTRENGTH();
			}
		}
		if (value > 0) {
			if (value >= 300)
				mManagerSound.score2_Play();
			else
				mManagerSound.score1_Play();
			mPlayScene.setSCORE(mPlayScene.getSCORE() + value);
			mManagerMap.setScore(mPlayScene.getSCORE());
			if (mPlayScene.checkIsWin())
				mManagerMap.animationShowRipLevel();
		}
	}

	// blows up what is pulled up; the hook comes back empty
	void throwBoom() {
		numberBoom--;
		SharePrefUtils.putInt("boom", numberBoom);
		setNumberBoom();
		mManagerPlayer.animation_throwBom();
		mManagerSound.explosion_Play();
		mPlayScene.getmManagerMap().removeObject(mCaught);
		mCaught = null;
		moveUp(0.5f);
	}

	// the time is up: the hook is back at once, with nothing
	public void stopArrow() {
		state = STATE_SWING;
		length = LENGTH_MIN;
		mCaught = null;
		isCollidesMONSTER = false;
		isRotaion = true;
		mManagerSound.keo_Stop();
		setPositionArrow();
	}

	public void addBoom() {
		numberBoom++;
		SharePrefUtils.putInt("boom", numberBoom);
		setNumberBoom();
	}

	// at the start of a round: the bombs show, and strength from the shop takes effect
	public void showBoom() {
		setNumberBoom();
		bomb_SP.setVisible(true);
		txtBoom.setVisible(true);
		if (isStrength)
			mManagerPlayer.animation_eatSTRENGTH();
	}

	// the level is over, and so is its strength
	public void hideBoom() {
		bomb_SP.setVisible(false);
		txtBoom.setVisible(false);
		isStrength = false;
	}

	public void setNumberBoom() {
		txtBoom.setText("x" + numberBoom);
	}

	public boolean isRotaion() {
		return isRotaion;
	}

	public void setIsRotaion(boolean isRotaion) {
		this.isRotaion = isRotaion;
	}

	public void setCollidesMONSTER(boolean isCollidesMONSTER) {
		this.isCollidesMONSTER = isCollidesMONSTER;
	}

	public void setStrength(boolean isStrength) {
		this.isStrength = isStrength;
	}
}
