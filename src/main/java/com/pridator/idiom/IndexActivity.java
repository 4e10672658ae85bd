/*
 * Drives the home menu. Four screen-scaled buttons each play clip 4 and then open the pick screen,
 * resume MainActivity, show the MogoOffer wall, or open the about screen. Back has to be pressed
 * twice within two seconds to close the app: the first press shows a toast and sets isExit, and
 * mHandler clears it after 2000 ms. The offer wall is set up on each onStart and its points are
 * refreshed on each onResume. Any positive balance that arrives in updatePoint is added as gold
 * through StaffService and then spent on the wall, so it is not counted twice.
 */
package com.pridator.idiom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.adsmogo.offers.MogoOffer;
import com.adsmogo.offers.MogoOfferListCallback;
import com.adsmogo.offers.MogoOfferPointCallBack;
import com.pridator.bll.ExitApplication;
import com.pridator.dal.PickService;
import com.pridator.dal.StaffService;
import com.raldator.idiom.R;

@SuppressLint("UseSparseArrays")
public class IndexActivity extends Activity implements MogoOfferPointCallBack,
		MogoOfferListCallback {

	public static IndexActivity activity;
	/**
	 * True only between a first Back press and the delayed handler message that resets it.
	 */
	boolean isExit = false;
	private Button button_index_001;
	private Button button_index_002;
	private Button button_index_003;
	private Button button_index_004;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_index);
		activity = this;
		ExitApplication.getInstance().addActivity(activity);
		init_index_view();
		OnClickListener();
	}

	@Override
	protected void onStart() {
		init_mogo_wall_index();
		super.onStart();
	}

	private void OnClickListener() {
		button_index_001.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				jump_index_pick();
			}
		});
		button_index_002.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				jump_index_main();
			}
		});
		button_index_003.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				jump_index_wall();
			}
		});
		button_index_004.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				jump_index_about();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		DefaultActivity.activity.show_mediasound(4);
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			jump_index_exit();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isExit = false;
		}
	};

	private void jump_index_main() {
		int suspectmain;
		// Resumes at the current ID when PickService reports a count above zero; otherwise it
		// starts from the first ID. The choice is saved through StaffService.updatepick before
		// MainActivity starts.
		if (PickService.getCurrentCount() > 0) {
			suspectmain = PickService.getCurrentID();
		} else {
			suspectmain = PickService.getFirstID();
		}
		StaffService.updatepick(suspectmain);
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	private void jump_index_about() {
		Intent intent = new Intent(this, AboutActivity.class);
		startActivity(intent);
	}

	private void jump_index_pick() {
		Intent intent = new Intent(this, PickActivity.class);
		startActivity(intent);
	}

	private void jump_index_exit() {
		if (isExit == false) {
			isExit = true;
			Toast.makeText(getApplicationContext(),
					getString(R.string.textview_index_005), Toast.LENGTH_SHORT)
					.show();
			mHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			ExitApplication.getInstance().exit();
		}
	}

	/**
	 * Every button is 0.359 of the screen wide, 0.062 high and indented 0.337 of the width, e.g.
	 * 387x119 with a 363 px left margin on 1080x1920. Only the first button gets a top margin
	 * (0.56 of the height, 1075 px). The other three have top margin 0, so their vertical position
	 * comes from the layout.
	 */
	private void init_index_view() {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenWidth = metric.widthPixels;
		int screenHeight = metric.heightPixels;
		button_index_001 = (Button) this.findViewById(R.id.button_index_001);
		// Each cast requires the button's parent to be a RelativeLayout.
		RelativeLayout.LayoutParams param_button_index_001 = (RelativeLayout.LayoutParams) button_index_001
				.getLayoutParams();
		param_button_index_001.width = (int) (screenWidth * 0.359);
		param_button_index_001.height = (int) (screenHeight * 0.062);
		param_button_index_001.setMargins((int) (screenWidth * 0.337),
				(int) (screenHeight * 0.56), 0, 0);
		button_index_001.setLayoutParams(param_button_index_001);
		button_index_002 = (Button) this.findViewById(R.id.button_index_002);
		RelativeLayout.LayoutParams param_button_index_002 = (RelativeLayout.LayoutParams) button_index_002
				.getLayoutParams();
		param_button_index_002.width = (int) (screenWidth * 0.359);
		param_button_index_002.height = (int) (screenHeight * 0.062);
		param_button_index_002.setMargins((int) (screenWidth * 0.337), 0, 0, 0);
		button_index_002.setLayoutParams(param_button_index_002);
		button_index_003 = (Button) this.findViewById(R.id.button_index_003);
		RelativeLayout.LayoutParams param_button_index_003 = (RelativeLayout.LayoutParams) button_index_003
				.getLayoutParams();
		param_button_index_003.width = (int) (screenWidth * 0.359);
		param_button_index_003.height = (int) (screenHeight * 0.062);
		param_button_index_003.setMargins((int) (screenWidth * 0.337), 0, 0, 0);
		button_index_003.setLayoutParams(param_button_index_003);
		button_index_004 = (Button) this.findViewById(R.id.button_index_004);
		RelativeLayout.LayoutParams param_button_index_004 = (RelativeLayout.LayoutParams) button_index_004
				.getLayoutParams();
		param_button_index_004.width = (int) (screenWidth * 0.359);
		param_button_index_004.height = (int) (screenHeight * 0.062);
		param_button_index_004.setMargins((int) (screenWidth * 0.337), 0, 0, 0);
		button_index_004.setLayoutParams(param_button_index_004);
	}

	private void init_mogo_wall_index() {
		// Runs on every onStart, so initialisation and callback registration repeat each time the
		// screen becomes visible. addPointCallBack registers this activity as the receiver of
		// updatePoint.
		MogoOffer.init(activity ,"YOUR_MOGO_APP_KEY"); 
		MogoOffer.addPointCallBack(activity); 
		MogoOffer.setMogoOfferScoreVisible(false);
		MogoOffer.setMogoOfferListCallback(activity);
		MogoOffer.RefreshPoints(activity);
	}

	public void jump_index_wall() {
		MogoOffer.showOffer(activity);
	}

	@Override
	public void showOfferListDialog(Context context, String value, String[] values) {
	}

	@Override
	public void updatePoint(long point) {
		// Each positive balance is converted one for one, e.g. 50 points adds 50 gold and spends
		// 50 points. The long is narrowed to int, so only values up to Integer.MAX_VALUE carry
		// over unchanged.
		if(point > 0){
			DefaultActivity.activity.show_mediasound(5);
			StaffService.updategold((int)point);
			MogoOffer.spendPoints(activity,(int)point);
		}
	}
	@Override
	protected void onResume() {
		MogoOffer.RefreshPoints(activity);
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Releases the offer wall's hold on this activity before destruction.
		MogoOffer.clear(activity);
		super.onDestroy();
	}
}
