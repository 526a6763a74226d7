/*
 * Loads sound effects and music tracks from the mfx/ assets and reads saved on/off flags from
 * shared preferences. Each effect play, and each complete_level play, starts a new thread. Looping
 * music play and every pause go through one shared single-thread executor, so they run in the
 * order they were called. load must be called before any play method. If it throws part way, the
 * fields after the failing asset stay null and the play methods skip them.
 */
package com.galredex.goldminer.sound;

import android.util.Log;

import base.libs.andengine.BaseGame;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mylibsutil.util.SharePrefUtils;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;

public class ManagerSound {
	/**
	 * Both flags stay false until load reads the preferences, so nothing plays before that. They
	 * also stay false if an asset fails to load, because they are read last.
	 */
	boolean soundOn, musicOn;// bật tắt âm thanh
	Sound time_count, move_down, explosion,vangto,da, vang, score1, score2,win1,
			eat_bom, eat_jewel, thunder, ready, fail,wind;

	Sound click_button, dialog_taget;

	Music keo, complete_level;

	Music music_start;

	// One thread for every music start and stop, so they run in the order they are called.
	static final ExecutorService MUSIC_THREAD = Executors.newSingleThreadExecutor();

	public void load(Engine mEngine, BaseGame mBaseGame) {
		// Both factories resolve asset names against mfx/, so the base paths must be set before
		// any create call below.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		try {
			dialog_taget = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "dialog_taget.ogg");

			/********** Effect ************/
			click_button = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "clickbutton.mp3");
			time_count = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "timecount.mp3");
			move_down = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "move_down.mp3");
			explosion = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "explosion.ogg");

			// vang to
			vangto = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "vangto.mp3");
			// da
			da = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "da.mp3");
			// vang
			vang = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "vang.mp3");
			score1 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "score1.mp3");
			score2 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "score2.mp3");
			
			// keo
			keo = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mBaseGame, "keo.mp3");
			
			win1=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "win.ogg");
			
			eat_bom=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "eat_bom.ogg");
			eat_jewel=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "eat_jewel.ogg");
			thunder=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "thunder.mp3");
			
			fail=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "fail.ogg");
			
			ready=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "ready.ogg");
			
			wind=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mBaseGame, "wind.mp3");
			/********** Music *************/
			complete_level = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mBaseGame, "complete_level.ogg");
			music_start = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mBaseGame, "background.ogg");

			// sound and music
			soundOn = SharePrefUtils.getBoolean("sound", true);
			musicOn = SharePrefUtils.getBoolean("music", true);

		} catch (IOException e) {
			// After logging, load returns normally, leaving this asset and every later one
			// unloaded.
			Log.e("", "==================================== e = " + e.toString());
		}
	}
	// wind
	public void wind_Play(){
		soundPlay(wind);
	}
	
	// eat bom
	public void eat_bom_Play(){
		soundPlay(eat_bom);
	}
	
	// ready
	public void ready_Play(){
		soundPlay(ready);
	}
	
	// fail
	public void fail_Play(){
		soundPlay(fail);
	}
	
	public void thunder_Play(){
		soundPlay(thunder);
	}
	
	public void eat_jewel_Play(){
		soundPlay(eat_jewel);
	}
	
	public void dialog_taget_Play(){
		soundPlay(dialog_taget);
	}
	
	public void click_button_Play() {
		soundPlay(click_button);
	}

	public void time_count_Play() {
		soundPlay(time_count);
	}

	public void move_down_Play() {
		soundPlay(move_down);
	}
	
	public void explosion_Play() {
		soundPlay(explosion);
	}
	
	public void vangto_Play() {
		soundPlay(vangto);
	}

	public void da_Play() {
		soundPlay(da);
	}

	public void vang_Play() {
		soundPlay(vang);
	}

	public void score1_Play() {
		soundPlay(score1);
	}
	
	public void score2_Play() {
		soundPlay(score2);
	}
	
	public void win1_Play() {
		soundPlay(win1);
	}

	public void keo_Play() {
		if (keo != null) {
			// keo is gated by the sound flag, not the music flag. A keo track that is already
			// playing is not queued again.
			if (soundOn && !keo.isPlaying()) {
				// Each call runs on the music thread, so playback never blocks the caller.
				MUSIC_THREAD.execute(new Runnable() {
					@Override
					public void run() {
						keo.play();
						// Looping is turned on after play starts, so keo repeats until keo_Stop
						// pauses it.
						keo.setLooping(true);
					}
				});

			}
		}
	}
	public void keo_Stop(){
		// Pauses rather than stops, so a later keo_Play continues from where the track left off.
		musicStop(keo);
	}
	
	public void complete_Level_Play(){
		if (complete_level != null) {
			// Plays once without looping and is gated by the sound flag.
			if (soundOn && !complete_level.isPlaying()) {
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						complete_level.play();
					}
				});
				thread.start();

			}
		}
	}
	
	public void start_music_Play(){
		musicPlay(music_start);
	}
	public void start_music_Stop(){
		musicStop(music_start);
	}

	/**
	 * Skips null sounds and does nothing while sound is off. Otherwise each call gets its own
	 * short-lived thread.
	 */
	private void soundPlay(final Sound sound) {
		if (sound != null) {
			if (soundOn) {
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						sound.play();
					}
				});
				thread.start();
			}
		}
	}
	
	public void musicPlay(final Music music){
		if (music != null) {
			// Gated by the music flag. Like keo, the track is set to loop after play.
			if (musicOn) {
				MUSIC_THREAD.execute(new Runnable() {
					@Override
					public void run() {
						music.play();
						music.setLooping(true);
					}
				});
			}
		}
	}
	
	public void musicStop(final Music music){
		// Not gated by musicOn, so a track that is playing can still be paused after music is
		// switched off.
		if (music != null) {
			MUSIC_THREAD.execute(new Runnable() {
				@Override
				public void run() {
					music.pause();
				}
			});
		}
	}
	
	
	// ///// sound //////
	public void setSound(boolean mSound) {
		// Saves the new value, but does not stop anything already playing; only later play calls
		// check it.
		soundOn = mSound;
		SharePrefUtils.putBoolean("sound", soundOn);
	}

	public boolean getSound() {
		return soundOn;
	}

	// ///// music //////
	public void setMusic(boolean mMusic) {
		// Saves the new value, but does not pause a track already playing; callers need musicStop
		// for that.
		musicOn = mMusic;
		SharePrefUtils.putBoolean("music", musicOn);
	}

	public boolean getMusic() {
		return musicOn;
	}

	public Music getMusic_start() {
		return music_start;
	}

	public void setMusic_start(Music music_start) {
		this.music_start = music_start;
	}

	public Music getKeo() {
		return keo;
	}

	public void setKeo(Music keo) {
		this.keo = keo;
	}

}
