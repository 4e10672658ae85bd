/*
 * Drives a full-screen panel that also switches panels on MainActivity. onCreate sizes and
 * animates the views and wires the two buttons. Each onStart hides MainActivity's panel 001, shows
 * 027 and rebuilds the share content. Both buttons restore those panels, store the pick id to show
 * through StaffService, have MainActivity load it, and finish. Back instead opens PickActivity and
 * finishes both activities. The code depends on the static MainActivity.activity and
 * DefaultActivity.activity being set.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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
import com.baidu.frontia.api.FrontiaAuthorization.MediaType;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.pridator.bll.ExitApplication;
import com.pridator.dal.PickService;
import com.pridator.dal.StaffService;
import com.raldator.idiom.R;

public class CustomsActivity extends Activity {

	private Bitmap bitmap;
	private CustomsActivity activity;
	private RelativeLayout relativelayout_customs_004;
	private TextView textview_customs_005;
	private Button button_customs_006;
	private Button button_customs_007;
	private FrontiaSocialShare mSocialShare;
	/**
	 * Created once per instance. init_customs_share fills in its title, text, link and image on
	 * each start.
	 */
	private FrontiaSocialShareContent mImageContent = new FrontiaSocialShareContent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_customs);
		activity = this;
		ExitApplication.getInstance().addActivity(activity);
		init_customs_view();
		OnClickListener();
	}

	@Override
	protected void onStart() {
		init_customs_data();
		init_customs_share();
		super.onStart();
	}

	/**
	 * Sound 1 plays every time the window regains focus, not only on first display.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			DefaultActivity.activity.show_mediasound(1);
		}
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onResume() {
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onResume();
	}

	private void init_customs_view() {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenWidth = metric.widthPixels; // 屏幕宽度（像素）
		int screenHeight = metric.heightPixels;
		relativelayout_customs_004 = (RelativeLayout) findViewById(R.id.relativelayout_customs_004);
		LayoutParams param_relativelayout_customs_004 = relativelayout_customs_004.getLayoutParams();
		// On a 1080×1920 screen the panel is 1032×716 px (1080×0.956 = 1032.48 and 1920×0.373 =
		// 716.16, both truncated).
		param_relativelayout_customs_004.height = (int) (screenHeight * 0.373);
		param_relativelayout_customs_004.width = (int) (screenWidth * 0.956);
		relativelayout_customs_004.setLayoutParams(param_relativelayout_customs_004);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
		relativelayout_customs_004.setAnimation(anim);
		anim.start();
		textview_customs_005 = (TextView) findViewById(R.id.textview_customs_005);
		// The cast requires the text view's parent to be a RelativeLayout. The 22% top margin, 422
		// px on a 1920 px screen, places the text inside the 37.3% panel.
		RelativeLayout.LayoutParams param_textview_customs_005 = (RelativeLayout.LayoutParams) textview_customs_005.getLayoutParams();
		param_textview_customs_005.setMargins(0, (int) (screenHeight * 0.22), 0, 0);
		textview_customs_005.setLayoutParams(param_textview_customs_005);
		button_customs_006 = (Button) findViewById(R.id.button_customs_006);
		LayoutParams param_button_customs_006 = button_customs_006.getLayoutParams();
		// Both buttons share one size, 300×91 px on a 1080×1920 screen.
		param_button_customs_006.height = (int) (screenHeight * 0.0475);
		param_button_customs_006.width = (int) (screenWidth * 0.278);
		button_customs_006.setLayoutParams(param_button_customs_006);
		button_customs_007 = (Button) findViewById(R.id.button_customs_007);
		LayoutParams param_button_customs_007 = button_customs_007.getLayoutParams();
		param_button_customs_007.height = (int) (screenHeight * 0.0475);
		param_button_customs_007.width = (int) (screenWidth * 0.278);
		button_customs_007.setLayoutParams(param_button_customs_007);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
		relativelayout_customs_004.setAnimation(animation);
		animation.start();
	}

	private void init_customs_data() {
		// Changes MainActivity's views directly, so MainActivity.activity must already exist.
		// jump_customs_clear reverses these two calls.
		MainActivity.activity.relativelayout_main_001.setVisibility(View.INVISIBLE);
		MainActivity.activity.relativelayout_main_027.setVisibility(View.VISIBLE);
	}

	private void OnClickListener() {
		button_customs_006.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				jump_customs_main();
				finish();
			}
		});
		button_customs_007.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				// Starts the share with the content built in init_customs_share, then runs the
				// same continue path as the other button. The listener only shows toasts.
				mSocialShare.share(mImageContent, MediaType.WEIXIN_TIMELINE.toString(), new customs_weixin_Listener(),
						true);
				jump_customs_main();
				finish();
			}
		});
	}

	private void init_customs_share() {
		// Runs on every onStart, so Frontia is initialised and the launcher icon is decoded again
		// each time the activity starts.
		Frontia.init(this.getApplicationContext(), "YOUR_FRONTIA_API_KEY");
		mSocialShare = Frontia.getSocialShare();
		mSocialShare.setContext(this);
		mSocialShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(), "YOUR_WEIXIN_APP_ID");
		mImageContent.setTitle(getString(R.string.share_content_001));
		mImageContent.setContent(getString(R.string.share_content_002));
		mImageContent.setLinkUrl(getString(R.string.share_content_003));
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		mImageContent.setImageData(bitmap);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// As in AboutActivity, the sound plays for any key. Only the first back event opens
		// PickActivity, finishing both this activity and MainActivity.
		DefaultActivity.activity.show_mediasound(4);
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			jump_customs_pick();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 跳转到pick活动
	 * 
	 */
	private void jump_customs_pick() {
		Intent intent = new Intent(CustomsActivity.this, PickActivity.class);
		startActivity(intent);
		finish();
		MainActivity.activity.finish();
	}

    /**
     * 保存当前关卡并在主界面加载该关卡数据
     */
    private void jump_customs_main() {
    	// Restores MainActivity's panels first, so the loaded pick is shown on the visible panel.
    	jump_customs_clear();
    	int suspectmain;
		// A positive current count selects the current pick id; otherwise the first id is used.
		if (PickService.getCurrentCount() > 0) {
			suspectmain = PickService.getCurrentID();
		} else {
			suspectmain = PickService.getFirstID();
		}
		// Stored before MainActivity loads it, so a later StaffService.getStaffpick returns this
		// id.
		StaffService.updatepick(suspectmain);
		// The interstitial is shown only for ids that are multiples of 7, such as 7, 14 and 21,
		// before the main data reloads.
		if (suspectmain % 7 == 0) {
			MainActivity.activity.show_mogo_Interstitial_main();
		}
		MainActivity.activity.init_main_data(suspectmain);
	}
    
    private void jump_customs_clear() {
		MainActivity.activity.relativelayout_main_001.setVisibility(View.VISIBLE);
		MainActivity.activity.relativelayout_main_027.setVisibility(View.INVISIBLE);
	}

	/**
	 * Maps the three share outcomes to toasts. Failure and cancel show the same textview_share_002
	 * message.
	 */
	private class customs_weixin_Listener implements FrontiaSocialShareListener {

		public void onSuccess() {
			jump_customs_weixin_success();
		}

		public void onFailure(int errCode, String errMsg) {
			jump_customs_weixin_failure();
		}

		public void onCancel() {
			jump_customs_weixin_cancel();
		}
	}
	
	public void jump_customs_weixin_failure(){
		Toast.makeText(this, getString(R.string.textview_share_002), Toast.LENGTH_SHORT).show();
	}
	
	public void jump_customs_weixin_success(){
		Toast.makeText(this, getString(R.string.textview_share_001), Toast.LENGTH_SHORT).show();
	}
	
	private void jump_customs_weixin_cancel(){
		Toast.makeText(this, getString(R.string.textview_share_002), Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
