/*
 * Shows a grade message on top of MainActivity and lets the user continue or share. While it is
 * open, MainActivity's relativelayout_main_001 is hidden and relativelayout_main_027 is shown.
 * Both buttons restore those views, record PickService's current ID through StaffService, reload
 * MainActivity for that ID, and finish this screen. The share button first sends a Weixin timeline
 * share through the Frontia SDK and reports the result in a toast. Back instead opens PickActivity
 * and finishes both this screen and MainActivity. All of this reaches into MainActivity.activity
 * and DefaultActivity.activity, so both must be live while this screen is shown.
 */
package com.pridator.idiom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.pridator.bll.ExitApplication;
import com.pridator.dal.PickService;
import com.pridator.dal.StaffService;
import com.raldator.idiom.R;

public class GradeActivity extends Activity {
	
	/**
	 * Obtained from Frontia and configured in onStart; it is used only by the share button.
	 */
	private FrontiaSocialShare mSocialShare;
	/**
	 * Share payload filled in onStart; each onStart overwrites its title, text, link and image.
	 */
	private FrontiaSocialShareContent mImageContent = new FrontiaSocialShareContent();
	private GradeActivity activity;
	/**
	 * Launcher icon decoded for the share image in onStart and recycled in onDestroy.
	 */
	private Bitmap bitmap;
	private RelativeLayout relativelayout_grade_004;
	private TextView textview_grade_005;
	private Button button_grade_006;
	private Button button_grade_007;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_grade);
		activity = this;
		ExitApplication.getInstance().addActivity(activity);
		init_grade_view();
		// Must run after init_grade_view, because the listeners are attached to the buttons that
		// method looks up.
		OnClickListener();
	}
	@Override
	protected void onStart() {
		init_Data();
		init_grade_share();
		super.onStart();
	}
	@Override
	protected void onResume() {
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onResume();
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if(hasFocus){
			// Runs each time the window regains focus, so clip 1 replays, for example, after an
			// overlay or dialog over this screen closes.
			DefaultActivity.activity.show_mediasound(1);
		}
		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * Sizes the panel, the text and the two buttons as fractions of the screen, with the cast
	 * truncating. On a 1080x1920 screen the panel becomes 1032x716, the text gets a 422 px top
	 * margin, and each button becomes 300x91.
	 */
	private void init_grade_view() {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenWidth = metric.widthPixels;
		int screenHeight = metric.heightPixels;
		relativelayout_grade_004 = (RelativeLayout) this
				.findViewById(R.id.relativelayout_grade_004);
		ViewGroup.LayoutParams param_relativelayout_grade_004 = relativelayout_grade_004
				.getLayoutParams();
		param_relativelayout_grade_004.height = (int) (screenHeight * 0.373);
		param_relativelayout_grade_004.width = (int) (screenWidth * 0.956);
		relativelayout_grade_004.setLayoutParams(param_relativelayout_grade_004);
		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.push_bottom_in);
		relativelayout_grade_004.setAnimation(anim);
		anim.start();
		textview_grade_005 = (TextView) this
				.findViewById(R.id.textview_grade_005);
		// The cast requires the text view's parent to be a RelativeLayout; otherwise it throws
		// ClassCastException.
		RelativeLayout.LayoutParams param_textview_grade_005 = (RelativeLayout.LayoutParams) textview_grade_005
				.getLayoutParams();
		param_textview_grade_005.setMargins(0, (int) (screenHeight * 0.22), 0,
				0);
		textview_grade_005.setLayoutParams(param_textview_grade_005);
		button_grade_006 = (Button) this.findViewById(R.id.button_grade_006);
		ViewGroup.LayoutParams param_button_grade_006 = button_grade_006
				.getLayoutParams();
		param_button_grade_006.height = (int) (screenHeight * 0.0475);
		param_button_grade_006.width = (int) (screenWidth * 0.278);
		button_grade_006.setLayoutParams(param_button_grade_006);
		button_grade_007 = (Button) this.findViewById(R.id.button_grade_007);
		ViewGroup.LayoutParams param_button_grade_007 = button_grade_007
				.getLayoutParams();
		param_button_grade_007.height = (int) (screenHeight * 0.0475);
		param_button_grade_007.width = (int) (screenWidth * 0.278);
		button_grade_007.setLayoutParams(param_button_grade_007);
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.push_bottom_in);
		relativelayout_grade_004.setAnimation(animation);
		animation.start();
	}
	
	private void init_Data() {
		MainActivity.activity.relativelayout_main_001.setVisibility(View.INVISIBLE);
		MainActivity.activity.relativelayout_main_027.setVisibility(View.VISIBLE);
		String staffgrade = StaffService.getGradeName();
		// The message is a prefix string resource, then the grade name from StaffService, then a
		// suffix string resource.
		String gradeName = new StringBuilder(getString(R.string.textview_grade_001)).append(staffgrade).append(getString(R.string.textview_grade_002)).toString();
		textview_grade_005.setText(gradeName);
	}

	private void init_grade_share() {
		Frontia.init(this.getApplicationContext(), "YOUR_FRONTIA_API_KEY");
		mSocialShare = Frontia.getSocialShare();
		// The share UI is bound to this activity's context, while Frontia itself is initialised
		// with the application context.
		mSocialShare.setContext(this);
		mSocialShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(),"YOUR_WEIXIN_APP_ID");
		mImageContent.setTitle(getString(R.string.share_content_001));
		mImageContent.setContent(getString(R.string.share_content_002));
		mImageContent.setLinkUrl(getString(R.string.share_content_003));
		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_launcher);
		mImageContent.setImageData(bitmap);
	}
	
	private void OnClickListener(){
		button_grade_006.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				jump_grade_main();
				finish();
			}
		});
		button_grade_007.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				// The share call does not wait for a result: the code moves on and finishes this
				// activity right away. The outcome comes later through grade_weixin_Listener.
				mSocialShare.share(mImageContent,
						FrontiaAuthorization.MediaType.WEIXIN_TIMELINE
								.toString(), new grade_weixin_Listener(), true);
				jump_grade_main();
				finish();
			}
		});
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// The click sound plays for every key, not only Back.
		DefaultActivity.activity.show_mediasound(4);
		// Only the first Back event is handled here; repeats from a held key go to the default
		// handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) 
		{
			jump_grade_pick();
			return false;
		}
		else
		{
			return super.onKeyDown(keyCode, event); 
		}
	}
	
	private void jump_grade_pick(){
		Intent intent = new Intent(this, PickActivity.class);
		startActivity(intent);
		finish();
		MainActivity.activity.finish();
	}
	
	private void jump_grade_main(){
		// The MainActivity views are reset before its data is reloaded, so the grade panel is
		// hidden and its two text views are emptied first.
		jump_grade_clear();
		int suspectmain = PickService.getCurrentID();
		StaffService.updatepick(suspectmain);
		// The interstitial is shown only for IDs that are multiples of 7, e.g. 14 shows it and 15
		// does not.
		if(suspectmain%7 == 0){
			MainActivity.activity.show_mogo_Interstitial_main();
		}
		MainActivity.activity.init_main_data(suspectmain);
	}
	
	private void jump_grade_clear(){
		MainActivity.activity.relativelayout_main_001.setVisibility(View.VISIBLE);
		MainActivity.activity.relativelayout_main_027.setVisibility(View.INVISIBLE);
		MainActivity.activity.textview_main_028.setText("");
		MainActivity.activity.textview_main_029.setText("");
	}

	/**
	 * Turns the three share outcomes into toasts. Failure and cancel show the same message, and
	 * the error code and text are ignored.
	 */
	private class grade_weixin_Listener implements FrontiaSocialShareListener {
		@Override
		public void onSuccess() {
			jump_grade_weixin_success();
		}
		@Override
		public void onFailure(int errCode, String errMsg) {
			jump_grade_weixin_failure();
		}
		@Override
		public void onCancel() {
			jump_grade_weixin_cancel();
		}
	}

	public void jump_grade_weixin_failure() {
		Toast.makeText(this, getString(R.string.textview_share_002),
				Toast.LENGTH_SHORT).show();
	}

	public void jump_grade_weixin_success() {
		Toast.makeText(this, getString(R.string.textview_share_001),
				Toast.LENGTH_SHORT).show();
	}

	private void jump_grade_weixin_cancel() {
		Toast.makeText(this, getString(R.string.textview_share_002),
				Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onDestroy() {
		bitmap.recycle();
		super.onDestroy();
	}
}
