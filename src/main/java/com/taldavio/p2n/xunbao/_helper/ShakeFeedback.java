/*
 * Plays shake feedback with sound and vibration. Construction gets the vibrator and loads three
 * raw clips into a SoundPool; Lollipop and later build it from audio attributes, and older
 * versions use the legacy constructor. playFeedback then plays the clip at index 0 to 2 and also
 * vibrates for 0. After release, playFeedback returns at once.
 */
package com.taldavio.p2n.xunbao._helper;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;

import com.taldavio.p2n.xunbao.R;

public class ShakeFeedback {


	/**
	 * Static, so it is shared by all instances and overwritten by each instance's loadSounds.
	 */
	private static final int[] soundIds = new int[3];
	/**
	 * With repeat -1 the pattern plays once: wait 100 ms, vibrate 400, wait 100, vibrate 400.
	 */
	private static final long[] vibratePattern = {100, 400, 100, 400};
	private SoundPool soundPool;
	private Vibrator vibrator;

	public static ShakeFeedback create(Context context) {
		return new ShakeFeedback(context);
	}

	private ShakeFeedback(Context context) {

		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

		loadSounds(context);
	}

	private void loadSounds(Context context) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			AudioAttributes attrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType
					(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
			soundPool = new SoundPool.Builder().setAudioAttributes(attrs).build();
		} else {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		}

		soundIds[0] = soundPool.load(context, R.raw.shake_sound_male, 1);
		soundIds[1] = soundPool.load(context, R.raw.shake_nomatch, 1);
		soundIds[2] = soundPool.load(context, R.raw.shake_match, 1);
	}

	public void release() {
		vibrator = null;
		soundPool.release();
		soundPool = null;
	}

	public void playFeedback(int index) {
		if (soundPool == null) {
			return;
		}
		if(vibrator==null){
			return;
		}
		if (index == 0)
			vibrator.vibrate(vibratePattern, -1);
		// An index outside 0 to 2 plays no sound.
		if (index >= 0 && index < soundIds.length)
			soundPool.play(soundIds[index], 1, 1, 0, 0, 1);
	}
}
