/*
 * Preloads four short WAV assets into a single shared SoundPool and keeps the pool's sample IDs in
 * static fields. init must run before loadSound, because loadSound reads from the AssetManager
 * that init stores. If a load fails, loadSound returns -1 and does not assign the field, so the
 * field keeps its earlier value.
 */
package com.ixrizo.Floods.engine;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {

	private static int moveSoundId = -1;
	private static int winSoundId = -1;
	private static int backSoundId = -1;
	private static int bestSoundId = -1;
	private static AssetManager assets;
	/**
	 * The pool can play up to 20 streams at once on the music stream.
	 */
	private static SoundPool soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);

	public enum SoundEffect {
		BACK, BEST, MOVE, WIN
	};

	public static int loadSound(SoundEffect sound) {
		AssetFileDescriptor fd = null;
		try {
			switch (sound) {
			case MOVE:
				moveSoundId = soundPool.load(fd = assets.openFd("move.wav"), 1);
				return moveSoundId;
			case WIN:
				winSoundId = soundPool.load(fd = assets.openFd("win.wav"), 1);
				return winSoundId;
			case BACK:
				backSoundId = soundPool.load(fd = assets.openFd("back.wav"), 1);
				return backSoundId;
			case BEST:
				bestSoundId = soundPool.load(fd = assets.openFd("best.wav"), 1);
				return bestSoundId;
			}
		} catch (Exception e) {
		} finally {
			try {
				if (fd != null)
					fd.close();
			} catch (Exception e) {
			}
		}
		return -1;
	}

	public static void init(Context context) {
		assets = context.getAssets();
		loadSound(SoundEffect.BACK);
		loadSound(SoundEffect.BEST);
		loadSound(SoundEffect.MOVE);
		loadSound(SoundEffect.WIN);
	}
}
