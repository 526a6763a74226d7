package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite: shows one tile of its region, and steps through a
 * sequence of tiles as it updates. A listener's frame index is the position in that sequence.
 */
public class AnimatedSprite extends Sprite {
	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	int mCurrentTileIndex;
	long[] mFrameDurations;
	int[] mFrames;
	boolean mLoop, mAnimationRunning;
	IAnimationListener mListener;
	int mFrame;
	float mFrameSeconds;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(long pFrameDuration, boolean pLoop) {
		int count = ((ITiledTextureRegion) getTextureRegion()).getTileCount();
		long[] durations = new long[count];
		int[] frames = new int[count];
		for (int i = 0; i < count; i++) {
			durations[i] = pFrameDuration;
			frames[i] = i;
		}
		animate(durations, frames, pLoop, null);
	}

	public void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop) {
		animate(pFrameDurations, pFrames, pLoop, null);
	}

	public void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop, IAnimationListener pListener) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoop = pLoop;
		mListener = pListener;
		mFrame = 0;
		mFrameSeconds = 0;
		mCurrentTileIndex = pFrames[0];
		mAnimationRunning = true;
		// A run that does not loop reports an initial loop count of 1 here, where AndEngine's
		// animate with a boolean reports 0 for that case; a looping run gives -1 in both.
		if (pListener != null)
			pListener.onAnimationStarted(this, pLoop ? -1 : 1);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		mFrameSeconds += pSecondsElapsed;
		while (mAnimationRunning && mFrameSeconds >= mFrameDurations[mFrame] / 1000f) {
			mFrameSeconds -= mFrameDurations[mFrame] / 1000f;
			int old = mFrame;
			if (++mFrame == mFrames.length) {
				if (!mLoop) {
					mAnimationRunning = false;
					if (mListener != null)
						mListener.onAnimationFinished(this);
					return;
				}
				mFrame = 0;
				if (mListener != null)
					mListener.onAnimationLoopFinished(this, -1, -1);
			}
			mCurrentTileIndex = mFrames[mFrame];
			if (mListener != null)
				mListener.onAnimationFrameChanged(this, old, mFrame);
		}
	}

	public void stopAnimation(int pTileIndex) {
		mAnimationRunning = false;
		mCurrentTileIndex = pTileIndex;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}
}
