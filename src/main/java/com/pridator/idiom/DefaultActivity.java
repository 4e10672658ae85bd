/*
 * Runs the startup screen: it loads five numbered sound clips into a SoundPool, opens the
 * database, and after one second starts IndexActivity. If the database fails to open, it shows a
 * toast and closes every registered activity instead. The static activity field is how other
 * screens reach show_mediasound, so they depend on this instance having been created and started
 * first. The sound pool is rebuilt on every onStart and released in onDestroy.
 */
package com.pridator.idiom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.pridator.bll.ArgumentConfig;
import com.pridator.bll.ArgumentDemo;
import com.pridator.bll.ExitApplication;
import com.raldator.idiom.R;

import java.util.HashMap;

@SuppressLint("UseSparseArrays") 
public class DefaultActivity extends Activity {
	/**
	 * Set in onCreate and read by the other screens through
	 * DefaultActivity.activity.show_mediasound(n); it stays null until this activity has been
	 * created.
	 */
	public static DefaultActivity activity;
	private SoundPool soundPool;
	/**
	 * Maps the sound numbers 1 to 5 to the sample IDs returned by SoundPool.load, so callers pass
	 * a small fixed number instead of a pool-specific ID.
	 */
	private HashMap<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_default);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		activity = this;
		// Registering here lets ExitApplication.exit close this screen along with the others,
		// including the failure path below.
		ExitApplication.getInstance().addActivity(activity);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// The clips are loaded in onStart rather than onCreate, so they are reloaded every time
		// the activity becomes visible again.
		init_mediasound();
		boolean databaseOpened = ArgumentDemo.openDatabase(activity,
				ArgumentConfig.DATABASE_PATH, ArgumentConfig.DATABASE_NAMEPATH,
				ArgumentConfig.DATABASE_VERSION);
		if (databaseOpened) {
			// The Handler is created on the main thread, so the delayed Runnable runs there after
			// 1000 ms. This activity is not finished, so it stays alive behind IndexActivity and
			// its sound pool remains usable.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(DefaultActivity.this,
							IndexActivity.class);
					startActivity(intent);
				}
			}, 1000);
		} else {
			Toast.makeText(getApplicationContext(),
					getString(R.string.default_001), Toast.LENGTH_SHORT)
					.show();
			ExitApplication.getInstance().exit();
		}
	}

	private void init_mediasound() {
		// onStart can run again after onStop, so any earlier pool is released before a new one is
		// built and its sample IDs replace the old entries in the map.
		if (soundPool != null) {
			soundPool.release();
		}
		// At most four clips can play at the same time on the music stream.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap.put(
				1,
				soundPool.load(activity, R.raw.audio_001,
						1));
		soundPoolMap.put(
				2,
				soundPool.load(activity, R.raw.audio_002,
						2));
		soundPoolMap.put(
				3,
				soundPool.load(activity, R.raw.audio_003,
						3));
		soundPoolMap.put(
				4,
				soundPool.load(activity, R.raw.audio_004,
						4));
		soundPoolMap.put(
				5,
				soundPool.load(activity, R.raw.audio_005,
						5));
	}

	@Override
	protected void onResume() {
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onResume();
	}

	/**
	 * sound must be one of the map keys 1 to 5; any other value makes get return null, and
	 * unboxing it throws NullPointerException.
	 */
	public void show_mediasound(int sound) {
		AudioManager mgr = (AudioManager) activity
				.getSystemService(Context.AUDIO_SERVICE);
		float streamVolumeCurrent = mgr
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = mgr
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Plays at the device's current music volume as a fraction of its maximum, e.g. 9 of 15
		// gives 0.6 for both channels. The clip plays once (loop 0) at normal rate (1f).
		float volume = streamVolumeCurrent / streamVolumeMax;
		soundPool.play(soundPoolMap.get(sound), volume, volume, 1, 0, 1f);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}
}
