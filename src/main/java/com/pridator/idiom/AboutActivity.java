/*
 * Shows a full-screen portrait about page with three text blocks, a return button and a bottom ad
 * banner. onCreate hides the title, sets the layout, registers with ExitApplication, sizes the
 * views, wires the button and adds the banner, in that order. The views must be found before they
 * are sized or given a listener. Both the button and the back key play sound 4 through
 * DefaultActivity.activity and start IndexActivity, so that static field must already be set.
 */
package com.pridator.idiom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.listener.AdsMogoListener;
import com.pridator.bll.ExitApplication;
import com.raldator.idiom.R;

public class AboutActivity extends Activity implements AdsMogoListener {

	private AboutActivity activity;
	private RelativeLayout relativelayout_about_001;
	private Button button_about_002;
	private TextView textview_about_003;
	private TextView textview_about_004;
	private TextView textview_about_005;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_about);
		activity=this;
		ExitApplication.getInstance().addActivity(activity);
		init_about_view();
		OnClickListener();
		init_mogo_banner_about();
	}

	private void OnClickListener() {
		button_about_002.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Plays the click sound before navigating. This activity is not finished here, so
				// it stays beneath IndexActivity.
				DefaultActivity.activity.show_mediasound(4);
				jump_about_index();
			}
		});
	
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * Adds the banner on top of the existing layout with addContentView, wrapped to its content
	 * and anchored bottom-centre. This activity receives the banner's listener callbacks.
	 */
	private void init_mogo_banner_about(){
		AdsMogoLayout adsMogoLayoutCode = new AdsMogoLayout(this,"YOUR_ADSMOGO_APP_ID");
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.bottomMargin = 0;
		adsMogoLayoutCode.setAdsMogoListener(this);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER; 
		addContentView(adsMogoLayoutCode, params);
	}
	
	
	@Override
	protected void onResume() {
		// Requests portrait only when a different orientation is set, so a resume that is already
		// in portrait does not request it again.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onResume();
	}

	
	/**
	 * Sizes are fractions of the display in pixels. On a 1080×1920 screen the header bar is 153 px
	 * tall (1920×0.08 = 153.6, truncated) and the button is 264×103 px.
	 */
	private void init_about_view(){
		DisplayMetrics metric = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(metric);  
        int screenWidth = metric.widthPixels;     // 屏幕宽度（像素）  
        int screenHeight = metric.heightPixels;  
        relativelayout_about_001=(RelativeLayout)findViewById(R.id.relativelayout_about_001);
        LayoutParams param_relativelayout_about_001=relativelayout_about_001.getLayoutParams();
        param_relativelayout_about_001.height=(int)(screenHeight*0.08);
        relativelayout_about_001.setLayoutParams(param_relativelayout_about_001);
        button_about_002=(Button)findViewById(R.id.button_about_002);		
        LayoutParams param_button_about_002=button_about_002.getLayoutParams();
        param_button_about_002.width=(int)(screenWidth*0.245);
        param_button_about_002.height=(int)(screenHeight*0.054);
        button_about_002.setLayoutParams(param_button_about_002);
        textview_about_003=(TextView)findViewById(R.id.textview_about_003);
        textview_about_003.setText(getString(R.string.textview_about_001));
        textview_about_004=(TextView)findViewById(R.id.textview_about_004);
        textview_about_004.setText(getString(R.string.textview_about_002));
        textview_about_005=(TextView)findViewById(R.id.textview_about_005);
        textview_about_005.setText(getString(R.string.textview_about_003));
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Plays for every key press, including repeats and keys other than back.
		DefaultActivity.activity.show_mediasound(4);
		// Only the first back event navigates. For it super.onKeyDown is not called, so the
		// default back handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			jump_about_index();
			return false;
		} 
			return super.onKeyDown(keyCode, event);

	}


	
	/**
	 * 跳转到IndexActivity页面
	 * 
	 */
	private void jump_about_index() {
		Intent intent = new Intent(AboutActivity.this,IndexActivity.class);
		startActivity(intent);
	}
	
	@Override
	protected void onDestroy() {
		AdsMogoLayout.clear();//注销自由刷接口
		super.onDestroy();
	}



	/**
	 * No custom ad platform adapter is supplied. The listener callbacks that follow ignore the ad
	 * events they receive.
	 */
	@Override
	public Class getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum arg0) {
		return null;
	}

	@Override
	public void onClickAd(String arg0) {
		
	}

	@Override
	public boolean onCloseAd() {
		return false;
	}

	@Override
	public void onCloseMogoDialog() {
		
	}

	@Override
	public void onFailedReceiveAd() {
		
	}

	@Override
	public void onInitFinish() {
		
	}

	@Override
	public void onRealClickAd() {
		
	}

	@Override
	public void onReceiveAd(ViewGroup arg0, String arg1) {
		
	}

	@Override
	public void onRequestAd(String arg0) {
		
	}
	
	
}
