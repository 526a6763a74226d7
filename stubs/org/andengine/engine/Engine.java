package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Engine. It draws nothing: started, it ticks on the main thread about
 * every 16 ms, updating the scene and the camera's HUD, and hands view touches to them in camera
 * units.
 */
public class Engine {
	final Camera mCamera;
	Scene mScene;
	final TextureManager mTextureManager = new TextureManager();
	final FontManager mFontManager = new FontManager();
	final SoundManager mSoundManager = new SoundManager();
	final MusicManager mMusicManager = new MusicManager();
	final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	final Handler mHandler = new Handler(Looper.getMainLooper());
	long mLastTick;
	boolean mRunning;

	/**
	 * Updates run on the main looper through this handler, unlike AndEngine's Engine, which
	 * updates on its own update thread.
	 */
	final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mHandler.postDelayed(this, 16);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, 16);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	/**
	 * Only the scene and the HUD are updated here, while AndEngine's Engine also runs its
	 * registered update handlers and updates the camera.
	 */
	void onUpdate(float pSecondsElapsed) {
		if (mScene != null)
			mScene.onUpdate(pSecondsElapsed);
		if (mCamera.getHUD() != null)
			mCamera.getHUD().onUpdate(pSecondsElapsed);
	}

	public boolean onTouch(View pView, MotionEvent pEvent) {
		float x = mCamera.getXMin() + pEvent.getX() * mCamera.getWidth() / pView.getWidth();
		float y = mCamera.getYMin() + pEvent.getY() * mCamera.getHeight() / pView.getHeight();
		TouchEvent touch = new TouchEvent(pEvent.getActionMasked(), x, y);
		return (mCamera.getHUD() != null && mCamera.getHUD().onSceneTouchEvent(touch))
				|| (mScene != null && mScene.onSceneTouchEvent(touch));
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public Scene getScene() {
		return mScene;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
