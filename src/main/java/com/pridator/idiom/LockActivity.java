/*
 * Shows a panel with a single button that slides in from the bottom and closes the screen when
 * tapped. Clip 2 plays whenever the window gains focus, and the button plays clip 4 before
 * finishing. The panel and button are sized from the screen dimensions, and portrait orientation
 * is forced on every resume.
 */
package com.pridator.idiom;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pridator.bll.ExitApplication;
import com.raldator.idiom.R;

public class LockActivity extends Activity{

	/**
	 * Used only to register this screen with ExitApplication.
	 */
	private LockActivity activity;
	private RelativeLayout relativelayout_lock_001;
	private Button button_lock_002;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_lock);
		activity = this;
		ExitApplication.getInstance().addActivity(activity);
		init_lock_view();
		OnClickListener();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Fires on every focus gain, so clip 2 replays when something covering the screen is
		// dismissed.
		if(hasFocus){
			DefaultActivity.activity.show_mediasound(2);
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Sizes are fractions of the screen, with the cast truncating. On 1080x1920 the panel becomes
	 * 1011x464 and the button 300x91. The slide-in animation is then started on the panel.
	 */
	private void init_lock_view(){
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenWidth = metric.widthPixels;
		int screenHeight = metric.heightPixels;
		relativelayout_lock_001 = (RelativeLayout) this.findViewById(R.id.relativelayout_lock_001);
		ViewGroup.LayoutParams param_relativelayout_lock_001 = relativelayout_lock_001.getLayoutParams();
		param_relativelayout_lock_001.height = (int) (screenHeight * 0.242);
		param_relativelayout_lock_001.width = (int) (screenWidth * 0.937);
		relativelayout_lock_001.setLayoutParams(param_relativelayout_lock_001);
		button_lock_002 = (Button) this.findViewById(R.id.button_lock_002);
		ViewGroup.LayoutParams param_button_lock_002 = button_lock_002.getLayoutParams();
		param_button_lock_002.height = (int) (screenHeight * 0.0475);
		param_button_lock_002.width = (int) (screenWidth * 0.278);
		button_lock_002.setLayoutParams(param_button_lock_002);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
		relativelayout_lock_001.setAnimation(animation);
		animation.start();
	}
	
	private void OnClickListener(){
		button_lock_002.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				finish();
			}
		});
		
	}
	
	@Override
	protected void onResume() {
		// Only changes the orientation when it differs from portrait, which avoids a redundant
		// request on each resume.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
