/*
 * Runs the level cycle of the game on MainGame's mainScene. A transparent full-screen rectangle is
 * the tap layer: it sits offscreen until play is allowed, then moves to (0,0), where a tap drops
 * the hook. A chain of IClose callbacks drives each level: shop (from level 2), target dialog,
 * player animation, timed round, the map's end animation, then the win or fail result. A result
 * leads to the next level through an interstitial ad and the shop, or back to the start screen.
 * LEVEL and SCORE come from SharePrefUtils in the constructor and are saved after each won level
 * up to 28.
 */
package com.galredex.goldminer;

import ads.admob.AdmobAds;

import base.libs.andengine.ConfigScreen;
import base.libs.myinterface.IClose;

import com.galredex.goldminer.arrow.ManagerArrow;
import com.galredex.goldminer.map.DefineMulti;
import com.galredex.goldminer.map.ManagerBackGroundMap;
import com.galredex.goldminer.myinterface.IButtonAnimatedSprite;
import com.galredex.goldminer.myinterface.ILoadUnLoadResource;
import com.galredex.goldminer.object.ObjecGoldMiner;
import com.galredex.goldminer.player.ManagerPlayer;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.util.SharePrefUtils;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * ManHinhPlay
 * 
 */
public class PlayScene extends ObjecGoldMiner implements IDoBackGround,
		ILoadUnLoadResource, IButtonAnimatedSprite {
	// ===========================================================
	// Fields
	// ===========================================================
	Rectangle mRectangle_main;
	/**
	 * True only while a tap may drop the hook. It is set when a round starts and when the hook
	 * returns, and cleared on a drop and by MainGame's back handling.
	 */
	boolean isClick_Rectangle = false;

	ManagerBackGroundMap mManagerMap;
	ManagerPlayer mManagerPlayer;
	DialogTarget mDialogTarget;
	DialogShop mDialogShop;
	ManagerArrow mManagerArrow;
	DefineMulti mDefineMulti;
	DialogPause mDialogPause;

	int SCORE = 0;
	int LEVEL = 1;

	// ===========================================================
	// Interface
	// ===========================================================

	// click start game ingame
	IClose mIClose_ClickStart = new IClose() {

		@Override
		public void onClose() {
			// Same branching as showTargetFistLevel: level 1 moves the tap layer onscreen and
			// shows the target. Other levels open the shop, whose close (mIClose_ShopHide) then
			// shows the target.
			if (LEVEL == 1) {
				mRectangle_main.setPosition(0, 0);
				mDialogTarget.show(LEVEL, mIClose_TargetHide);
			} else {
				mDialogShop.showShop(LEVEL);
			}

		}
	};

	// sau khi an OK bat dau tro choi
	IClose mIClose_PlayerAnimation = new IClose() {

		@Override
		public void onClose() {
			// Starts a round: taps and monster collisions are enabled, the map timer starts and
			// the ready sound plays. checkIsWin then picks which map animation runs.
			isClick_Rectangle = true;
			mManagerArrow.setCollidesMONSTER(true);

			mManagerMap.setTime();
			mMainGame.mManagerSound.ready_Play();
			mManagerArrow.showBoom();

			if (checkIsWin() == true) {
				mManagerMap.animationShowRipLevel();
			} else {
				mManagerMap.hideAnimationShowRipLevel();
			}
		}
	};

	// an xong animation
	IClose mIClose_hidePlayerAnimation = new IClose() {

		@Override
		public void onClose() {

			// Registered on the map in the constructor and run after its end animation. A win at
			// LEVEL 5 makes it 6 and shows the win text followed by the ad and shop. A win at
			// LEVEL 28 makes it 29, which fails the <= 28 test and ends the game as won.
			if (checkIsWin() == true) {

				LEVEL++;

				if (LEVEL <= 28) {
					if (LEVEL == 1) {

						mRectangle_main.setPosition(0, 0);
						mDialogTarget.show(LEVEL, mIClose_TargetHide);
					} else {
						mDialogTarget.showText_Win_Fail(
								mIClose_CompletedOneLevel, false, true);
					}

					// Luu level va diem
					SharePrefUtils.putInt("level", LEVEL);
					SharePrefUtils.putInt("score", SCORE);
					mRectangle_main.setPosition(ConfigScreen.SCREENWIDTH,
							ConfigScreen.SCREENHEIGHT);
					mManagerMap.hideAnimationShowRipLevel();
					mManagerArrow.hideBoom();

				} else {
					// Game Wined
					mDialogTarget.showText_Win_Fail(mIClose_Wined_Or_Failed,
							true, false);
					mManagerArrow.hideBoom();

				}

			} else {
				// Game thua
				mDialogTarget.showText_Win_Fail(mIClose_Wined_Or_Failed, false,
						false);
				mManagerArrow.hideBoom();

			}

		}
	};

	// qua mot level
	IClose mIClose_CompletedOneLevel = new IClose() {

		@Override
		public void onClose() {
			// The interstitial is shown from the Android UI thread; the shop opens after the ad
			// closes, or at once if no ad is loaded.
			mMainGame.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (AdmobAds.getInstance().interstitialAd.isLoaded()) {

						AdmobAds.getInstance().showInterstitialAd(
								new AdmobAds.MyInterstitialAdListener() {
									@Override
									public void onAdOpened() {

									}

									@Override
									public void onAdLoaded() {

									}

									@Override
									public void onAdLeftApplication() {

									}

									@Override
									public void onAdFailedToLoad() {

									}

									@Override
									public void onAdClosed() {
										mDialogShop.showShop(LEVEL);
									}
								});

					} else {
						mDialogShop.showShop(LEVEL);
					}

				}
			});

		}
	};

	IClose mIClose_Wined_Or_Failed = new IClose() {

		@Override
		public void onClose() {

			// Both a finished game and a failed level leave for the start screen, which finishes
			// MainGame.
			mMainGame.showStart();
		}
	};

	// an target xong
	IClose mIClose_TargetHide = new IClose() {

		@Override
		public void onClose() {
			// When the player animation ends, mIClose_PlayerAnimation starts the timed round.
			mManagerPlayer.animationPlayer(mIClose_PlayerAnimation);

		}
	};

	// an shop xong
	IClose mIClose_ShopHide = new IClose() {

		@Override
		public void onClose() {

			// Closing the shop always leads to the target dialog for the same LEVEL.
			mDialogTarget.show(LEVEL, mIClose_TargetHide);

		}
	};

	// keo luoi cau len xong
	IClose mIClose_MoveUp_Arrow = new IClose() {

		@Override
		public void onClose() {

			// Runs when the hook is back up: the player animation resets, the pull sound stops,
			// and taps, rotation and collisions are re-enabled for the next drop.
			mManagerPlayer.animation_default_Player();
			mMainGame.getmManagerSound().keo_Stop();
			isClick_Rectangle = true;
			mManagerArrow.setIsRotaion(true);
			mManagerArrow.setCollidesMONSTER(true);

		}
	};

	VertexBufferObjectManager mVertexBufferObjectManager;

	public PlayScene(MainGame mMainGame) {
		super(mMainGame);

		// The defaults of level 1 and score 0 apply when nothing has been saved yet.
		LEVEL = SharePrefUtils.getInt("level", 1);
		SCORE = SharePrefUtils.getInt("score", 0);

		isClick_Rectangle = false;
		// Each manager and dialog receives this scene so it can call back into it. ManagerArrow
		// also takes mManagerPlayer, so the player manager must be built first.
		mManagerMap = new ManagerBackGroundMap(mMainGame, this);
		mManagerPlayer = new ManagerPlayer(mMainGame, this);
		mDialogTarget = new DialogTarget(mMainGame, this);
		mDialogShop = new DialogShop(mMainGame, this);
		mManagerArrow = new ManagerArrow(mMainGame, this, mManagerPlayer);
		mDefineMulti = new DefineMulti();

		mDialogPause = new DialogPause(mMainGame, this);
		mVertexBufferObjectManager = mMainGame.getVertexBufferObjectManager();

		// The shop and map own these two callbacks and invoke them when they finish, which keeps
		// the level chain going.
		mDialogShop.setmIClose_hideshop(mIClose_ShopHide);
		mManagerMap.setmIClose_hideAnimationPlayer(mIClose_hidePlayerAnimation);
	}

	@Override
	public void onDoBackGround(boolean isCancelled) {
		// load resource
		loadResource();
		// load items shop
		mDialogShop.attachshop();

	}

	@Override
	public void onCompleted() {
		// attach Rectangle
		mRectangle_main = new Rectangle(5000, 5000, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT, mVertexBufferObjectManager) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only a DOWN event while taps are allowed drops the hook. The method returns true
				// even when it ignores the event, so the scene treats every touch on the layer as
				// handled.
				if (pSceneTouchEvent.isActionDown() && isClick_Rectangle) {

					mManagerArrow.setIsRotaion(false);
					// The hook's travel time comes from DefineMulti; mIClose_MoveUp_Arrow fires
					// once the hook has come back up.
					mManagerArrow.moveDow_Arrow(mIClose_MoveUp_Arrow,
							mDefineMulti.getTimeHook());

					// Cleared straight away, so a second tap can't start another drop while the
					// hook is still out.
					isClick_Rectangle = false;

				}

				return true;

			}

		};

		mRectangle_main.setColor(Color.TRANSPARENT);
		mMainGame.mainScene.attachChild(mRectangle_main);
		mRectangle_main.setZIndex(500);
		mMainGame.mainScene.registerTouchArea(mRectangle_main);

		mManagerPlayer.attachPlayer();
		mManagerArrow.attachArrow();
		// The map's first-time setup runs before the data for the saved LEVEL is loaded into it.
		mManagerMap.loadMapFirstTime();

		// load ban dau
		mManagerMap.loadData(LEVEL);

		mDialogPause.attachDialogPause();
	}

	// ===========================================================
	// Other functions
	// ===========================================================

	// neu la level 1 thi show target . neu level la 2..28 thi hien Shop
	public void showTargetFistLevel() {
		// Called by MainGame once the loading overlay has closed; mRectangle_main exists by then
		// because onCompleted ran first.
		if (LEVEL == 1) {

			mRectangle_main.setPosition(0, 0);
			mDialogTarget.show(LEVEL, mIClose_TargetHide);
		} else {
			mDialogShop.showShop(LEVEL);

		}
	}

	// Check Game is Win ?
	public boolean checkIsWin() {
		// A level is won when the running score reaches its target: with a target of 1000, SCORE
		// 1000 wins and 999 fails. SCORE is never reset in this class, so earlier levels' points
		// count too.
		if (SCORE >= mDefineMulti.getTarget(LEVEL)) {
			return true;
		} else {
			return false;
		}

	}

	// Next Level
	public void nextLevel(int LEVEL) {

		// update ManagerMap
		mManagerMap.setLevel(LEVEL);
		mManagerMap.setTarget(LEVEL);
		mManagerMap.setScore(SCORE);
		mManagerMap.setTextDefault();
		mManagerArrow.setNumberBoom();

		// update data ban dau
		mManagerMap.loadData(LEVEL);
		mRectangle_main.setPosition(0, 0);

	}

	public void setPause(boolean isSet) {

		// Pausing stops the update loop of the tap layer, both dialogs and the map layer; resuming
		// restarts it. Every rectangle must already exist, so this can only run after onCompleted.
		if (isSet) {

			mRectangle_main.setIgnoreUpdate(true);
			mDialogTarget.getmRectangle().setIgnoreUpdate(true);
			mDialogShop.getmRectangle().setIgnoreUpdate(true);
			mManagerMap.getmRectangle().setIgnoreUpdate(true);

		} else {
			mRectangle_main.setIgnoreUpdate(false);
			mDialogTarget.getmRectangle().setIgnoreUpdate(false);
			mDialogShop.getmRectangle().setIgnoreUpdate(false);
			mManagerMap.getmRectangle().setIgnoreUpdate(false);
		}

	}

	// ===========================================================
	// ILoadUnLoadResource
	// ===========================================================

	@Override
	public void loadResource() {
		// Load Player
		mManagerPlayer.loadResource();
		// Each part loads its own resources; unLoadResource releases them in the same order.
		mDialogTarget.loadResource();
		mDialogShop.loadResource();
		mManagerArrow.loadResource();
		mManagerMap.loadResource();
		mDialogPause.loadResource();
	}

	@Override
	public void unLoadResource() {
		mManagerPlayer.unLoadResource();
		mDialogTarget.unLoadResource();
		mDialogShop.unLoadResource();
		mManagerArrow.unLoadResource();
		mManagerMap.unLoadResource();
		mDialogPause.unLoadResource();
	}

	// ===========================================================
	// IButtonAnimatedSprite
	// ===========================================================

	@Override
	public AnimatedSprite onDown(AnimatedSprite mAnimatedSprite) {

		// Every IButtonAnimatedSprite callback in this class returns null and does nothing else.
		return null;
	}

	@Override
	public AnimatedSprite onUp(AnimatedSprite mAnimatedSprite) {
		return null;
	}

	@Override
	public AnimatedSprite onMove(AnimatedSprite mAnimatedSprite) {
		return null;
	}

	@Override
	public AnimatedSprite onClick(AnimatedSprite mAnimatedSprite) {
		return null;
	}

	@Override
	public AnimatedSprite onMoveOut(AnimatedSprite mAnimatedSprite) {
		return null;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public Rectangle getmRectangle_main() {
		return mRectangle_main;
	}

	public void setmRectangle_main(Rectangle mRectangle_main) {
		this.mRectangle_main = mRectangle_main;
	}

	public DefineMulti getmDefineMulti() {
		return mDefineMulti;
	}

	public void setmDefineMulti(DefineMulti mDefineMulti) {
		this.mDefineMulti = mDefineMulti;
	}

	public int getSCORE() {
		return SCORE;
	}

	/**
	 * Changes only the score held in memory; it is written to SharePrefUtils only when a won level
	 * is saved.
	 */
	public void setSCORE(int sCORE) {
		SCORE = sCORE;
	}

	public ManagerArrow getmManagerArrow() {
		return mManagerArrow;
	}

	public void setmManagerArrow(ManagerArrow mManagerArrow) {
		this.mManagerArrow = mManagerArrow;
	}

	public boolean isClick_Rectangle() {
		return isClick_Rectangle;
	}

	public void setClick_Rectangle(boolean isClick_Rectangle) {
		this.isClick_Rectangle = isClick_Rectangle;
	}

	public ManagerBackGroundMap getmManagerMap() {
		return mManagerMap;
	}

	public void setmManagerMap(ManagerBackGroundMap mManagerMap) {
		this.mManagerMap = mManagerMap;
	}

	public ManagerPlayer getmManagerPlayer() {
		return mManagerPlayer;
	}

	public void setmManagerPlayer(ManagerPlayer mManagerPlayer) {
		this.mManagerPlayer = mManagerPlayer;
	}

	public DialogTarget getmDialogTarget() {
		return mDialogTarget;
	}

	public void setmDialogTarget(DialogTarget mDialogTarget) {
		this.mDialogTarget = mDialogTarget;
	}

	public DialogShop getmDialogShop() {
		return mDialogShop;
	}

	public void setmDialogShop(DialogShop mDialogShop) {
		this.mDialogShop = mDialogShop;
	}

	public DialogPause getmDialogPause() {
		return mDialogPause;
	}

	public void setmDialogPause(DialogPause mDialogPause) {
		this.mDialogPause = mDialogPause;
	}

	public int getLEVEL() {
		return LEVEL;
	}

	/**
	 * Sets the field only; the map and saved prefs are not updated, whereas nextLevel updates the
	 * map.
	 */
	public void setLEVEL(int lEVEL) {
		LEVEL = lEVEL;
	}

}
