/*
 * Shows a hint dialog over the game screen that offers to reveal part of the answer for gold. On
 * each onStart it reads the hint count, gold balance, answer and suspectmain from the static
 * MainActivity.activity and prices the hint. It then wires the confirm button either to spend gold
 * through one of MainActivity's prompt methods, chosen by answer length, or to open the mall when
 * gold is short. Cancel just closes the dialog, while Back returns to PickActivity and also
 * finishes MainActivity. init_prompt_view must run first because it assigns the button and text
 * view that init_prompt_data uses.
 */
package com.pridator.idiom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.pridator.bll.ArgumentConfig;
import com.pridator.bll.ExitApplication;
import com.raldator.idiom.R;

public class PromptActivity extends Activity {

	private Button button_prompt_003;
	private Button button_prompt_004;
	private RelativeLayout relativelayout_prompt_001;

	private String answer;
	/**
	 * Copied from MainActivity on each start. It scales the price and is passed on plus one after
	 * a purchase.
	 */
	private int promptCount;
	private int promptGold;
	private int staffGold;
	private int suspectmain;

	private PromptActivity activity;
	private TextView textview_prompt_002;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_prompt);

		activity = this;
		ExitApplication.getInstance().addActivity(activity);

		//初始化控件
		init_prompt_view();

		//事件监听
		OnClickListener();
	}

	/**
	 * Data is read on every start rather than in onCreate, so the price and the confirm action
	 * follow MainActivity's current values.
	 */
	@Override
	protected void onStart() {
		//初始化数据
		init_prompt_data();
		super.onStart();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		if (hasFocus) {
			// Sound 2 plays whenever the dialog gains window focus, e.g. when it first appears.
			DefaultActivity.activity.show_mediasound(2);
		}
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onResume() {
		if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {  
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
		}  
		super.onResume();
	}

	private void init_prompt_data()
	{
		promptCount = MainActivity.activity.promptCount;
		staffGold = MainActivity.activity.staffGold;
		answer = MainActivity.activity.answer;
		suspectmain = MainActivity.activity.suspectmain;
		// The price grows linearly with promptCount: with a prompt_gold of 10 and a promptCount of
		// 3, the hint costs 30.
		promptGold = ArgumentConfig.prompt_gold * promptCount;

		// Exactly enough gold counts as enough. With a price of 30, a balance of 30 takes the
		// purchase branch and a balance of 25 takes the mall branch.
		if(staffGold >= promptGold)
		{
			String promptString = getString(R.string.textview_prompt_001) + promptGold + getString(R.string.textview_prompt_002);
			textview_prompt_002.setText(promptString);

			// Setting the listener here on each start replaces the one from any earlier start, so
			// the button always matches the latest branch.
			button_prompt_004.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					DefaultActivity.activity.show_mediasound(4);

					// Passes promptCount + 1 and the current price. The dialog finishes right
					// after, whether or not the answer length was handled.
					answerOfGoldOk(answer, suspectmain, promptCount + 1, promptGold);
					PromptActivity.this.finish();
				}
			});
		}
		else
		{
			String promptString = getString(R.string.textview_share_011);
			textview_prompt_002.setText(promptString);

			button_prompt_004.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					DefaultActivity.activity.show_mediasound(4);

					// With too little gold, the confirm button hands off to MainActivity's
					// answerOfMall and closes the dialog.
					MainActivity.activity.answerOfMall();
					PromptActivity.this.finish();
				}
			});
		}
	}

	private void answerOfGoldOk(String answer, int suspectmain, int promptCount, int promptGold)
	{
		//判断答案的文字个数
		switch (answer.length()) {
		case 2:
			MainActivity.activity.prompt_002(suspectmain, answer, promptCount, promptGold);
			break;
		case 3:
			MainActivity.activity.prompt_003(suspectmain, answer, promptCount, promptGold);
			break;
		case 4:
			MainActivity.activity.prompt_004(suspectmain, answer, promptCount, promptGold);
			break;
		case 5:
			MainActivity.activity.prompt_005(suspectmain, answer, promptCount, promptGold);
			break;
		case 6:
			MainActivity.activity.prompt_006(suspectmain, answer, promptCount, promptGold);
			break;
		case 7:
			MainActivity.activity.prompt_007(suspectmain, answer, promptCount, promptGold);
			break;
		case 8:
			MainActivity.activity.prompt_008(suspectmain, answer, promptCount, promptGold);
			break;
		default:
			break;
		}
	}

	private void OnClickListener() {

		button_prompt_003.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				DefaultActivity.activity.show_mediasound(4);

				// Cancel only closes the dialog and touches no gold or game state.
				PromptActivity.this.finish();
			}
		});
	}

	private void init_prompt_view() {

		//获取屏幕分辨率
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenWidth = metric.widthPixels;    
		int screenHeight = metric.heightPixels;  

		//初始化relativelayout_prompt_001控件属性
		relativelayout_prompt_001 = (RelativeLayout) findViewById(R.id.relativelayout_prompt_001);
		// Generic ViewGroup.LayoutParams is enough here because only width and height change. The
		// buttons below need the RelativeLayout cast to set margins.
		android.view.ViewGroup.LayoutParams param_relativelayout_prompt_001 = relativelayout_prompt_001.getLayoutParams();
		param_relativelayout_prompt_001.height = (int) (screenHeight * 0.368);
		param_relativelayout_prompt_001.width = (int) (screenWidth * 0.956);
		relativelayout_prompt_001.setLayoutParams(param_relativelayout_prompt_001);

		//初始化button_prompt_003控件属性
		button_prompt_003 = (Button) findViewById(R.id.button_prompt_003);
		LayoutParams param_button_prompt_003 = (LayoutParams) button_prompt_003.getLayoutParams();
		param_button_prompt_003.height = (int) (screenHeight * 0.052);
		param_button_prompt_003.width = (int) (screenWidth * 0.284);
		// Cancel sits 13.3% of the width in from the left and 3.4% of the height above the bottom,
		// e.g. 143 pixels in on a 1080-wide screen. Confirm mirrors it on the right.
		param_button_prompt_003.setMargins((int) (screenWidth * 0.133), 0, 0, (int) (screenHeight * 0.034));
		button_prompt_003.setLayoutParams(param_button_prompt_003);

		//初始化button_prompt_004控件属性
		button_prompt_004= (Button) findViewById(R.id.button_prompt_004);
		LayoutParams param_button_prompt_004 = (LayoutParams) button_prompt_004.getLayoutParams();
		param_button_prompt_004.height = (int) (screenHeight * 0.052);
		param_button_prompt_004.width = (int) (screenWidth * 0.284);
		param_button_prompt_004.setMargins(0, 0, (int) (screenWidth * 0.133), (int) (screenHeight * 0.034));
		button_prompt_004.setLayoutParams(param_button_prompt_004);

		//获取控件textview_prompt_002
		textview_prompt_002 = (TextView) findViewById(R.id.textview_prompt_002);

		// 加载动画
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
		// 启动动画
		relativelayout_prompt_001.setAnimation(anim);
		// The push_bottom_in animation is attached to the dialog panel and started while the views
		// are set up in onCreate.
		anim.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {//重写监听键盘按键事件方法

		DefaultActivity.activity.show_mediasound(4);

		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {//确定按下的是back键

			// Back opens PickActivity and returns false without calling super for this key.
			jump_prompt_pick();

			return false;

		} else {

			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 跳转到 pick界面
	 */
	private void jump_prompt_pick()
	{
		Intent intent = new Intent(this, PickActivity.class);
		startActivity(intent);
		PromptActivity.this.finish();
		// Finishing MainActivity as well closes the game screen underneath, so the user lands on
		// the pick screen.
		MainActivity.activity.finish();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}
}
