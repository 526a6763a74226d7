/*
 * Loads the miner's tiled texture and a spinning wheel image, builds both sprites on the play
 * scene's main rectangle, and switches the miner between frame animations. loadResource must run
 * before attachPlayer, because attachPlayer reads player_TR and wheelStrength. attachPlayer must
 * run before the other methods, because they use player_SP and wheelStrength_SP. The miner starts
 * above the top edge and animationPlayer slides it down to y 0. The wheel stays transparent at y
 * 5000 except during animation_eatSTRENGTH. unLoadResource unloads every atlas recorded in the two
 * lists and empties them.
 */
package com.galredex.goldminer.player;

import base.libs.andengine.ConfigScreen;
import base.libs.myinterface.IClose;

import com.galredex.goldminer.MainGame;
import com.galredex.goldminer.PlayScene;
import com.galredex.goldminer.base.BasePlayer;
import com.galredex.goldminer.myinterface.ILoadUnLoadResource;
import com.galredex.goldminer.object.ObjecGoldMiner;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBackOut;

public class ManagerPlayer extends ObjecGoldMiner implements
		ILoadUnLoadResource {
	
	/**
	 * Null until attachPlayer creates it; setPlayer_SP can replace it, and every animation method
	 * then acts on the new sprite.
	 */
	BasePlayer player_SP;// sprite player
	
	TiledTextureRegion player_TR;
	ITextureRegion wheelStrength;
	Sprite wheelStrength_SP;// wheel strength
	
	
	PlayScene mPlayScene;
	
	/**
	 * Both lists are handed to the MainGame loaders in loadResource, and unLoadResource unloads
	 * whatever atlases they then hold.
	 */
	ArrayList<BuildableBitmapTextureAtlas> mListBuildableBitmapTextureAtlas;
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	public ManagerPlayer(MainGame mMainGame,PlayScene mPlayScene) {
		super(mMainGame);
		this.mPlayScene=mPlayScene;
		mListBuildableBitmapTextureAtlas = new ArrayList<BuildableBitmapTextureAtlas>();
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
	}
	public void attachPlayer(){
		
		// add sprite wheel strength
		wheelStrength_SP = new Sprite(0,0, wheelStrength, mMainGame.getVertexBufferObjectManager());
		mPlayScene.getmRectangle_main().attachChild(wheelStrength_SP);
				
				
		// Centres one tile on the screen width and shifts it 20 px right. With a tile height of
		// 100, pY is -100 - 20 = -120, so the whole tile sits above the rectangle's top edge.
		float pX = ConfigScreen.SCREENWIDTH / 2 - player_TR.getWidth() / 2 + 20;
		float pY = -player_TR.getHeight() - player_TR.getHeight()/5;
		player_SP = new BasePlayer(pX, pY, player_TR, mMainGame.getVertexBufferObjectManager());
		mPlayScene.getmRectangle_main().attachChild(player_SP);
		
		// set position wheel
		pX=ConfigScreen.SCREENWIDTH/2-wheelStrength_SP.getWidth()/2+25;
		// Together with alpha 0, this keeps the wheel out of view until animation_eatSTRENGTH
		// moves it to y -22.
		pY=5000;// out screen
		wheelStrength_SP.setPosition(pX, pY);
		wheelStrength_SP.setAlpha(0.0f);
		
		// animatiom rotate wheel strength
		animationRotateWheelStrength(wheelStrength_SP);
	}
	
	// hiệu ứng sức mạnh cho con người + 1
	void animationRotateWheelStrength(Sprite mSprite){
		// One full turn every 1.5 s, looped without end. It starts at attach time, so the wheel is
		// already spinning whenever it is shown.
		RotationModifier mRotationModifier=new RotationModifier(1.5f, 0, 360);
		LoopEntityModifier mLoopEntityModifier=new LoopEntityModifier(mRotationModifier);
		mSprite.registerEntityModifier(mLoopEntityModifier);
	}
	
	@Override
	public void loadResource() {
		// Must run before attachPlayer, which builds sprites from these regions.
		player_TR=mMainGame.loadTiledTextureRegion("player/", "player.png", 1134, 346, 6, 2, mListBuildableBitmapTextureAtlas);
		wheelStrength=mMainGame.loadTextureRegion("player/", "wheelStrength.png",270,270, mListBitmapTextureAtlas);
		
	}

	@Override
	public void unLoadResource() {
		// Each atlas is unloaded and then the list is cleared, so a second call finds nothing left
		// to unload.
		for(BuildableBitmapTextureAtlas mBAtlas:mListBuildableBitmapTextureAtlas){
			mBAtlas.unload();
		}
		mListBuildableBitmapTextureAtlas.clear();
		for(BitmapTextureAtlas mBAtlas:mListBitmapTextureAtlas){
			mBAtlas.unload();
		}
		mListBitmapTextureAtlas.clear();
	}
	// hiệu ứng player xuất hiện
	public void animationPlayer(final IClose mIClose) {
		// Clicks on the main rectangle are switched off for the slide, and this method never
		// switches them back on.
		mPlayScene.setClick_Rectangle(false);

		// Uses the same start height as attachPlayer, so the miner drops from its hidden spot to y
		// 0 over 0.8 s. EaseBackOut overshoots slightly before settling.
		float pY = -player_TR.getHeight() - player_TR.getHeight()/5;
		MoveYModifier mModifier = new MoveYModifier(0.8f, pY, 0,
				EaseBackOut.getInstance()) {

			// Makes the stop and the callback happen only the first time onModifierFinished runs
			// for this modifier.
			boolean isFinish=true;
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				if(isFinish){
					player_SP.stopAnimation(0);
					if(mIClose!=null)
						mIClose.onClose();
					
					isFinish=false;
				}
			}
			
		};
		player_SP.registerEntityModifier(mModifier);
	}
	
	/**
	 * Hides the miner at once by moving it off screen, with no animation, and calls the callback
	 * before returning.
	 */
	public void hide_animationPlayer(final IClose mIClose){
		mPlayScene.setClick_Rectangle(false);
		player_SP.stopAnimation(0);
		player_SP.setY(5000);
		if(mIClose!=null)
			mIClose.onClose();
	}
	
	public BasePlayer getPlayer_SP() {
		return player_SP;
	}

	public void setPlayer_SP(BasePlayer player_SP) {
		this.player_SP = player_SP;
	}

	
	// animation person eat sure STRENGTH
	public void animation_eatSTRENGTH(){
		player_SP.stopAnimation(0);
		// Shows the wheel just above the miner while the strength animation plays.
		wheelStrength_SP.setAlpha(1.0f);
		wheelStrength_SP.setY(-22);
		
		// Eight frames of 100 ms each run for 0.8 s once, ending on tile 0 so the miner returns to
		// its resting pose.
		final long[] frameDurations=new long[]{100,100,100,100,100,100,100,100};
		final int[] frames=new int[] {9,10,11,10,11,10,11,0};
		player_SP.animate(frameDurations, frames, false,new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
				
			}
			
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {
				
			}
			
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {
				// 7 is the position of the last entry in frames (tile 0), not a tile index, so keep
				// it in step if the sequence length changes.
				if(pNewFrameIndex==7){// frame last
					// Hides the wheel as soon as the last frame (tile 0) is shown.
					wheelStrength_SP.setAlpha(0.0f);
					wheelStrength_SP.setY(5000);
				}
			}
			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				// Hides the wheel again when the animation ends, so it is gone by either path.
				wheelStrength_SP.setAlpha(0.0f);
				wheelStrength_SP.setY(5000);
				
			}
		});
		
	}
	
	public void animation_throwBom(){
		player_SP.stopAnimation(0);
		
		final long[] frameDurations=new long[]{100,100,100,100,100,100};
		// Six frames of 100 ms each play once: tiles 4 to 8, then back to tile 0.
		final int[] frames=new int[] {4,5,6,7,8,0};
		player_SP.animate(frameDurations, frames, false);
				
	}
	
	public void animation_default_Player(){
		// stopAnimation(0) freezes the miner on tile 0.
		player_SP.stopAnimation(0);
	}
	
	// player as move up
	public void animation_moveup_Arrow(){
		player_SP.stopAnimation(0);
		final long[] frameDurations=new long[]{100,100,100,100};
		// Cycles tiles 0 to 3 until another method calls stopAnimation.
		final int[] frames=new int[] {0,1,2,3};
		player_SP.animate(frameDurations, frames, true);
	}
	// player as move down
	public void animation_movedown_Arrow(){
		player_SP.stopAnimation(0);
		final long[] frameDurations=new long[]{100,100,100,100};
		final int[] frames=new int[] {0,1,2,3};
		// Uses the same tiles as the move-up animation but plays them once, leaving the miner on
		// tile 3.
		player_SP.animate(frameDurations, frames, false);
	}
}
