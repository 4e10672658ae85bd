/*
 * Runs one word puzzle: it shows the current pick's picture and number, a grid of candidate
 * characters, and two to eight answer slot buttons, one per character of the answer. A grid tap
 * copies that cell's text into the first empty slot and hides the cell. When every active slot
 * holds an index, the joined text is compared with the answer: a match colors the slots and
 * records the pass, a mismatch turns them red and sets isTrue to false. The next grid tap or hint
 * then clears every slot a hint did not fill. Hints fill slots with the correct character, disable
 * them, and save all slot indexes through ArgumentDemo so onWindowFocusChanged can restore them.
 * The activity also hosts banner, interstitial and offer-wall ads, and turns offer-wall points
 * into staff gold.
 */
package com.pridator.idiom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.listener.AdsMogoListener;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;
import com.adsmogo.interstitial.AdsMogoInterstitialManager;
import com.adsmogo.offers.MogoOffer;
import com.adsmogo.offers.MogoOfferListCallback;
import com.adsmogo.offers.MogoOfferPointCallBack;
import com.pridator.bll.ArgumentDemo;
import com.pridator.bll.ExitApplication;
import com.pridator.dal.PickService;
import com.pridator.dal.PromptService;
import com.pridator.dal.StaffService;
import com.pridator.dal.SusPectService;
import com.pridator.model.Pick;
import com.pridator.model.Prompt;
import com.pridator.model.Staff;
import com.raldator.idiom.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the offer-wall point and list callbacks and the banner listener itself. The
 * interstitial listener is a separate anonymous field near the end of the class.
 */
public class MainActivity extends Activity implements MogoOfferPointCallBack,
MogoOfferListCallback,AdsMogoListener{
	/**
	 * Public static handle to the latest instance, assigned in onCreate. It is passed to MogoOffer
	 * and ArgumentDemo calls, and read by the interstitial listener's onInterstitialGetView.
	 */
	public static MainActivity activity;
	/**
	 * Empty after load_reset until load_pick sets it. Its length picks which slots, listeners and
	 * per-length methods are used, and every slot tap and grid tap reads it at the moment of the
	 * tap.
	 */
	public  String answer;  //答案
	/**
	 * Grid position i shows pickItem.get(i), because loadword_main_answer builds one cell per item
	 * in list order. The slot indexes in answer_001 to answer_008 are positions in this list.
	 */
	private ArrayList<String> pickItem;   //所有项
	/**
	 * Opens PickActivity; see OnClickListener.
	 */
	private Button button_main_002;
	/**
	 * Public, and also returned as the view from the interstitial listener's
	 * onInterstitialGetView.
	 */
	public RelativeLayout relativelayout_main_001;
	private TextView textview_main_003;
	/**
	 * textview_main_004 to textview_main_007 show the pick's thousand, hundred, ten and single
	 * values, set by load_pick.
	 */
	private TextView textview_main_004;
	private TextView textview_main_005;
	private TextView textview_main_006;
	private TextView textview_main_007;
	private TextView textview_main_008;
	/**
	 * Shows the staff's gold from load_staff, which also runs again when offer-wall points arrive.
	 */
	private TextView textview_main_009;
	/**
	 * Shows the pick's riddle bitmap, loaded from assets by ArgumentDemo.
	 */
	private ImageView imageview_main_011;
	private RelativeLayout relativelayout_main_012;
	/**
	 * Shows a bitmap chosen from the staff record through ArgumentDemo.getGradeFromAssetsFile.
	 */
	private ImageView imageview_main_013;
	/**
	 * button_main_014 opens the offer wall, 015 opens PromptActivity and 016 opens ShareActivity.
	 * While PromptActivity or ShareActivity is open, the matching button stays disabled until
	 * focus returns.
	 */
	private Button button_main_014;
	private Button button_main_015;
	private Button button_main_016;
	/**
	 * The answer slots in order are button_main_018, 019, 020, 021, 023, 024, 025 and 026. Slot k
	 * pairs with answer_00k and btn_answer_00k. button_main_022 does not exist; that id belongs to
	 * the grid.
	 */
	private Button button_main_018;
	private Button button_main_019;
	private Button button_main_020;
	private Button button_main_021;
	/**
	 * Candidate grid with eight columns. Its child views are hidden and shown by position as
	 * characters move into and out of slots.
	 */
	private GridView gridView_main_022;
	private Button button_main_023;
	private Button button_main_024;
	private Button button_main_025;
	private Button button_main_026;
	/**
	 * Set INVISIBLE in init_main_view. Along with textview_main_028 and textview_main_029 it is
	 * public and sized here, but this class never fills it or shows it.
	 */
	public  RelativeLayout relativelayout_main_027;
	public TextView textview_main_028;
	public TextView textview_main_029;
	
	/**
	 * A value of -1 means the slot is empty. Any other value is the pickItem/grid position whose
	 * cell is hidden while the slot holds it. Check methods compare only when every active slot is
	 * non -1.
	 */
	private int answer_001 = -1; // 米表选中是的答案1编号
	private int answer_002 = -1; // 米表选中是的答案2编号
	private int answer_003 = -1; // 米表选中是的答案3编号
	private int answer_004 = -1; // 米表选中是的答案4编号
	private int answer_005 = -1; // 米表选中是的答案5编号
	private int answer_006 = -1; // 米表选中是的答案6编号
	private int answer_007 = -1; // 米表选中是的答案7编号
	private int answer_008 = -1; // 米表选中是的答案8编号

	/**
	 * A true flag marks a slot filled and disabled by a hint. Clearing after a wrong answer skips
	 * such slots, and a hint never picks one again. load_reset sets all of them back to false.
	 */
	private boolean btn_answer_001 = false; // 如果是提示的话为true 操作的false
	private boolean btn_answer_002 = false;
	private boolean btn_answer_003 = false;
	private boolean btn_answer_004 = false;
	private boolean btn_answer_005 = false;
	private boolean btn_answer_006 = false;
	private boolean btn_answer_007 = false;
	private boolean btn_answer_008 = false;
	/**
	 * The id of the pick on screen. It comes from StaffService.getStaffpick in onStart and is used
	 * to load the pick and its stored prompt, and to record the pass.
	 */
	public int suspectmain; // 存入所有变量
	/**
	 * Reset to 1 for each pick, then replaced by the stored prompt count in load_pickprompt when a
	 * prompt record exists.
	 */
	public int promptCount = 1; // 提示次数
	/**
	 * Cleared to 0 by load_reset and then set from the staff record in load_staff.
	 */
	public int staffGold;
	/**
	 * Only answer_no sets this to false. While it is false, the next grid tap or hint first runs
	 * prompt_clear_00N to empty every non-hint slot. answer_ok and answer_df set it back to true.
	 */
	private boolean isTrue = true; // 对错
	
	/**
	 * Binds and sizes the views and wires the fixed buttons, but loads no puzzle data; that
	 * happens in onStart so it repeats each time the activity comes back.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws, so these two
		// window calls stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏
		setContentView(R.layout.activity_main);
		// Set before the calls below because ExitApplication and the asset loaders in load_pick
		// receive this static field.
		activity = this;
		ExitApplication.getInstance().addActivity(activity); 
		// Must run before OnClickListener and before any data load, because those use the view
		// fields it assigns.
		init_main_view();   //声明控件
		// Wires only the four fixed buttons. Slot and grid listeners depend on the answer length
		// and are bound per pick from load_pick.
		OnClickListener();
		/*---------------AdsMogoLayout初始化banner数据--------------*/
		init_mogo_banner_main();
	}
	/**
	 * Runs on first launch and whenever the activity comes back from another screen. It reloads
	 * the staff's current pick from scratch, so slot progress that was not saved as a hint is
	 * discarded.
	 */
	@Override
	protected void onStart() {
		/*--------------开始初始化数据加载数据---------------*/
		int pickId = StaffService.getStaffpick();
		// Loads the pick before the ad setup below. The focus callback that restores hints runs
		// after onStart, once answer and pickItem are already set.
		init_main_data(pickId);
		/*---------------AdsMogoLayout初始化插屏数据--------------*/
		init_mogo_Interstitial_main();
		/*---------------AdsMogoLayout初始化积分墙数据--------------*/
		init_mogo_wall_main();
		// super.onStart is called after the data and ad setup rather than first.
		super.onStart();
	}
	/**
	 * Adds a banner AdsMogoLayout, created with the app key string, on top of the content. It is
	 * anchored bottom and horizontally centered with no bottom margin, and this activity is its
	 * listener.
	 */
	private  void init_mogo_banner_main(){
		AdsMogoLayout adsMogoLayoutCode=new AdsMogoLayout(this, "YOUR_ADSMOGO_APP_KEY");
		FrameLayout.LayoutParams  params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		 //设置下方距离
		params.bottomMargin=0;
		// The listener methods implemented further down are all empty, apart from onCloseAd
		// returning false.
		adsMogoLayoutCode.setAdsMogoListener(this);
		//声明广告位置
		 params.gravity=Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
		//添加进界面
		addContentView(adsMogoLayoutCode, params);
	}
	/**
	 * Refreshes offer-wall points on each resume, so points earned while away reach updatePoint.
	 */
	@Override
	protected void onResume() {
		MogoOffer.RefreshPoints(activity);
		// Forces portrait whenever another orientation was requested. The screen-fraction sizing
		// in init_main_view assumes portrait width and height.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
		super.onResume();
	}
	/**
	 * Runs when the window gains focus, including the first time after onStart and each time
	 * PromptActivity or ShareActivity closes. It reapplies any saved hints and re-enables the
	 * prompt and share buttons that were disabled when those screens opened.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			// 加载提示内容
			Prompt prompt = PromptService.getPickId(suspectmain);
			// PromptService may return null when the pick has no stored prompt; load_pickprompt
			// then does nothing.
			load_pickprompt(prompt);
			// Without these two calls the buttons would stay disabled after the first tap, because
			// answerOfPrompt and answerOfShare disable them.
			button_main_015.setEnabled(true);
			button_main_016.setEnabled(true);
		}
		super.onWindowFocusChanged(hasFocus);
	}
	/**
	 * The order matters: load_reset clears the slot state from the previous pick, load_pick then
	 * binds listeners and the grid for the new answer length, and load_staff sets gold last,
	 * because load_reset zeroes staffGold.
	 */
	public void init_main_data(int pickId) {
		suspectmain = pickId;
		// 初始化reset
		load_reset();
		// 加载本题信息
		Pick pick = PickService.getById(suspectmain);
		load_pick(pick);
		// 加载个人信息
		Staff staff = StaffService.getById();
		load_staff(staff);
	}

	/**
	 * Returns every slot to empty, visible, enabled and default-colored, and clears all slot
	 * indexes and hint flags. This undoes what the per-length listeners, hints and checks changed
	 * for the previous pick.
	 */
	private void load_reset() {
		answer = "";
		// Replaced again by the pick's item list in load_pick.
		pickItem = new ArrayList<String>();
		pickItem.clear();
		// 重置题目
		button_main_018.setText("");
		button_main_019.setText("");
		button_main_020.setText("");
		button_main_021.setText("");
		button_main_023.setText("");
		button_main_024.setText("");
		button_main_025.setText("");
		button_main_026.setText("");

		// Needed because OnClickListener_00N sets unused slots to GONE. Without this, a
		// four-character pick after a two-character pick would keep slots three and four hidden.
		button_main_018.setVisibility(View.VISIBLE);
		button_main_019.setVisibility(View.VISIBLE);
		button_main_020.setVisibility(View.VISIBLE);
		button_main_021.setVisibility(View.VISIBLE);
		button_main_023.setVisibility(View.VISIBLE);
		button_main_024.setVisibility(View.VISIBLE);
		button_main_025.setVisibility(View.VISIBLE);
		button_main_026.setVisibility(View.VISIBLE);

		// The same default text color that answer_df applies, undoing red or success colors left
		// from a check on the previous pick.
		button_main_018.setTextColor(Color.rgb(241, 241, 241));
		button_main_019.setTextColor(Color.rgb(241, 241, 241));
		button_main_020.setTextColor(Color.rgb(241, 241, 241));
		button_main_021.setTextColor(Color.rgb(241, 241, 241));
		button_main_023.setTextColor(Color.rgb(241, 241, 241));
		button_main_024.setTextColor(Color.rgb(241, 241, 241));
		button_main_025.setTextColor(Color.rgb(241, 241, 241));
		button_main_026.setTextColor(Color.rgb(241, 241, 241));

		// Re-enables the slots that button_prompt_00N disabled for hints on the previous pick.
		button_main_018.setEnabled(true);
		button_main_019.setEnabled(true);
		button_main_020.setEnabled(true);
		button_main_021.setEnabled(true);
		button_main_023.setEnabled(true);
		button_main_024.setEnabled(true);
		button_main_025.setEnabled(true);
		button_main_026.setEnabled(true);

		// Grid cell visibility is not touched here; load_pick installs a new adapter for the new
		// item list.
		answer_001 = -1;
		answer_002 = -1;
		answer_003 = -1;
		answer_004 = -1;
		answer_005 = -1;
		answer_006 = -1;
		answer_007 = -1;
		answer_008 = -1;

		// With these flags false, hints and wrong-answer clears treat every slot as a normal
		// player slot again.
		btn_answer_001 = false;
		btn_answer_002 = false;
		btn_answer_003 = false;
		btn_answer_004 = false;
		btn_answer_005 = false;
		btn_answer_006 = false;
		btn_answer_007 = false;
		btn_answer_008 = false;

		// isTrue is not reset here, but the answer_df call at the end of loadword_main_answer sets
		// it back to true for the new pick.
		promptCount = 1;
		staffGold = 0;
	}

	/**
	 * Fills the pick display, stores answer and items, binds the per-length slot and grid
	 * listeners, then builds the grid. Example: an answer of length 4 runs OnClickListener_004,
	 * which hides slots 023 to 026 and binds 018 to 021.
	 */
	private void load_pick(Pick pick) {
		// Each value is an int converted to text for its own TextView.
		textview_main_004.setText(String.valueOf(pick.getThousand()));
		textview_main_005.setText(String.valueOf(pick.getHundred()));
		textview_main_006.setText(String.valueOf(pick.getTen()));
		textview_main_007.setText(String.valueOf(pick.getSingle()));

		// The riddle bitmap is loaded by ArgumentDemo from assets, using the activity and the
		// pick's riddle value.
		imageview_main_011.setImageBitmap(ArgumentDemo
				.getPickFromAssetsFile(activity, pick.getRiddle()));

		// Trimmed so that leading or trailing spaces do not change the slot count or the
		// comparison in check_answer_00N.
		answer = pick.getAnswer().trim().toString();
		pickItem = pick.getItem();
		// A length outside 2 to 8 binds no slot or grid listener, so taps on the grid and slots do
		// nothing for that pick.
		switch (answer.length()) {
		case 2:
			OnClickListener_002();
			break;
		case 3:
			OnClickListener_003();
			break;
		case 4:
			OnClickListener_004();
			break;
		case 5:
			OnClickListener_005();
			break;
		case 6:
			OnClickListener_006();
			break;
		case 7:
			OnClickListener_007();
			break;
		case 8:
			OnClickListener_008();
			break;
		// No slot is hidden in this case either, so all eight slots stay visible and empty.
		default:
			break;
		}
		// Grid items are taken from pickItem as stored; loadword_main_answer trims each item's
		// text only for display.
		loadword_main_answer(gridView_main_022, pickItem, answer.length());
	}

	/**
	 * Public and also called from updatePoint after offer-wall points are added, so the gold text
	 * and staffGold follow the stored staff record.
	 */
	public void load_staff(Staff staff) {
		textview_main_009.setText(String.valueOf(staff.getGold()));
		imageview_main_013.setImageBitmap(ArgumentDemo
				.getGradeFromAssetsFile(activity, staff.getRiddle()));
		// Kept in step with the gold text shown in textview_main_009.
		staffGold = staff.getGold();
	}

	/**
	 * Restores saved hints: takes the stored prompt count and passes only as many stored slot
	 * indexes as the answer has characters to load_prompt_00N. A null prompt, or a length outside
	 * 2 to 8, changes nothing.
	 */
	private void load_pickprompt(Prompt prompt) {
		// 题目编号、提示次数、提示计数、被选中一，被选中二，被选中三，被选中四，被选中五，被选中六，被选中七，被选中八，
		if (prompt != null) {
			// Overwrites the default of 1 from load_reset with the stored count.
			promptCount = prompt.getPromptcount();
			// The prompt record holds eight slot indexes; only the first answer.length() of them
			// are used.
			switch (answer.length()) {
			case 2:
				load_prompt_002(pickItem, answer.length(),
						prompt.getPromptone(), prompt.getPrompttwo());
				break;
			case 3:
				load_prompt_003(pickItem, answer.length(),
						prompt.getPromptone(), prompt.getPrompttwo(),
						prompt.getPromptthree());
				break;
			case 4:
				load_prompt_004(pickItem, answer.length(),
						prompt.getPromptone(), prompt.getPrompttwo(),
						prompt.getPromptthree(), prompt.getPromptfour());
				break;
			case 5:
				load_prompt_005(pickItem, answer.length(),
						prompt.getPromptone(), prompt.getPrompttwo(),
						prompt.getPromptthree(), prompt.getPromptfour(),
						prompt.getPromptfive());
				break;
			case 6:
				load_prompt_006(pickItem, answer.length(),
						prompt.getPromptone(), prompt.getPrompttwo(),
						prompt.getPromptthree(), prompt.getPromptfour(),
						prompt.getPromptfive(), prompt.getPromptsix());
				break;
			case 7:
				load_prompt_007(pickItem, answer.length(),
						prompt.getPromptone(), prompt.getPrompttwo(),
						prompt.getPromptthree(), prompt.getPromptfour(),
						prompt.getPromptfive(), prompt.getPromptsix(),
						prompt.getPromptseven());
				break;
			case 8:
				load_prompt_008(pickItem, answer.length(),
						prompt.getPromptone(), prompt.getPrompttwo(),
						prompt.getPromptthree(), prompt.getPromptfour(),
						prompt.getPromptfive(), prompt.getPromptsix(),
						prompt.getPromptseven(), prompt.getPrompteight());
				break;
			}
		}
	}

	/**
	 * Sizes each view as a fixed fraction of the screen in pixels, and sets up the grid. The int
	 * casts truncate. Example on a 1080 by 1920 screen: relativelayout_main_001 gets height
	 * (int)(1920 × 0.080) = 153.
	 */
	private void init_main_view() {
		// 获取屏幕宽高
		DisplayMetrics metric = new DisplayMetrics();
		// Reads the display metrics through the default display, so the fractions below are based
		// on the full screen size.
		this.getWindowManager().getDefaultDisplay().getMetrics(metric); // 获取屏幕解析度
		int screenWidth = metric.widthPixels; // 屏幕宽度（像素）
		int screenHeight = metric.heightPixels; // 屏幕高度（像素）
		// 声明控件

		relativelayout_main_001 = (RelativeLayout) findViewById(R.id.relativelayout_main_001);
		ViewGroup.LayoutParams param_relativelayout_main_001 = relativelayout_main_001
				.getLayoutParams();
		// Only the height is overridden; the width stays as the layout resource defines it.
		param_relativelayout_main_001.height = (int) (screenHeight * 0.080);
		relativelayout_main_001.setLayoutParams(param_relativelayout_main_001);

		button_main_002 = (Button) findViewById(R.id.button_main_002);
		ViewGroup.LayoutParams param_button_main_002 = button_main_002
				.getLayoutParams();
		param_button_main_002.width = (int) (screenWidth * 0.245);
		param_button_main_002.height = (int) (screenHeight * 0.054);
		button_main_002.setLayoutParams(param_button_main_002);

		textview_main_003 = (TextView) findViewById(R.id.textview_main_003);
		ViewGroup.LayoutParams param_textview_main_003 = textview_main_003
				.getLayoutParams();
		param_textview_main_003.width = (int) (screenWidth * 0.068);
		param_textview_main_003.height = (int) (screenHeight * 0.045);
		textview_main_003.setLayoutParams(param_textview_main_003);

		textview_main_004 = (TextView) findViewById(R.id.textview_main_004);
		ViewGroup.LayoutParams param_textview_main_004 = textview_main_004
				.getLayoutParams();
		param_textview_main_004.width = (int) (screenWidth * 0.068);
		param_textview_main_004.height = (int) (screenHeight * 0.045);
		textview_main_004.setLayoutParams(param_textview_main_004);

		textview_main_005 = (TextView) findViewById(R.id.textview_main_005);
		ViewGroup.LayoutParams param_textview_main_005 = textview_main_005
				.getLayoutParams();
		param_textview_main_005.width = (int) (screenWidth * 0.068);
		param_textview_main_005.height = (int) (screenHeight * 0.045);
		textview_main_005.setLayoutParams(param_textview_main_005);

		textview_main_006 = (TextView) findViewById(R.id.textview_main_006);
		ViewGroup.LayoutParams param_textview_main_006 = textview_main_006
				.getLayoutParams();
		param_textview_main_006.width = (int) (screenWidth * 0.068);
		param_textview_main_006.height = (int) (screenHeight * 0.045);
		textview_main_006.setLayoutParams(param_textview_main_006);

		textview_main_007 = (TextView) findViewById(R.id.textview_main_007);
		ViewGroup.LayoutParams param_textview_main_007 = textview_main_007
				.getLayoutParams();
		param_textview_main_007.width = (int) (screenWidth * 0.068);
		param_textview_main_007.height = (int) (screenHeight * 0.045);
		textview_main_007.setLayoutParams(param_textview_main_007);

		textview_main_008 = (TextView) findViewById(R.id.textview_main_008);
		ViewGroup.LayoutParams param_textview_main_008 = textview_main_008
				.getLayoutParams();
		param_textview_main_008.width = (int) (screenWidth * 0.068);
		param_textview_main_008.height = (int) (screenHeight * 0.045);
		textview_main_008.setLayoutParams(param_textview_main_008);

		textview_main_009 = (TextView) findViewById(R.id.textview_main_009);
		ViewGroup.LayoutParams param_textview_main_009 = textview_main_009
				.getLayoutParams();
		param_textview_main_009.width = (int) (screenWidth * 0.272);
		param_textview_main_009.height = (int) (screenHeight * 0.063);
		textview_main_009.setLayoutParams(param_textview_main_009);

		imageview_main_011 = (ImageView) findViewById(R.id.imageview_main_011);
		ViewGroup.LayoutParams param_imageview_main_011 = imageview_main_011
				.getLayoutParams();
		param_imageview_main_011.width = (int) (screenWidth * 0.738);
		param_imageview_main_011.height = (int) (screenHeight * 0.325);
		imageview_main_011.setLayoutParams(param_imageview_main_011);

		relativelayout_main_012 = (RelativeLayout) findViewById(R.id.relativelayout_main_012);
		ViewGroup.LayoutParams param_relativelayout_main_012 = relativelayout_main_012
				.getLayoutParams();
		param_relativelayout_main_012.width = (int) (screenWidth * 0.256);
		param_relativelayout_main_012.height = (int) (screenHeight * 0.315);
		relativelayout_main_012.setLayoutParams(param_relativelayout_main_012);

		imageview_main_013 = (ImageView) findViewById(R.id.imageview_main_013);
		ViewGroup.LayoutParams param_imageview_main_013 = imageview_main_013
				.getLayoutParams();
		param_imageview_main_013.width = (int) (screenWidth * 0.256);
		param_imageview_main_013.height = (int) (screenHeight * 0.097);
		imageview_main_013.setLayoutParams(param_imageview_main_013);

		button_main_014 = (Button) findViewById(R.id.button_main_014);
		ViewGroup.LayoutParams param_button_main_014 = button_main_014
				.getLayoutParams();
		param_button_main_014.width = (int) (screenWidth * 0.237);
		param_button_main_014.height = (int) (screenHeight * 0.058);
		button_main_014.setLayoutParams(param_button_main_014);

		button_main_015 = (Button) findViewById(R.id.button_main_015);
		ViewGroup.LayoutParams param_button_main_015 = button_main_015
				.getLayoutParams();
		param_button_main_015.width = (int) (screenWidth * 0.237);
		param_button_main_015.height = (int) (screenHeight * 0.058);
		button_main_015.setLayoutParams(param_button_main_015);

		button_main_016 = (Button) findViewById(R.id.button_main_016);
		ViewGroup.LayoutParams param_button_main_016 = button_main_016
				.getLayoutParams();
		param_button_main_016.width = (int) (screenWidth * 0.237);
		param_button_main_016.height = (int) (screenHeight * 0.058);
		button_main_016.setLayoutParams(param_button_main_016);

		button_main_018 = (Button) findViewById(R.id.button_main_018);
		ViewGroup.LayoutParams param_button_main_018 = button_main_018
				.getLayoutParams();
		// Example on a 1080 by 1920 screen: width (int)(1080 × 0.1125) = 121 and height (int)(1920
		// × 0.063) = 120. Slots 019, 020 and 023 to 026 use the same fractions.
		param_button_main_018.width = (int) (screenWidth * 0.1125);
		param_button_main_018.height = (int) (screenHeight * 0.063);
		button_main_018.setLayoutParams(param_button_main_018);

		button_main_019 = (Button) findViewById(R.id.button_main_019);
		ViewGroup.LayoutParams param_button_main_019 = button_main_019
				.getLayoutParams();
		param_button_main_019.width = (int) (screenWidth * 0.1125);
		param_button_main_019.height = (int) (screenHeight * 0.063);
		button_main_019.setLayoutParams(param_button_main_019);

		button_main_020 = (Button) findViewById(R.id.button_main_020);
		ViewGroup.LayoutParams param_button_main_020 = button_main_020
				.getLayoutParams();
		param_button_main_020.width = (int) (screenWidth * 0.1125);
		param_button_main_020.height = (int) (screenHeight * 0.063);
		button_main_020.setLayoutParams(param_button_main_020);

		button_main_021 = (Button) findViewById(R.id.button_main_021);
		ViewGroup.LayoutParams param_button_main_021 = button_main_021
				.getLayoutParams();
		// The fourth slot uses 10% of the screen width instead of the 11.25% of the other slots.
		param_button_main_021.width = (int) (screenWidth * 0.100);
		param_button_main_021.height = (int) (screenHeight * 0.063);
		button_main_021.setLayoutParams(param_button_main_021);

		// Only the selector, the column count and the side margins are set; the grid keeps its
		// height from the layout.
		gridView_main_022 = (GridView) findViewById(R.id.gridView_main_022);

		gridView_main_022.setSelector(new ColorDrawable(Color.TRANSPARENT));// 去掉GridView选中时的黄色背景
		// Eight columns. For example, 24 candidate items fill three rows.
		gridView_main_022.setNumColumns(8); // 设置每行列数

		// This cast needs the grid's parent in activity_main to be a RelativeLayout; any other
		// parent type throws ClassCastException here.
		RelativeLayout.LayoutParams param_gridView_main_022 = (RelativeLayout.LayoutParams) gridView_main_022
				.getLayoutParams();
		param_gridView_main_022.setMargins((int) (screenWidth * 0.015), 0,
				(int) (screenWidth * 0.015), 0);
		gridView_main_022.setLayoutParams(param_gridView_main_022);

		button_main_023 = (Button) findViewById(R.id.button_main_023);
		ViewGroup.LayoutParams param_button_main_023 = button_main_023
				.getLayoutParams();
		param_button_main_023.width = (int) (screenWidth * 0.1125);
		param_button_main_023.height = (int) (screenHeight * 0.063);
		button_main_023.setLayoutParams(param_button_main_023);

		button_main_024 = (Button) findViewById(R.id.button_main_024);
		ViewGroup.LayoutParams param_button_main_024 = button_main_024
				.getLayoutParams();
		param_button_main_024.width = (int) (screenWidth * 0.1125);
		param_button_main_024.height = (int) (screenHeight * 0.063);
		button_main_024.setLayoutParams(param_button_main_024);

		button_main_025 = (Button) findViewById(R.id.button_main_025);
		ViewGroup.LayoutParams param_button_main_025 = button_main_025
				.getLayoutParams();
		param_button_main_025.width = (int) (screenWidth * 0.1125);
		param_button_main_025.height = (int) (screenHeight * 0.063);
		button_main_025.setLayoutParams(param_button_main_025);

		button_main_026 = (Button) findViewById(R.id.button_main_026);
		ViewGroup.LayoutParams param_button_main_026 = button_main_026
				.getLayoutParams();
		param_button_main_026.width = (int) (screenWidth * 0.1125);
		param_button_main_026.height = (int) (screenHeight * 0.063);
		button_main_026.setLayoutParams(param_button_main_026);

		relativelayout_main_027 = (RelativeLayout) findViewById(R.id.relativelayout_main_027);
		ViewGroup.LayoutParams param_relativelayout_main_027 = relativelayout_main_027
				.getLayoutParams();
		param_relativelayout_main_027.height = (int) (screenHeight * 0.080);
		relativelayout_main_027.setLayoutParams(param_relativelayout_main_027);
		// Hidden at start; this class never makes it visible again.
		relativelayout_main_027.setVisibility(View.INVISIBLE);

		textview_main_028 = (TextView) findViewById(R.id.textview_main_028);
		ViewGroup.LayoutParams param_textview_main_028 = textview_main_028
				.getLayoutParams();
		param_textview_main_028.height = (int) (screenHeight * 0.060);
		param_textview_main_028.width = (int) (screenWidth * 0.200);
		textview_main_028.setLayoutParams(param_textview_main_028);

		textview_main_029 = (TextView) findViewById(R.id.textview_main_029);
		ViewGroup.LayoutParams param_textview_main_029 = textview_main_029
				.getLayoutParams();
		param_textview_main_029.height = (int) (screenHeight * 0.060);
		param_textview_main_029.width = (int) (screenWidth * 0.800);
		textview_main_029.setLayoutParams(param_textview_main_029);
	}

	/**
	 * Binds the four buttons that do not depend on the pick. Each tap first calls
	 * DefaultActivity.activity.show_mediasound(4), so DefaultActivity's static activity must be
	 * set before any tap.
	 */
	private void OnClickListener() {
		// Opens PickActivity without finishing this activity; the pick is reloaded in onStart when
		// the activity comes back.
		button_main_002.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				jump_main_pick();
			}
		});
		// Opens the offer wall through answerOfMall.
		button_main_014.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				answerOfMall();
			}
		});
		// answerOfPrompt disables this button until onWindowFocusChanged enables it again.
		button_main_015.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				answerOfPrompt();

			}
		});
		// Opens ShareActivity through answerOfShare.
		button_main_016.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				answerOfShare();
			}
		});

	}

	// 二字词语
	private void OnClickListener_002() {

		// Two-character setup: hides slots three to eight, binds the two slot buttons and the
		// grid. The listeners read the fields answer_001, answer_002 and answer when tapped, not
		// when bound, so they see later changes.
		button_main_020.setVisibility(View.GONE);
		button_main_021.setVisibility(View.GONE);
		button_main_023.setVisibility(View.GONE);
		button_main_024.setVisibility(View.GONE);
		button_main_025.setVisibility(View.GONE);
		button_main_026.setVisibility(View.GONE);
		// Tapping a filled slot gives its character back to the grid. Slots filled by hints are
		// disabled, so this cannot fire for them.
		button_main_018.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_001(answer_001, answer.length());
			}
		});
		button_main_019.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_002(answer_002, answer.length());
			}
		});
		// Replaces any grid listener left from an earlier pick, so only the current length's logic
		// runs.
		gridView_main_022
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						DefaultActivity.activity.show_mediasound(4);
						// Runs before the slot is chosen. After a wrong full answer, the non-hint
						// slots are emptied first, so the tapped character starts a new attempt in
						// the first free slot.
						prompt_clear_002(answer.length());
						// The target slot is found from the slot text, not from answer_00N.
						// Example: slot one holds a hint and slot two is empty, so the tap fills
						// slot two. If both slots already have text, no slot changes and the check
						// below runs again.
						if (button_main_018.getText().toString().equals("")) {
							answer_001 = arg2;
							button_item_001(answer_001, pickItem);
						} else if (button_main_019.getText().toString()
								.equals("")) {
							answer_002 = arg2;
							button_item_002(answer_002, pickItem);
						}
						// Called on every tap; the comparison happens only once both indexes are
						// non -1.
						check_answer_002(pickItem, answer, suspectmain,
								answer_001, answer_002);
					}
				});
	}

	/**
	 * Does nothing unless the last full check failed. Then it empties each filled slot that a hint
	 * did not fill, making its grid cell visible again, and answer_df resets the colors and sets
	 * isTrue back to true.
	 */
	private void prompt_clear_002(int answercount) {
		if (isTrue == false) {
			// Hint slots stay, so the correct characters they hold are kept across retries.
			if (btn_answer_001 == false && answer_001 != -1) {
				button_clear_001(answer_001);
			}
			if (btn_answer_002 == false && answer_002 != -1) {
				button_clear_002(answer_002);
			}
			// Runs even when every slot was a hint slot, so isTrue is still reset.
			answer_df(answercount);
		}
	}

	/**
	 * Fills one slot with a correct character. It clears a failed attempt, puts answer character k
	 * into the first slot k that is empty and not hint-filled, saves state, then checks. Example:
	 * answer "XY" with "X" at position 9 in pickItem and slot one empty gives answer_001 = 9, cell
	 * 9 hidden and slot one disabled.
	 */
	public void prompt_002(int suspectmain, String answer, int promptCount,
			int promptGold) {
		// Indexes 0 and 1 are the only ones read, matching the two slots.
		char[] ans = answer.toCharArray();
		prompt_clear_002(answer.length());
		// A slot that the player has filled, right or wrong, is skipped while isTrue is true. The
		// hint then goes to the next empty slot. If no slot qualifies, nothing is filled but the
		// state is still saved and checked.
		if (answer_001 == -1 && btn_answer_001 == false) {
			String answer001 = String.valueOf(ans[0]);
			// indexOf returns the first matching position, so a character that appears twice in
			// the grid always maps to its first cell. A -1 result leaves the grid untouched, and
			// the slot keeps -1 while still showing the character.
			answer_001 = pickItem.indexOf(answer001);
			button_prompt_001(answer_001, answer001);
		} else if (answer_002 == -1 && btn_answer_002 == false) {
			String answer002 = String.valueOf(ans[1]);
			answer_002 = pickItem.indexOf(answer002);
			button_prompt_002(answer_002, answer002);
		}
		// Saves all eight indexes and eight hint flags together with the prompt count and gold
		// values passed in. The indexes of unused slots stay -1 from load_reset. load_pickprompt
		// later reads these back through PromptService.
		ArgumentDemo.answerOfPrompt(suspectmain, promptCount, promptGold,
				answer_001, answer_002, answer_003, answer_004, answer_005,
				answer_006, answer_007, answer_008, btn_answer_001,
				btn_answer_002, btn_answer_003, btn_answer_004,
				btn_answer_005, btn_answer_006, btn_answer_007,
				btn_answer_008);
		// A hint that fills the last empty slot completes the answer, so this check can end the
		// pick.
		check_answer_002(pickItem, answer, suspectmain, answer_001, answer_002);
	}

	/**
	 * Applies saved indexes from the prompt store. Each non -1 index shows pickItem's text in its
	 * slot, hides that grid cell, sets the hint flag and disables the slot. The parameters shadow
	 * the fields, so the writes use this.
	 */
	private void load_prompt_002(ArrayList<String> pickItem, int answercount,
			int answer_001, int answer_002) {
		if (answer_001 != -1) {
			String answer001 = pickItem.get(answer_001).toString();
			button_prompt_001(answer_001, answer001);
			// Storing the index lets the check methods and prompt_002 treat the slot as filled.
			this.answer_001 = answer_001;
		}
		if (answer_002 != -1) {
			String answer002 = pickItem.get(answer_002).toString();
			button_prompt_002(answer_002, answer002);
			this.answer_002 = answer_002;
		}
	}

	/**
	 * Joins the trimmed items at both slot indexes and compares the result with answer. Example:
	 * indexes 9 and 5 holding "X" and "Y" give "XY", which equals "XY": the slots are colored and
	 * the pass is recorded. Indexes 5 and 9 give "YX", so the slots turn red.
	 */
	private void check_answer_002(ArrayList<String> pickItem, String answer,
			int suspectmain, int answer_001, int answer_002) {
		if (answer_001 != -1 && answer_002 != -1) {
			// Trimming here matches the trimmed text the grid shows, so padded items still
			// compare.
			String answer001 = pickItem.get(answer_001).toString().trim();
			String answer002 = pickItem.get(answer_002).toString().trim();
			// On a match, answer_ok colors the slots before operationsOfpass starts the next
			// activity.
			if ((answer001 + answer002).equals(answer)) {
				answer_ok(answer.length());
				operationsOfpass(suspectmain);
			} else if (!(answer001 + answer002).equals(answer)) {
				// Sets isTrue to false, which arms the clear step in prompt_clear_002 for the next
				// tap or hint.
				answer_no(answer.length());
			}
		}
	}

	// 三字词语
	private void OnClickListener_003() {
		// Three-character setup: the same pattern as the two-character one, with slot 020 added
		// and slots 021 and 023 to 026 hidden.
		button_main_021.setVisibility(View.GONE);
		button_main_023.setVisibility(View.GONE);
		button_main_024.setVisibility(View.GONE);
		button_main_025.setVisibility(View.GONE);
		button_main_026.setVisibility(View.GONE);

		button_main_018.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_001(answer_001, answer.length());
			}
		});
		button_main_019.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_002(answer_002, answer.length());
			}
		});
		button_main_020.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_003(answer_003, answer.length());
			}
		});
		gridView_main_022
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						DefaultActivity.activity.show_mediasound(4);
						prompt_clear_003(answer.length());
						// The else-if chain fills at most one slot per tap, always the leftmost
						// slot whose text is empty.
						if (button_main_018.getText().toString().equals("")) {
							answer_001 = arg2;
							button_item_001(answer_001, pickItem);
						} else if (button_main_019.getText().toString()
								.equals("")) {
							answer_002 = arg2;
							button_item_002(answer_002, pickItem);
						} else if (button_main_020.getText().toString()
								.equals("")) {
							answer_003 = arg2;
							button_item_003(answer_003, pickItem);
						}
						check_answer_003(pickItem, answer, suspectmain,
								answer_001, answer_002, answer_003);
					}
				});
	}

	/**
	 * The same rule as prompt_clear_002, extended to slot three.
	 */
	private void prompt_clear_003(int answercount) {
		if (isTrue == false) {
			if (btn_answer_001 == false && answer_001 != -1) {
				button_clear_001(answer_001);
			}
			if (btn_answer_002 == false && answer_002 != -1) {
				button_clear_002(answer_002);
			}
			if (btn_answer_003 == false && answer_003 != -1) {
				button_clear_003(answer_003);
			}
			answer_df(answercount);
		}
	}

	/**
	 * The same hint rule as prompt_002, now over three slots; ans[2] is read only when slots one
	 * and two are filled or hint-filled.
	 */
	public void prompt_003(int suspectmain, String answer, int promptCount,
			int promptGold) {
		char[] ans = answer.toCharArray();
		prompt_clear_003(answer.length());
		if (answer_001 == -1 && btn_answer_001 == false) {
			String answer001 = String.valueOf(ans[0]);
			answer_001 = pickItem.indexOf(answer001);
			button_prompt_001(answer_001, answer001);
		} else if (answer_002 == -1 && btn_answer_002 == false) {
			String answer002 = String.valueOf(ans[1]);
			answer_002 = pickItem.indexOf(answer002);
			button_prompt_002(answer_002, answer002);
		} else if (answer_003 == -1 && btn_answer_003 == false) {
			String answer003 = String.valueOf(ans[2]);
			answer_003 = pickItem.indexOf(answer003);
			button_prompt_003(answer_003, answer003);
		}
		ArgumentDemo.answerOfPrompt(suspectmain, promptCount, promptGold,
				answer_001, answer_002, answer_003, answer_004, answer_005,
				answer_006, answer_007, answer_008, btn_answer_001,
				btn_answer_002, btn_answer_003, btn_answer_004,
				btn_answer_005, btn_answer_006, btn_answer_007,
				btn_answer_008);
		check_answer_003(pickItem, answer, suspectmain, answer_001, answer_002,
				answer_003);
	}

	/**
	 * Restores up to three saved slot indexes, in the same way as load_prompt_002.
	 */
	private void load_prompt_003(ArrayList<String> pickItem, int answercount,
			int answer_001, int answer_002, int answer_003) {
		if (answer_001 != -1) {
			String answer001 = pickItem.get(answer_001).toString();
			button_prompt_001(answer_001, answer001);
			this.answer_001 = answer_001;
		}
		if (answer_002 != -1) {
			String answer002 = pickItem.get(answer_002).toString();
			button_prompt_002(answer_002, answer002);
			this.answer_002 = answer_002;
		}
		if (answer_003 != -1) {
			String answer003 = pickItem.get(answer_003).toString();
			button_prompt_003(answer_003, answer003);
			this.answer_003 = answer_003;
		}
	}

	/**
	 * Compares only when all three indexes are set. Example: the items "A", "B" and "C" at the
	 * three slot indexes join to "ABC", which is compared with answer.
	 */
	private void check_answer_003(ArrayList<String> pickItem, String answer,
			int suspectmain, int answer_001, int answer_002, int answer_003) {
		if (answer_001 != -1 && answer_002 != -1 && answer_003 != -1) {
			String answer001 = pickItem.get(answer_001).toString().trim();
			String answer002 = pickItem.get(answer_002).toString().trim();
			String answer003 = pickItem.get(answer_003).toString().trim();
			if ((answer001 + answer002 + answer003).equals(answer)) {
				answer_ok(answer.length());
				operationsOfpass(suspectmain);
			} else if (!(answer001 + answer002 + answer003).equals(answer)) {
				answer_no(answer.length());
			}
		}
	}

	// 四字词语
	private void OnClickListener_004() {
		// Four-character setup: slots 018 to 021 are active and 023 to 026 are hidden.
		button_main_023.setVisibility(View.GONE);
		button_main_024.setVisibility(View.GONE);
		button_main_025.setVisibility(View.GONE);
		button_main_026.setVisibility(View.GONE);
		button_main_018.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_001(answer_001, answer.length());
			}
		});
		button_main_019.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_002(answer_002, answer.length());
			}
		});
		button_main_020.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_003(answer_003, answer.length());
			}
		});
		button_main_021.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_004(answer_004, answer.length());
			}
		});
		gridView_main_022
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						DefaultActivity.activity.show_mediasound(4);
						prompt_clear_004(answer.length());
						if (button_main_018.getText().toString().equals("")) {
							answer_001 = arg2;
							button_item_001(answer_001, pickItem);
						} else if (button_main_019.getText().toString()
								.equals("")) {
							answer_002 = arg2;
							button_item_002(answer_002, pickItem);
						} else if (button_main_020.getText().toString()
								.equals("")) {
							answer_003 = arg2;
							button_item_003(answer_003, pickItem);
						} else if (button_main_021.getText().toString()
								.equals("")) {
							answer_004 = arg2;
							button_item_004(answer_004, pickItem);
						}
						check_answer_004(pickItem, answer, suspectmain,
								answer_001, answer_002, answer_003, answer_004);
					}
				});
	}

	/**
	 * Clears failed non-hint entries in all four slots, then resets colors and isTrue through
	 * answer_df.
	 */
	private void prompt_clear_004(int answercount) {

		if (isTrue == false) {
			if (btn_answer_001 == false && answer_001 != -1) {
				button_clear_001(answer_001);
			}
			if (btn_answer_002 == false && answer_002 != -1) {
				button_clear_002(answer_002);
			}
			if (btn_answer_003 == false && answer_003 != -1) {
				button_clear_003(answer_003);
			}
			if (btn_answer_004 == false && answer_004 != -1) {
				button_clear_004(answer_004);
			}
			answer_df(answercount);
		}
	}

	/**
	 * Restores up to four saved hint slots; any stored index equal to -1 leaves its slot empty.
	 */
	private void load_prompt_004(ArrayList<String> pickItem, int answercount,
			int answer_001, int answer_002, int answer_003, int answer_004) {
		if (answer_001 != -1) {
			String answer001 = pickItem.get(answer_001).toString();
			button_prompt_001(answer_001, answer001);
			this.answer_001 = answer_001;
		}
		if (answer_002 != -1) {
			String answer002 = pickItem.get(answer_002).toString();
			button_prompt_002(answer_002, answer002);
			this.answer_002 = answer_002;
		}
		if (answer_003 != -1) {
			String answer003 = pickItem.get(answer_003).toString();
			button_prompt_003(answer_003, answer003);
			this.answer_003 = answer_003;
		}
		if (answer_004 != -1) {
			String answer004 = pickItem.get(answer_004).toString();
			button_prompt_004(answer_004, answer004);
			this.answer_004 = answer_004;
		}
	}

	/**
	 * Fills the first of four slots that is empty and not hint-filled with its answer character;
	 * ans[3] is read only for the fourth slot.
	 */
	public void prompt_004(int suspectmain, String answer, int promptCount,
			int promptGold) {
		char[] ans = answer.toCharArray();
		prompt_clear_004(answer.length());
		if (answer_001 == -1 && btn_answer_001 == false) {
			String answer001 = String.valueOf(ans[0]);
			answer_001 = pickItem.indexOf(answer001);
			button_prompt_001(answer_001, answer001);
		} else if (answer_002 == -1 && btn_answer_002 == false) {
			String answer002 = String.valueOf(ans[1]);
			answer_002 = pickItem.indexOf(answer002);
			button_prompt_002(answer_002, answer002);
		} else if (answer_003 == -1 && btn_answer_003 == false) {
			String answer003 = String.valueOf(ans[2]);
			answer_003 = pickItem.indexOf(answer003);
			button_prompt_003(answer_003, answer003);
		} else if (answer_004 == -1 && btn_answer_004 == false) {
			String answer004 = String.valueOf(ans[3]);
			answer_004 = pickItem.indexOf(answer004);
			button_prompt_004(answer_004, answer004);
		}
		ArgumentDemo.answerOfPrompt(suspectmain, promptCount, promptGold,
				answer_001, answer_002, answer_003, answer_004, answer_005,
				answer_006, answer_007, answer_008, btn_answer_001,
				btn_answer_002, btn_answer_003, btn_answer_004,
				btn_answer_005, btn_answer_006, btn_answer_007,
				btn_answer_008);
		check_answer_004(pickItem, answer, suspectmain, answer_001, answer_002,
				answer_003, answer_004);
	}

	/**
	 * Joins four trimmed items. A mismatch in any slot turns all four slots red.
	 */
	private void check_answer_004(ArrayList<String> pickItem, String answer,
			int suspectmain, int answer_001, int answer_002, int answer_003,
			int answer_004) {
		if (answer_001 != -1 && answer_002 != -1 && answer_003 != -1
				&& answer_004 != -1) {
			String answer001 = pickItem.get(answer_001).toString().trim();
			String answer002 = pickItem.get(answer_002).toString().trim();
			String answer003 = pickItem.get(answer_003).toString().trim();
			String answer004 = pickItem.get(answer_004).toString().trim();
			if ((answer001 + answer002 + answer003 + answer004).equals(answer)) {
				answer_ok(answer.length());
				operationsOfpass(suspectmain);
			} else if (!(answer001 + answer002 + answer003 + answer004)
					.equals(answer)) {
				answer_no(answer.length());
			}
		}
	}

	// 五字词语
	private void OnClickListener_005() {
		// Five-character setup: slot 023 becomes the fifth slot, and 024 to 026 are hidden.
		button_main_024.setVisibility(View.GONE);
		button_main_025.setVisibility(View.GONE);
		button_main_026.setVisibility(View.GONE);

		button_main_018.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_001(answer_001, answer.length());
			}
		});
		button_main_019.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_002(answer_002, answer.length());
			}
		});
		button_main_020.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_003(answer_003, answer.length());
			}
		});
		button_main_021.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_004(answer_004, answer.length());
			}
		});
		button_main_023.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_005(answer_005, answer.length());
			}
		});
		gridView_main_022
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						DefaultActivity.activity.show_mediasound(4);
						prompt_clear_005(answer.length());
						if (button_main_018.getText().toString().equals("")) {
							answer_001 = arg2;
							button_item_001(answer_001, pickItem);
						} else if (button_main_019.getText().toString()
								.equals("")) {
							answer_002 = arg2;
							button_item_002(answer_002, pickItem);
						} else if (button_main_020.getText().toString()
								.equals("")) {
							answer_003 = arg2;
							button_item_003(answer_003, pickItem);
						} else if (button_main_021.getText().toString()
								.equals("")) {
							answer_004 = arg2;
							button_item_004(answer_004, pickItem);
						} else if (button_main_023.getText().toString()
								.equals("")) {
							answer_005 = arg2;
							button_item_005(answer_005, pickItem);
						}
						check_answer_005(pickItem, answer, suspectmain,
								answer_001, answer_002, answer_003, answer_004,
								answer_005);
					}
				});
	}

	/**
	 * The same clear rule, now over five slots.
	 */
	private void prompt_clear_005(int answercount) {

		if (isTrue == false) {
			if (btn_answer_001 == false && answer_001 != -1) {
				button_clear_001(answer_001);
			}
			if (btn_answer_002 == false && answer_002 != -1) {
				button_clear_002(answer_002);
			}
			if (btn_answer_003 == false && answer_003 != -1) {
				button_clear_003(answer_003);
			}
			if (btn_answer_004 == false && answer_004 != -1) {
				button_clear_004(answer_004);
			}
			if (btn_answer_005 == false && answer_005 != -1) {
				button_clear_005(answer_005);
			}

			answer_df(answercount);
		}
	}

	/**
	 * The hint walks the slots 018, 019, 020, 021 and 023 in order, matching ans[0] to ans[4].
	 */
	public void prompt_005(int suspectmain, String answer, int promptCount,
			int promptGold) {
		char[] ans = answer.toCharArray();
		prompt_clear_005(answer.length());
		if (answer_001 == -1 && btn_answer_001 == false) {
			String answer001 = String.valueOf(ans[0]);
			answer_001 = pickItem.indexOf(answer001);
			button_prompt_001(answer_001, answer001);
		} else if (answer_002 == -1 && btn_answer_002 == false) {
			String answer002 = String.valueOf(ans[1]);
			answer_002 = pickItem.indexOf(answer002);
			button_prompt_002(answer_002, answer002);
		} else if (answer_003 == -1 && btn_answer_003 == false) {
			String answer003 = String.valueOf(ans[2]);
			answer_003 = pickItem.indexOf(answer003);
			button_prompt_003(answer_003, answer003);
		} else if (answer_004 == -1 && btn_answer_004 == false) {
			String answer004 = String.valueOf(ans[3]);
			answer_004 = pickItem.indexOf(answer004);
			button_prompt_004(answer_004, answer004);
		} else if (answer_005 == -1 && btn_answer_005 == false) {
			String answer005 = String.valueOf(ans[4]);
			answer_005 = pickItem.indexOf(answer005);
			button_prompt_005(answer_005, answer005);
		}
		ArgumentDemo.answerOfPrompt(suspectmain, promptCount, promptGold,
				answer_001, answer_002, answer_003, answer_004, answer_005,
				answer_006, answer_007, answer_008, btn_answer_001,
				btn_answer_002, btn_answer_003, btn_answer_004,
				btn_answer_005, btn_answer_006, btn_answer_007,
				btn_answer_008);
		check_answer_005(pickItem, answer, suspectmain, answer_001, answer_002,
				answer_003, answer_004, answer_005);
	}

	/**
	 * The answercount argument is not read.
	 */
	private void load_prompt_005(ArrayList<String> pickItem, int answercount,
			int answer_001, int answer_002, int answer_003, int answer_004,
			int answer_005) {
		// Each restored index must be a valid position in the current pickItem, or get throws
		// IndexOutOfBoundsException.
		if (answer_001 != -1) {
			String answer001 = pickItem.get(answer_001).toString();
			button_prompt_001(answer_001, answer001);
			this.answer_001 = answer_001;
		}
		if (answer_002 != -1) {
			String answer002 = pickItem.get(answer_002).toString();
			button_prompt_002(answer_002, answer002);
			this.answer_002 = answer_002;
		}
		if (answer_003 != -1) {
			String answer003 = pickItem.get(answer_003).toString();
			button_prompt_003(answer_003, answer003);
			this.answer_003 = answer_003;
		}
		if (answer_004 != -1) {
			String answer004 = pickItem.get(answer_004).toString();
			button_prompt_004(answer_004, answer004);
			this.answer_004 = answer_004;
		}
		if (answer_005 != -1) {
			String answer005 = pickItem.get(answer_005).toString();
			button_prompt_005(answer_005, answer005);
			this.answer_005 = answer_005;
		}
	}

	/**
	 * The fifth slot's item comes from answer_005, which is bound to button_main_023.
	 */
	private void check_answer_005(ArrayList<String> pickItem, String answer,
			int suspectmain, int answer_001, int answer_002, int answer_003,
			int answer_004, int answer_005) {
		if (answer_001 != -1 && answer_002 != -1 && answer_003 != -1
				&& answer_004 != -1 && answer_005 != -1) {
			String answer001 = pickItem.get(answer_001).toString().trim();
			String answer002 = pickItem.get(answer_002).toString().trim();
			String answer003 = pickItem.get(answer_003).toString().trim();
			String answer004 = pickItem.get(answer_004).toString().trim();
			String answer005 = pickItem.get(answer_005).toString().trim();
			if ((answer001 + answer002 + answer003 + answer004 + answer005)
					.equals(answer)) {
				answer_ok(answer.length());
				operationsOfpass(suspectmain);
			} else if (!(answer001 + answer002 + answer003 + answer004 + answer005)
					.equals(answer)) {
				answer_no(answer.length());
			}
		}
	}

	// 六字词语
	private void OnClickListener_006() {
		// Six-character setup: only slots 025 and 026 are hidden.
		button_main_025.setVisibility(View.GONE);
		button_main_026.setVisibility(View.GONE);

		button_main_018.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_001(answer_001, answer.length());
			}
		});
		button_main_019.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_002(answer_002, answer.length());
			}
		});
		button_main_020.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_003(answer_003, answer.length());
			}
		});
		button_main_021.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_004(answer_004, answer.length());
			}
		});
		button_main_023.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_005(answer_005, answer.length());
			}
		});
		button_main_024.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_006(answer_006, answer.length());
			}
		});
		gridView_main_022
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						DefaultActivity.activity.show_mediasound(4);
						prompt_clear_006(answer.length());
						if (button_main_018.getText().toString().equals("")) {
							answer_001 = arg2;
							button_item_001(answer_001, pickItem);
						} else if (button_main_019.getText().toString()
								.equals("")) {
							answer_002 = arg2;
							button_item_002(answer_002, pickItem);
						} else if (button_main_020.getText().toString()
								.equals("")) {
							answer_003 = arg2;
							button_item_003(answer_003, pickItem);
						} else if (button_main_021.getText().toString()
								.equals("")) {
							answer_004 = arg2;
							button_item_004(answer_004, pickItem);
						} else if (button_main_023.getText().toString()
								.equals("")) {
							answer_005 = arg2;
							button_item_005(answer_005, pickItem);
						} else if (button_main_024.getText().toString()
								.equals("")) {
							answer_006 = arg2;
							button_item_006(answer_006, pickItem);
						}
						check_answer_006(pickItem, answer, suspectmain,
								answer_001, answer_002, answer_003, answer_004,
								answer_005, answer_006);
					}
				});
	}

	/**
	 * Checks the index before the hint flag, unlike the shorter versions; the result is the same.
	 */
	private void prompt_clear_006(int answercount) {

		if (isTrue == false) {
			if (answer_001 != -1 && btn_answer_001 == false) {
				button_clear_001(answer_001);
			}
			if (answer_002 != -1 && btn_answer_002 == false) {
				button_clear_002(answer_002);
			}
			if (answer_003 != -1 && btn_answer_003 == false) {
				button_clear_003(answer_003);
			}
			if (answer_004 != -1 && btn_answer_004 == false) {
				button_clear_004(answer_004);
			}
			if (answer_005 != -1 && btn_answer_005 == false) {
				button_clear_005(answer_005);
			}
			if (answer_006 != -1 && btn_answer_006 == false) {
				button_clear_006(answer_006);
			}
			answer_df(answercount);
		}
	}

	/**
	 * Six slots; ans[5] goes to button_main_024 through button_prompt_006.
	 */
	public void prompt_006(int suspectmain, String answer, int promptCount,
			int promptGold) {
		char[] ans = answer.toCharArray();
		prompt_clear_006(answer.length());
		if (answer_001 == -1 && btn_answer_001 == false) {
			String answer001 = String.valueOf(ans[0]);
			answer_001 = pickItem.indexOf(answer001);
			button_prompt_001(answer_001, answer001);
		} else if (answer_002 == -1 && btn_answer_002 == false) {
			String answer002 = String.valueOf(ans[1]);
			answer_002 = pickItem.indexOf(answer002);
			button_prompt_002(answer_002, answer002);
		} else if (answer_003 == -1 && btn_answer_003 == false) {
			String answer003 = String.valueOf(ans[2]);
			answer_003 = pickItem.indexOf(answer003);
			button_prompt_003(answer_003, answer003);
		} else if (answer_004 == -1 && btn_answer_004 == false) {
			String answer004 = String.valueOf(ans[3]);
			answer_004 = pickItem.indexOf(answer004);
			button_prompt_004(answer_004, answer004);
		} else if (answer_005 == -1 && btn_answer_005 == false) {
			String answer005 = String.valueOf(ans[4]);
			answer_005 = pickItem.indexOf(answer005);
			button_prompt_005(answer_005, answer005);
		} else if (answer_006 == -1 && btn_answer_006 == false) {
			String answer006 = String.valueOf(ans[5]);
			answer_006 = pickItem.indexOf(answer006);
			button_prompt_006(answer_006, answer006);
		}
		ArgumentDemo.answerOfPrompt(suspectmain, promptCount, promptGold,
				answer_001, answer_002, answer_003, answer_004, answer_005,
				answer_006, answer_007, answer_008, btn_answer_001,
				btn_answer_002, btn_answer_003, btn_answer_004,
				btn_answer_005, btn_answer_006, btn_answer_007,
				btn_answer_008);
		check_answer_006(pickItem, answer, suspectmain, answer_001, answer_002,
				answer_003, answer_004, answer_005, answer_006);
	}

	/**
	 * Restores up to six saved slot indexes.
	 */
	private void load_prompt_006(ArrayList<String> pickItem, int answercount,
			int answer_001, int answer_002, int answer_003, int answer_004,
			int answer_005, int answer_006) {
		if (answer_001 != -1) {
			String answer001 = pickItem.get(answer_001).toString();
			button_prompt_001(answer_001, answer001);
			this.answer_001 = answer_001;
		}
		if (answer_002 != -1) {
			String answer002 = pickItem.get(answer_002).toString();
			button_prompt_002(answer_002, answer002);
			this.answer_002 = answer_002;
		}
		if (answer_003 != -1) {
			String answer003 = pickItem.get(answer_003).toString();
			button_prompt_003(answer_003, answer003);
			this.answer_003 = answer_003;
		}
		if (answer_004 != -1) {
			String answer004 = pickItem.get(answer_004).toString();
			button_prompt_004(answer_004, answer004);
			this.answer_004 = answer_004;
		}
		if (answer_005 != -1) {
			String answer005 = pickItem.get(answer_005).toString();
			button_prompt_005(answer_005, answer005);
			this.answer_005 = answer_005;
		}
		if (answer_006 != -1) {
			String answer006 = pickItem.get(answer_006).toString();
			button_prompt_006(answer_006, answer006);
			this.answer_006 = answer_006;
		}
	}

	/**
	 * The six trimmed items must join to exactly the answer string.
	 */
	private void check_answer_006(ArrayList<String> pickItem, String answer,
			int suspectmain, int answer_001, int answer_002, int answer_003,
			int answer_004, int answer_005, int answer_006) {
		if (answer_001 != -1 && answer_002 != -1 && answer_003 != -1
				&& answer_004 != -1 && answer_005 != -1 && answer_006 != -1) {
			String answer001 = pickItem.get(answer_001).toString().trim();
			String answer002 = pickItem.get(answer_002).toString().trim();
			String answer003 = pickItem.get(answer_003).toString().trim();
			String answer004 = pickItem.get(answer_004).toString().trim();
			String answer005 = pickItem.get(answer_005).toString().trim();
			String answer006 = pickItem.get(answer_006).toString().trim();
			if ((answer001 + answer002 + answer003 + answer004 + answer005 + answer006)
					.equals(answer)) {
				answer_ok(answer.length());
				operationsOfpass(suspectmain);
			} else if (!(answer001 + answer002 + answer003 + answer004
					+ answer005 + answer006).equals(answer)) {
				answer_no(answer.length());
			}
		}
	}

	// 七字词语
	private void OnClickListener_007() {
		// Seven-character setup: only slot 026 is hidden.
		button_main_026.setVisibility(View.GONE);

		button_main_018.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_001(answer_001, answer.length());
			}
		});
		button_main_019.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_002(answer_002, answer.length());
			}
		});
		button_main_020.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_003(answer_003, answer.length());
			}
		});
		button_main_021.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_004(answer_004, answer.length());
			}
		});
		button_main_023.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_005(answer_005, answer.length());
			}
		});
		button_main_024.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_006(answer_006, answer.length());
			}
		});
		button_main_025.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_onclick_007(answer_007, answer.length());
			}
		});
		gridView_main_022
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						DefaultActivity.activity.show_mediasound(4);
						prompt_clear_007(answer.length());
						if (button_main_018.getText().toString().equals("")) {
							answer_001 = arg2;
							button_item_001(answer_001, pickItem);
						} else if (button_main_019.getText().toString()
								.equals("")) {
							answer_002 = arg2;
							button_item_002(answer_002, pickItem);
						} else if (button_main_020.getText().toString()
								.equals("")) {
							answer_003 = arg2;
							button_item_003(answer_003, pickItem);
						} else if (button_main_021.getText().toString()
								.equals("")) {
							answer_004 = arg2;
							button_item_004(answer_004, pickItem);
						} else if (button_main_023.getText().toString()
								.equals("")) {
							answer_005 = arg2;
							button_item_005(answer_005, pickItem);
						} else if (button_main_024.getText().toString()
								.equals("")) {
							answer_006 = arg2;
							button_item_006(answer_006, pickItem);
						} else if (button_main_025.getText().toString()
								.equals("")) {
							answer_007 = arg2;
							button_item_007(answer_007, pickItem);
						}
						check_answer_007(pickItem, answer, suspectmain,
								answer_001, answer_002, answer_003, answer_004,
								answer_005, answer_006, answer_007);
					}
				});
	}

	/**
	 * Clears failed non-hint entries across seven slots.
	 */
	private void prompt_clear_007(int answercount) {

		if (isTrue == false) {
			if (answer_001 != -1 && btn_answer_001 == false) {
				button_clear_001(answer_001);
			}
			if (answer_002 != -1 && btn_answer_002 == false) {
				button_clear_002(answer_002);
			}
			if (answer_003 != -1 && btn_answer_003 == false) {
				button_clear_003(answer_003);
			}
			if (answer_004 != -1 && btn_answer_004 == false) {
				button_clear_004(answer_004);
			}
			if (answer_005 != -1 && btn_answer_005 == false) {
				button_clear_005(answer_005);
			}
			if (answer_006 != -1 && btn_answer_006 == false) {
				button_clear_006(answer_006);
			}
			if (answer_007 != -1 && btn_answer_007 == false) {
				button_clear_007(answer_007);
			}
			answer_df(answercount);
		}
	}

	/**
	 * Seven slots; ans[6] goes to button_main_025.
	 */
	public void prompt_007(int suspectmain, String answer, int promptCount,
			int promptGold) {
		char[] ans = answer.toCharArray();
		prompt_clear_007(answer.length());
		if (answer_001 == -1 && btn_answer_001 == false) {
			String answer001 = String.valueOf(ans[0]);
			answer_001 = pickItem.indexOf(answer001);
			button_prompt_001(answer_001, answer001);
		} else if (answer_002 == -1 && btn_answer_002 == false) {
			String answer002 = String.valueOf(ans[1]);
			answer_002 = pickItem.indexOf(answer002);
			button_prompt_002(answer_002, answer002);
		} else if (answer_003 == -1 && btn_answer_003 == false) {
			String answer003 = String.valueOf(ans[2]);
			answer_003 = pickItem.indexOf(answer003);
			button_prompt_003(answer_003, answer003);
		} else if (answer_004 == -1 && btn_answer_004 == false) {
			String answer004 = String.valueOf(ans[3]);
			answer_004 = pickItem.indexOf(answer004);
			button_prompt_004(answer_004, answer004);
		} else if (answer_005 == -1 && btn_answer_005 == false) {
			String answer005 = String.valueOf(ans[4]);
			answer_005 = pickItem.indexOf(answer005);
			button_prompt_005(answer_005, answer005);
		} else if (answer_006 == -1 && btn_answer_006 == false) {
			String answer006 = String.valueOf(ans[5]);
			answer_006 = pickItem.indexOf(answer006);
			button_prompt_006(answer_006, answer006);
		} else if (answer_007 == -1 && btn_answer_007 == false) {
			String answer007 = String.valueOf(ans[6]);
			answer_007 = pickItem.indexOf(answer007);
			button_prompt_007(answer_007, answer007);
		}
		ArgumentDemo.answerOfPrompt(suspectmain, promptCount, promptGold,
				answer_001, answer_002, answer_003, answer_004, answer_005,
				answer_006, answer_007, answer_008, btn_answer_001,
				btn_answer_002, btn_answer_003, btn_answer_004,
				btn_answer_005, btn_answer_006, btn_answer_007,
				btn_answer_008);
		check_answer_007(pickItem, answer, suspectmain, answer_001, answer_002,
				answer_003, answer_004, answer_005, answer_006, answer_007);
	}

	/**
	 * Restores up to seven saved slot indexes.
	 */
	private void load_prompt_007(ArrayList<String> pickItem, int answercount,
			int answer_001, int answer_002, int answer_003, int answer_004,
			int answer_005, int answer_006, int answer_007) {
		if (answer_001 != -1) {
			String answer001 = pickItem.get(answer_001).toString();
			button_prompt_001(answer_001, answer001);
			this.answer_001 = answer_001;
		}
		if (answer_002 != -1) {
			String answer002 = pickItem.get(answer_002).toString();
			button_prompt_002(answer_002, answer002);
			this.answer_002 = answer_002;
		}
		if (answer_003 != -1) {
			String answer003 = pickItem.get(answer_003).toString();
			button_prompt_003(answer_003, answer003);
			this.answer_003 = answer_003;
		}
		if (answer_004 != -1) {
			String answer004 = pickItem.get(answer_004).toString();
			button_prompt_004(answer_004, answer004);
			this.answer_004 = answer_004;
		}
		if (answer_005 != -1) {
			String answer005 = pickItem.get(answer_005).toString();
			button_prompt_005(answer_005, answer005);
			this.answer_005 = answer_005;
		}
		if (answer_006 != -1) {
			String answer006 = pickItem.get(answer_006).toString();
			button_prompt_006(answer_006, answer006);
			this.answer_006 = answer_006;
		}
		if (answer_007 != -1) {
			String answer007 = pickItem.get(answer_007).toString();
			button_prompt_007(answer_007, answer007);
			this.answer_007 = answer_007;
		}
	}

	/**
	 * A seven-way join; the comparison happens only when no index is -1.
	 */
	private void check_answer_007(ArrayList<String> pickItem, String answer,
			int suspectmain, int answer_001, int answer_002, int answer_003,
			int answer_004, int answer_005, int answer_006, int answer_007) {
		if (answer_001 != -1 && answer_002 != -1 && answer_003 != -1
				&& answer_004 != -1 && answer_005 != -1 && answer_006 != -1
				&& answer_007 != -1) {
			String answer001 = pickItem.get(answer_001).toString().trim();
			String answer002 = pickItem.get(answer_002).toString().trim();
			String answer003 = pickItem.get(answer_003).toString().trim();
			String answer004 = pickItem.get(answer_004).toString().trim();
			String answer005 = pickItem.get(answer_005).toString().trim();
			String answer006 = pickItem.get(answer_006).toString().trim();
			String answer007 = pickItem.get(answer_007).toString().trim();
			if ((answer001 + answer002 + answer003 + answer004 + answer005
					+ answer006 + answer007).equals(answer)) {
				answer_ok(answer.length());
				operationsOfpass(suspectmain);
			} else if (!(answer001 + answer002 + answer003 + answer004
					+ answer005 + answer006 + answer007).equals(answer)) {
				answer_no(answer.length());
			}
		}
	}

	// 八字词语
	private void OnClickListener_008() {

		// Eight-character setup: hides nothing, since all eight slots are used, and binds every
		// slot and the grid.
		button_main_018.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_001(answer_001, answer.length());
			}
		});
		button_main_019.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_002(answer_002, answer.length());
			}
		});
		button_main_020.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_003(answer_003, answer.length());
			}
		});
		button_main_021.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_004(answer_004, answer.length());
			}
		});
		button_main_023.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_005(answer_005, answer.length());
			}
		});
		button_main_024.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_006(answer_006, answer.length());
			}
		});
		button_main_025.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_007(answer_007, answer.length());
			}
		});
		button_main_026.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				button_onclick_008(answer_008, answer.length());
			}
		});
		gridView_main_022
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						DefaultActivity.activity.show_mediasound(4);
						prompt_clear_008(answer.length());
						if (button_main_018.getText().toString().equals("")) {
							answer_001 = arg2;
							button_item_001(answer_001, pickItem);
						} else if (button_main_019.getText().toString()
								.equals("")) {
							answer_002 = arg2;
							button_item_002(answer_002, pickItem);
						} else if (button_main_020.getText().toString()
								.equals("")) {
							answer_003 = arg2;
							button_item_003(answer_003, pickItem);
						} else if (button_main_021.getText().toString()
								.equals("")) {
							answer_004 = arg2;
							button_item_004(answer_004, pickItem);
						} else if (button_main_023.getText().toString()
								.equals("")) {
							answer_005 = arg2;
							button_item_005(answer_005, pickItem);
						} else if (button_main_024.getText().toString()
								.equals("")) {
							answer_006 = arg2;
							button_item_006(answer_006, pickItem);
						} else if (button_main_025.getText().toString()
								.equals("")) {
							answer_007 = arg2;
							button_item_007(answer_007, pickItem);
						} else if (button_main_026.getText().toString()
								.equals("")) {
							answer_008 = arg2;
							button_item_008(answer_008, pickItem);
						}
						check_answer_008(pickItem, answer, suspectmain,
								answer_001, answer_002, answer_003, answer_004,
								answer_005, answer_006, answer_007, answer_008);
					}
				});
	}

	/**
	 * Clears failed non-hint entries across all eight slots.
	 */
	private void prompt_clear_008(int answercount) {

		if (isTrue == false) {
			if (answer_001 != -1 && btn_answer_001 == false) {
				button_clear_001(answer_001);
			}
			if (answer_002 != -1 && btn_answer_002 == false) {
				button_clear_002(answer_002);
			}
			if (answer_003 != -1 && btn_answer_003 == false) {
				button_clear_003(answer_003);
			}
			if (answer_004 != -1 && btn_answer_004 == false) {
				button_clear_004(answer_004);
			}
			if (answer_005 != -1 && btn_answer_005 == false) {
				button_clear_005(answer_005);
			}
			if (answer_006 != -1 && btn_answer_006 == false) {
				button_clear_006(answer_006);
			}
			if (answer_007 != -1 && btn_answer_007 == false) {
				button_clear_007(answer_007);
			}
			if (answer_008 != -1 && btn_answer_008 == false) {
				button_clear_008(answer_008);
			}
			answer_df(answercount);
		}
	}

	/**
	 * Eight slots, so every index of ans from 0 to 7 can be read.
	 */
	public void prompt_008(int suspectmain, String answer, int promptCount,
			int promptGold) {
		char[] ans = answer.toCharArray();
		prompt_clear_008(answer.length());
		if (answer_001 == -1 && btn_answer_001 == false) {
			String answer001 = String.valueOf(ans[0]);
			answer_001 = pickItem.indexOf(answer001);
			button_prompt_001(answer_001, answer001);
		} else if (answer_002 == -1 && btn_answer_002 == false) {
			String answer002 = String.valueOf(ans[1]);
			answer_002 = pickItem.indexOf(answer002);
			button_prompt_002(answer_002, answer002);
		} else if (answer_003 == -1 && btn_answer_003 == false) {
			String answer003 = String.valueOf(ans[2]);
			answer_003 = pickItem.indexOf(answer003);
			button_prompt_003(answer_003, answer003);
		} else if (answer_004 == -1 && btn_answer_004 == false) {
			String answer004 = String.valueOf(ans[3]);
			answer_004 = pickItem.indexOf(answer004);
			button_prompt_004(answer_004, answer004);
		} else if (answer_005 == -1 && btn_answer_005 == false) {
			String answer005 = String.valueOf(ans[4]);
			answer_005 = pickItem.indexOf(answer005);
			button_prompt_005(answer_005, answer005);
		} else if (answer_006 == -1 && btn_answer_006 == false) {
			String answer006 = String.valueOf(ans[5]);
			answer_006 = pickItem.indexOf(answer006);
			button_prompt_006(answer_006, answer006);
		} else if (answer_007 == -1 && btn_answer_007 == false) {
			String answer007 = String.valueOf(ans[6]);
			answer_007 = pickItem.indexOf(answer007);
			button_prompt_007(answer_007, answer007);
		} else if (answer_008 == -1 && btn_answer_008 == false) {
			String answer008 = String.valueOf(ans[7]);
			answer_008 = pickItem.indexOf(answer008);
			button_prompt_008(answer_008, answer008);
		}
		ArgumentDemo.answerOfPrompt(suspectmain, promptCount, promptGold,
				answer_001, answer_002, answer_003, answer_004, answer_005,
				answer_006, answer_007, answer_008, btn_answer_001,
				btn_answer_002, btn_answer_003, btn_answer_004,
				btn_answer_005, btn_answer_006, btn_answer_007,
				btn_answer_008);
		check_answer_008(pickItem, answer, suspectmain, answer_001, answer_002,
				answer_003, answer_004, answer_005, answer_006, answer_007,
				answer_008);
	}

	/**
	 * Restores all eight saved slot indexes where they are set.
	 */
	private void load_prompt_008(ArrayList<String> pickItem, int answercount,
			int answer_001, int answer_002, int answer_003, int answer_004,
			int answer_005, int answer_006, int answer_007, int answer_008) {
		if (answer_001 != -1) {
			String answer001 = pickItem.get(answer_001).toString();
			button_prompt_001(answer_001, answer001);
			this.answer_001 = answer_001;
		}
		if (answer_002 != -1) {
			String answer002 = pickItem.get(answer_002).toString();
			button_prompt_002(answer_002, answer002);
			this.answer_002 = answer_002;
		}
		if (answer_003 != -1) {
			String answer003 = pickItem.get(answer_003).toString();
			button_prompt_003(answer_003, answer003);
			this.answer_003 = answer_003;
		}
		if (answer_004 != -1) {
			String answer004 = pickItem.get(answer_004).toString();
			button_prompt_004(answer_004, answer004);
			this.answer_004 = answer_004;
		}
		if (answer_005 != -1) {
			String answer005 = pickItem.get(answer_005).toString();
			button_prompt_005(answer_005, answer005);
			this.answer_005 = answer_005;
		}
		if (answer_006 != -1) {
			String answer006 = pickItem.get(answer_006).toString();
			button_prompt_006(answer_006, answer006);
			this.answer_006 = answer_006;
		}
		if (answer_007 != -1) {
			String answer007 = pickItem.get(answer_007).toString();
			button_prompt_007(answer_007, answer007);
			this.answer_007 = answer_007;
		}
		if (answer_008 != -1) {
			String answer008 = pickItem.get(answer_008).toString(); 
			button_prompt_008(answer_008, answer008);
			this.answer_008 = answer_008;
		}
	}

	/**
	 * The full eight-slot comparison; a match records the pass through operationsOfpass.
	 */
	private void check_answer_008(ArrayList<String> pickItem, String answer,
			int suspectmain, int answer_001, int answer_002, int answer_003,
			int answer_004, int answer_005, int answer_006, int answer_007,
			int answer_008) {
		if (answer_001 != -1 && answer_002 != -1 && answer_003 != -1
				&& answer_004 != -1 && answer_005 != -1 && answer_006 != -1
				&& answer_007 != -1 && answer_008 != -1) {
			String answer001 = pickItem.get(answer_001).toString().trim();
			String answer002 = pickItem.get(answer_002).toString().trim();
			String answer003 = pickItem.get(answer_003).toString().trim();
			String answer004 = pickItem.get(answer_004).toString().trim();
			String answer005 = pickItem.get(answer_005).toString().trim();
			String answer006 = pickItem.get(answer_006).toString().trim();
			String answer007 = pickItem.get(answer_007).toString().trim();
			String answer008 = pickItem.get(answer_008).toString().trim();

			if ((answer001 + answer002 + answer003 + answer004 + answer005
					+ answer006 + answer007 + answer008).equals(answer)) {
				answer_ok(answer.length());
				operationsOfpass(suspectmain);
			} else if (!(answer001 + answer002 + answer003 + answer004
					+ answer005 + answer006 + answer007 + answer008)
					.equals(answer)) {
				answer_no(answer.length());
			}
		}
	}

	/**
	 * The slot-tap handler for slot one. It receives the field value at tap time, empties the
	 * slot, shows the grid cell again and resets colors.
	 */
	private void button_onclick_001(int answer_001, int answercount) {
		DefaultActivity.activity.show_mediasound(4);
		button_main_018.setText("");
		button_answer_visible(answer_001);
		// Sets the field to -1 so the check methods treat slot one as empty again.
		this.answer_001 = -1;
		// answer_df also sets isTrue to true, so returning a character after a wrong answer does
		// not clear the other slots on the next tap.
		answer_df(answercount);
	}

	/**
	 * The silent form used by prompt_clear_00N. It neither resets colors nor plays a sound; the
	 * caller runs answer_df once after all clears.
	 */
	private void button_clear_001(int answer_001) {
		button_main_018.setText("");
		button_answer_visible(answer_001);
		this.answer_001 = -1;
	}

	/**
	 * Marks the slot as hint-filled, hides the matching grid cell and disables the slot so it
	 * cannot be tapped back.
	 */
	private void button_prompt_001(int answer_001, String answer001) {
		btn_answer_001 = true;
		button_answer_invisible(answer_001);
		button_main_018.setText(answer001);
		// Stays disabled until load_reset enables every slot for the next pick.
		button_main_018.setEnabled(false);

	}

	/**
	 * The caller assigns answer_001 before this call; the method only shows the text and hides the
	 * cell.
	 */
	private void button_item_001(int answer_001, ArrayList<String> pickItem) {
		String answer001 = pickItem.get(answer_001).toString();
		button_main_018.setText(answer001);
		button_answer_invisible(answer_001);
	}

	/**
	 * The slot-tap handler for slot two (button_main_019); it follows the same steps as
	 * button_onclick_001.
	 */
	private void button_onclick_002(int answer_002, int answercount) {
		DefaultActivity.activity.show_mediasound(4);
		button_main_019.setText("");
		button_answer_visible(answer_002);
		this.answer_002 = -1;
		answer_df(answercount);
	}

	/**
	 * The silent clear for slot two, used by prompt_clear_00N.
	 */
	private void button_clear_002(int answer_002) {
		button_main_019.setText("");
		button_answer_visible(answer_002);
		this.answer_002 = -1;
	}

	/**
	 * The hint fill for slot two: sets the flag, hides the cell, shows the text and disables the
	 * slot.
	 */
	private void button_prompt_002(int answer_002, String answer002) {
		btn_answer_002 = true;
		button_answer_invisible(answer_002);
		button_main_019.setText(answer002);
		button_main_019.setEnabled(false);

	}

	/**
	 * The grid-tap fill for slot two, reading the text at the given position in pickItem.
	 */
	private void button_item_002(int answer_002, ArrayList<String> pickItem) {
		String answer002 = pickItem.get(answer_002).toString();
		button_main_019.setText(answer002);
		button_answer_invisible(answer_002);
	}

	/**
	 * The slot-tap handler for slot three (button_main_020).
	 */
	private void button_onclick_003(int answer_003, int answercount) {
		DefaultActivity.activity.show_mediasound(4);
		button_main_020.setText("");
		button_answer_visible(answer_003);
		this.answer_003 = -1;
		answer_df(answercount);
	}

	/**
	 * The silent clear for slot three.
	 */
	private void button_clear_003(int answer_003) {
		button_main_020.setText("");
		button_answer_visible(answer_003);
		this.answer_003 = -1;
	}

	/**
	 * The hint fill for slot three.
	 */
	private void button_prompt_003(int answer_003, String answer003) {
		btn_answer_003 = true;
		button_answer_invisible(answer_003);
		button_main_020.setText(answer003);
		button_main_020.setEnabled(false);
	}

	/**
	 * The grid-tap fill for slot three.
	 */
	private void button_item_003(int answer_003, ArrayList<String> pickItem) {

		String answer003 = pickItem.get(answer_003).toString();
		button_main_020.setText(answer003);
		button_answer_invisible(answer_003);
	}

	/**
	 * The slot-tap handler for slot four (button_main_021).
	 */
	private void button_onclick_004(int answer_004, int answercount) {
		DefaultActivity.activity.show_mediasound(4);
		button_main_021.setText("");
		button_answer_visible(answer_004);
		this.answer_004 = -1;
		answer_df(answercount);
	}

	/**
	 * The silent clear for slot four.
	 */
	private void button_clear_004(int answer_004) {
		button_main_021.setText("");
		button_answer_visible(answer_004);
		this.answer_004 = -1;
	}

	/**
	 * The hint fill for slot four.
	 */
	private void button_prompt_004(int answer_004, String answer004) {
		btn_answer_004 = true;
		button_answer_invisible(answer_004);
		button_main_021.setText(answer004);
		button_main_021.setEnabled(false);
	}

	/**
	 * The grid-tap fill for slot four.
	 */
	private void button_item_004(int answer_004, ArrayList<String> pickItem) {
		String answer004 = pickItem.get(answer_004).toString();
		button_main_021.setText(answer004);
		button_answer_invisible(answer_004);
	}

	/**
	 * The slot-tap handler for slot five, which is button_main_023 since the slot ids skip 022.
	 */
	private void button_onclick_005(int answer_005, int answercount) {
		DefaultActivity.activity.show_mediasound(4);
		button_main_023.setText("");
		button_answer_visible(answer_005);
		this.answer_005 = -1;
		answer_df(answercount);
	}

	/**
	 * The silent clear for slot five.
	 */
	private void button_clear_005(int answer_005) {
		button_main_023.setText("");
		button_answer_visible(answer_005);
		this.answer_005 = -1;
	}

	/**
	 * The hint fill for slot five.
	 */
	private void button_prompt_005(int answer_005, String answer005) {
		btn_answer_005 = true;
		button_answer_invisible(answer_005);
		button_main_023.setText(answer005);
		button_main_023.setEnabled(false);
	}

	/**
	 * The grid-tap fill for slot five.
	 */
	private void button_item_005(int answer_005, ArrayList<String> pickItem) {
		String answer005 = pickItem.get(answer_005).toString();
		button_main_023.setText(answer005);
		button_answer_invisible(answer_005);
	}

	/**
	 * The slot-tap handler for slot six (button_main_024).
	 */
	private void button_onclick_006(int answer_006, int answercount) {
		DefaultActivity.activity.show_mediasound(4);
		button_main_024.setText("");
		button_answer_visible(answer_006);
		this.answer_006 = -1;
		answer_df(answercount);
	}

	/**
	 * The silent clear for slot six.
	 */
	private void button_clear_006(int answer_006) {
		button_main_024.setText("");
		button_answer_visible(answer_006);
		this.answer_006 = -1;
	}

	/**
	 * The hint fill for slot six.
	 */
	private void button_prompt_006(int answer_006, String answer006) {
		btn_answer_006 = true;
		button_answer_invisible(answer_006);
		button_main_024.setText(answer006);
		button_main_024.setEnabled(false);
	}

	/**
	 * The grid-tap fill for slot six.
	 */
	private void button_item_006(int answer_006, ArrayList<String> pickItem) {
		String answer006 = pickItem.get(answer_006).toString();
		button_main_024.setText(answer006);
		button_answer_invisible(answer_006);
	}

	/**
	 * The slot-tap handler for slot seven (button_main_025).
	 */
	private void button_onclick_007(int answer_007, int answercount) {

		DefaultActivity.activity.show_mediasound(4);
		button_main_025.setText("");
		button_answer_visible(answer_007);
		this.answer_007 = -1;
		answer_df(answercount);
	}

	/**
	 * The silent clear for slot seven.
	 */
	private void button_clear_007(int answer_007) {
		button_main_025.setText("");
		button_answer_visible(answer_007);
		this.answer_007 = -1;
	}

	/**
	 * The hint fill for slot seven.
	 */
	private void button_prompt_007(int answer_007, String answer007) {

		btn_answer_007 = true;
		button_answer_invisible(answer_007);
		button_main_025.setText(answer007);
		button_main_025.setEnabled(false);

	}

	/**
	 * The grid-tap fill for slot seven.
	 */
	private void button_item_007(int answer_007, ArrayList<String> pickItem) {

		String answer007 = pickItem.get(answer_007).toString();
		button_main_025.setText(answer007);
		button_answer_invisible(answer_007);
	}

	/**
	 * The slot-tap handler for slot eight (button_main_026).
	 */
	private void button_onclick_008(int answer_008, int answercount) {
		DefaultActivity.activity.show_mediasound(4);
		button_main_026.setText("");
		button_answer_visible(answer_008);
		this.answer_008 = -1;
		answer_df(answercount);
	}

	/**
	 * The silent clear for slot eight.
	 */
	private void button_clear_008(int answer_008) {
		button_main_026.setText("");
		button_answer_visible(answer_008);
		this.answer_008 = -1;

	}

	/**
	 * The hint fill for slot eight.
	 */
	private void button_prompt_008(int answer_008, String answer008) {
		btn_answer_008 = true;
		button_answer_invisible(answer_008);
		button_main_026.setText(answer008);
		button_main_026.setEnabled(false);
	}

	/**
	 * The grid-tap fill for slot eight.
	 */
	private void button_item_008(int answer_008, ArrayList<String> pickItem) {
		String answer008 = pickItem.get(answer_008).toString();
		button_main_026.setText(answer008);
		button_answer_invisible(answer_008);
	}

	/**
	 * Uses the item position as a child index of the grid. The -1 check covers slots that are
	 * empty or that got a hint character indexOf could not find.
	 */
	private void button_answer_visible(int position) {
		if (position != -1) {
			gridView_main_022.getChildAt(position).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides the cell but keeps its space, so the other cells do not shift and positions stay
	 * aligned with pickItem.
	 */
	private void button_answer_invisible(int position) {
		if (position != -1) {
			gridView_main_022.getChildAt(position).setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Builds one map per item, using the same background drawable and the trimmed item text, so
	 * the grid has exactly pickItem.size() cells. An empty list gives an empty grid.
	 */
	private void loadword_main_answer(GridView gridView_main_022, ArrayList<String> pickItem,
			int answercount) {
		// 所有答案项
		ArrayList<HashMap<String, Object>> wlstImageItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < pickItem.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The key names here must match the from array passed to SimpleAdapter below.
			map.put("pickItemImage", R.drawable.image_005);
			map.put("pickItemWord", pickItem.get(i).trim().toString());
			wlstImageItem.add(map);
		}

		// SimpleAdapter binds the drawable id to imageview_wordItem and the text to
		// textview_wordItem in the word_item layout, in the order of the two arrays.
		SimpleAdapter wsaImageItems = new SimpleAdapter(this, wlstImageItem,
				R.layout.word_item, new String[] { "pickItemImage",
						"pickItemWord" }, new int[] { R.id.imageview_wordItem,
						R.id.textview_wordItem });
		gridView_main_022.setAdapter(wsaImageItems);
		// Resets the active slots to the default color and sets isTrue to true for the new pick.
		answer_df(answercount);
	}

	/**
	 * Colors the active slots red for the given count, then sets isTrue to false. That makes the
	 * next grid tap or hint clear every slot a hint did not fill.
	 */
	@SuppressLint("ResourceAsColor")
	private void answer_no(int answercount) {
		switch (answercount) {
		case 2:
			button_main_018.setTextColor(Color.rgb(255, 0, 0));
			button_main_019.setTextColor(Color.rgb(255, 0, 0));
			break;
		case 3:
			button_main_018.setTextColor(Color.rgb(255, 0, 0));
			button_main_019.setTextColor(Color.rgb(255, 0, 0));
			button_main_020.setTextColor(Color.rgb(255, 0, 0));
			break;
		case 4:
			button_main_018.setTextColor(Color.rgb(255, 0, 0));
			button_main_019.setTextColor(Color.rgb(255, 0, 0));
			button_main_020.setTextColor(Color.rgb(255, 0, 0));
			button_main_021.setTextColor(Color.rgb(255, 0, 0));
			break;
		case 5:
			button_main_018.setTextColor(Color.rgb(255, 0, 0));
			button_main_019.setTextColor(Color.rgb(255, 0, 0));
			button_main_020.setTextColor(Color.rgb(255, 0, 0));
			button_main_021.setTextColor(Color.rgb(255, 0, 0));
			button_main_023.setTextColor(Color.rgb(255, 0, 0));
			break;
		case 6:
			button_main_018.setTextColor(Color.rgb(255, 0, 0));
			button_main_019.setTextColor(Color.rgb(255, 0, 0));
			button_main_020.setTextColor(Color.rgb(255, 0, 0));
			button_main_021.setTextColor(Color.rgb(255, 0, 0));
			button_main_023.setTextColor(Color.rgb(255, 0, 0));
			button_main_024.setTextColor(Color.rgb(255, 0, 0));
			break;
		case 7:
			button_main_018.setTextColor(Color.rgb(255, 0, 0));
			button_main_019.setTextColor(Color.rgb(255, 0, 0));
			button_main_020.setTextColor(Color.rgb(255, 0, 0));
			button_main_021.setTextColor(Color.rgb(255, 0, 0));
			button_main_023.setTextColor(Color.rgb(255, 0, 0));
			button_main_024.setTextColor(Color.rgb(255, 0, 0));
			button_main_025.setTextColor(Color.rgb(255, 0, 0));
			break;
		case 8:
			button_main_018.setTextColor(Color.rgb(255, 0, 0));
			button_main_019.setTextColor(Color.rgb(255, 0, 0));
			button_main_020.setTextColor(Color.rgb(255, 0, 0));
			button_main_021.setTextColor(Color.rgb(255, 0, 0));
			button_main_023.setTextColor(Color.rgb(255, 0, 0));
			button_main_024.setTextColor(Color.rgb(255, 0, 0));
			button_main_025.setTextColor(Color.rgb(255, 0, 0));
			button_main_026.setTextColor(Color.rgb(255, 0, 0));
			break;
		}
		// Set even when the count is outside 2 to 8 and no color changed.
		isTrue = false;
	}

	/**
	 * Colors the active slots with the success color and sets isTrue to true, so a following tap
	 * does not clear the correct slots.
	 */
	@SuppressLint("ResourceAsColor")
	private void answer_ok(int answercount) {
		switch (answercount) {
		case 2:
			button_main_018.setTextColor(Color.rgb(144, 86, 14));
			button_main_019.setTextColor(Color.rgb(144, 86, 14));
			break;
		case 3:
			button_main_018.setTextColor(Color.rgb(144, 86, 14));
			button_main_019.setTextColor(Color.rgb(144, 86, 14));
			button_main_020.setTextColor(Color.rgb(144, 86, 14));
			break;
		case 4:
			button_main_018.setTextColor(Color.rgb(144, 86, 14));
			button_main_019.setTextColor(Color.rgb(144, 86, 14));
			button_main_020.setTextColor(Color.rgb(144, 86, 14));
			button_main_021.setTextColor(Color.rgb(144, 86, 14));
			break;
		case 5:
			button_main_018.setTextColor(Color.rgb(144, 86, 14));
			button_main_019.setTextColor(Color.rgb(144, 86, 14));
			button_main_020.setTextColor(Color.rgb(144, 86, 14));
			button_main_021.setTextColor(Color.rgb(144, 86, 14));
			button_main_023.setTextColor(Color.rgb(144, 86, 14));
			break;
		case 6:
			button_main_018.setTextColor(Color.rgb(144, 86, 14));
			button_main_019.setTextColor(Color.rgb(144, 86, 14));
			button_main_020.setTextColor(Color.rgb(144, 86, 14));
			button_main_021.setTextColor(Color.rgb(144, 86, 14));
			button_main_023.setTextColor(Color.rgb(144, 86, 14));
			button_main_024.setTextColor(Color.rgb(144, 86, 14));
			break;
		case 7:
			button_main_018.setTextColor(Color.rgb(144, 86, 14));
			button_main_019.setTextColor(Color.rgb(144, 86, 14));
			button_main_020.setTextColor(Color.rgb(144, 86, 14));
			button_main_021.setTextColor(Color.rgb(144, 86, 14));
			button_main_023.setTextColor(Color.rgb(144, 86, 14));
			button_main_024.setTextColor(Color.rgb(144, 86, 14));
			button_main_025.setTextColor(Color.rgb(144, 86, 14));
			break;
		case 8:
			button_main_018.setTextColor(Color.rgb(144, 86, 14));
			button_main_019.setTextColor(Color.rgb(144, 86, 14));
			button_main_020.setTextColor(Color.rgb(144, 86, 14));
			button_main_021.setTextColor(Color.rgb(144, 86, 14));
			button_main_023.setTextColor(Color.rgb(144, 86, 14));
			button_main_024.setTextColor(Color.rgb(144, 86, 14));
			button_main_025.setTextColor(Color.rgb(144, 86, 14));
			button_main_026.setTextColor(Color.rgb(144, 86, 14));
			break;
		}
		isTrue = true;
	}

	/**
	 * Restores the default text color that load_reset uses on the active slots. Every slot return
	 * and every clear goes through here, which also sets isTrue to true.
	 */
	@SuppressLint("ResourceAsColor")
	private void answer_df(int answercount) {
		switch (answercount) {
		case 2:
			button_main_018.setTextColor(Color.rgb(241, 241, 241));
			button_main_019.setTextColor(Color.rgb(241, 241, 241));
			break;
		case 3:
			button_main_018.setTextColor(Color.rgb(241, 241, 241));
			button_main_019.setTextColor(Color.rgb(241, 241, 241));
			button_main_020.setTextColor(Color.rgb(241, 241, 241));
			break;
		case 4:
			button_main_018.setTextColor(Color.rgb(241, 241, 241));
			button_main_019.setTextColor(Color.rgb(241, 241, 241));
			button_main_020.setTextColor(Color.rgb(241, 241, 241));
			button_main_021.setTextColor(Color.rgb(241, 241, 241));
			break;
		case 5:
			button_main_018.setTextColor(Color.rgb(241, 241, 241));
			button_main_019.setTextColor(Color.rgb(241, 241, 241));
			button_main_020.setTextColor(Color.rgb(241, 241, 241));
			button_main_021.setTextColor(Color.rgb(241, 241, 241));
			button_main_023.setTextColor(Color.rgb(241, 241, 241));
			break;
		case 6:
			button_main_018.setTextColor(Color.rgb(241, 241, 241));
			button_main_019.setTextColor(Color.rgb(241, 241, 241));
			button_main_020.setTextColor(Color.rgb(241, 241, 241));
			button_main_021.setTextColor(Color.rgb(241, 241, 241));
			button_main_023.setTextColor(Color.rgb(241, 241, 241));
			button_main_024.setTextColor(Color.rgb(241, 241, 241));
			break;
		case 7:
			button_main_018.setTextColor(Color.rgb(241, 241, 241));
			button_main_019.setTextColor(Color.rgb(241, 241, 241));
			button_main_020.setTextColor(Color.rgb(241, 241, 241));
			button_main_021.setTextColor(Color.rgb(241, 241, 241));
			button_main_023.setTextColor(Color.rgb(241, 241, 241));
			button_main_024.setTextColor(Color.rgb(241, 241, 241));
			button_main_025.setTextColor(Color.rgb(241, 241, 241));
			break;
		case 8:
			button_main_018.setTextColor(Color.rgb(241, 241, 241));
			button_main_019.setTextColor(Color.rgb(241, 241, 241));
			button_main_020.setTextColor(Color.rgb(241, 241, 241));
			button_main_021.setTextColor(Color.rgb(241, 241, 241));
			button_main_023.setTextColor(Color.rgb(241, 241, 241));
			button_main_024.setTextColor(Color.rgb(241, 241, 241));
			button_main_025.setTextColor(Color.rgb(241, 241, 241));
			button_main_026.setTextColor(Color.rgb(241, 241, 241));
			break;
		}
		// This is how a wrong attempt stops counting as wrong once the player changes a slot.
		isTrue = true;
	}
	/**
	 * Opens PromptActivity and disables the prompt button; onWindowFocusChanged enables it again
	 * and reloads any hint that was saved.
	 */
	private void answerOfPrompt() {
		Intent intent = new Intent(this, PromptActivity.class);
		startActivity(intent);
		// Disabled after startActivity, so a second tap before the new screen appears does
		// nothing.
		button_main_015.setEnabled(false);
	}

	/**
	 * Public, and called by the button_main_014 handler.
	 */
	public void answerOfMall() {
		MogoOffer.showOffer(activity);
	}

	/**
	 * The button is disabled until onWindowFocusChanged re-enables it, so repeated taps cannot
	 * open several share sheets.
	 */
	private void answerOfShare() {
		Intent intent = new Intent(this, ShareActivity.class);
		startActivity(intent);
		button_main_016.setEnabled(false);
	}
	/**
	 * Reloads the pick by id and branches on its state. When the state equals 2,
	 * SusPectService.updatePickOk gets the id and PassOkActivity opens. Otherwise updatepickNo
	 * gets the pick object and PassNoActivity opens.
	 */
	private void operationsOfpass(int suspectmain) {
		boolean isPass = false;
		// Uses getPassById rather than the getById used in load_pick, and reads the state from
		// that record.
		Pick pick = PickService.getPassById(suspectmain);
		// A null return from getPassById throws here, before any update is made.
		if (pick.getState() == 2) {
			isPass = true;
			SusPectService.updatePickOk(suspectmain);
		} else {
			SusPectService.updatepickNo(pick);
		}
		// isPass is only ever true or false, so exactly one of the two screens opens.
		if (isPass == false) {
			jump_main_passno();
		} else if (isPass == true) {
			jump_main_passok();
		}
	}

	/**
	 * Starts PassOkActivity without finishing this activity; onStart reloads the staff's pick when
	 * the user comes back.
	 */
	private void jump_main_passok() {
		Intent intent = new Intent(this, PassOkActivity.class);
		startActivity(intent);
	}

	/**
	 * Starts PassNoActivity without finishing this activity.
	 */
	private void jump_main_passno() {
		Intent intent = new Intent(this, PassNoActivity.class);
		startActivity(intent);
	}

	/**
	 * Used by both the button_main_002 handler and the back key.
	 */
	private void jump_main_pick() {
		Intent intent = new Intent(this, PickActivity.class);
		startActivity(intent);
	}

	/**
	 * A first back press opens PickActivity and returns false without calling super.onKeyDown.
	 * Other keys, and repeated back presses, go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The sound plays for every key, not just back.
		DefaultActivity.activity.show_mediasound(4);
		// The repeat count of 0 limits this to the first key-down event when back is held.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			jump_main_pick();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/************AdsMogoLayout初始化积分墙数据*************/
	private void init_mogo_wall_main() {
		// Initializes the offer wall with the app key and this activity, and registers the
		// callbacks before the first refresh. It runs in each onStart.
		MogoOffer.init(this, "YOUR_ADSMOGO_APP_KEY");
		// Registers this activity's updatePoint as the callback that receives point totals.
		MogoOffer.addPointCallBack(this);
		// Turns off the score display of the offer wall, since gold is shown in textview_main_009
		// instead.
		MogoOffer.setMogoOfferScoreVisible(false);
		MogoOffer.setMogoOfferListCallback(this);
		// Asks for the current points right away, so points earned earlier are turned into gold
		// when the screen starts.
		MogoOffer.RefreshPoints(activity);
	}
	
	/**
	 * Turns a positive point balance into gold. It adds the points to the staff record, refreshes
	 * the gold display, then spends the same number of points from the wall. A balance of zero or
	 * less is ignored.
	 */
	@Override
	public void updatePoint( long point) {
		if(point >0){
			DefaultActivity.activity.show_mediasound(5);
			// The long value is cast to int for both StaffService and spendPoints.
			Staff staff=StaffService.updategold((int)point);
			activity.load_staff(staff);
			// Spends exactly the amount just credited. Example: 30 points add 30 gold and spend 30
			// points, so a later refresh does not credit them again.
			MogoOffer.spendPoints(activity, (int)point);
		}
	}

	/**
	 * Left empty, so this activity shows no offer list dialog.
	 */
	@Override
	public void showOfferListDialog(Context context, String title,
			String[] items) {
		
	}
	/************AdsMogoLayout初始化插屏数据*************/
	public void init_mogo_Interstitial_main(){
		 // The init activity is set before the instance is looked up by app key, and then the
		 // anonymous listener below is attached to that instance.
		 AdsMogoInterstitialManager.setInitActivity(this);
		 AdsMogoInterstitialManager.shareInstance().adsMogoInterstitialByAppKey("YOUR_ADSMOGO_APP_KEY");
		 // The same app-key lookup is repeated to attach the listener.
		 AdsMogoInterstitialManager.shareInstance().adsMogoInterstitialByAppKey("YOUR_ADSMOGO_APP_KEY").setAdsMogoInterstitialListener(adsMogoInterstitialListener);
	}
	/**
	 * Asks the interstitial for that app key to show itself.
	 */
	public void show_mogo_Interstitial_main(){
		 AdsMogoInterstitialManager.shareInstance().adsMogoInterstitialByAppKey("YOUR_ADSMOGO_APP_KEY").interstitialShow(true);	
	}
	/**
	 * Called from the listener's close-button callback.
	 */
	public void cancel_mogo_Interstitial_main(){
		 AdsMogoInterstitialManager.shareInstance().adsMogoInterstitialByAppKey("YOUR_ADSMOGO_APP_KEY").interstitialCancel();	
	}
	/**
	 * Used in onDestroy so the interstitial instance for this key is removed from the shared
	 * manager.
	 */
	public void remove_mogo_Interstitial_main(){
		AdsMogoInterstitialManager.shareInstance().removeInterstitialInstanceByAppKey("YOUR_ADSMOGO_APP_KEY");
	}
	/**
	 * Releases the offer wall, the banner and the interstitial before super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		MogoOffer.clear(this);
		AdsMogoLayout.clear();
		remove_mogo_Interstitial_main();
		super.onDestroy();
		
	}

	/**
	 * Banner listener callbacks; all of them are empty except onCloseAd and the adapter-class
	 * lookup.
	 */
	@Override
	public void onClickAd(String arg0) {
		
	}

	/**
	 * Returns false to the banner SDK from its close callback.
	 */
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

	/**
	 * Returns null, so this banner has no custom platform adapter class.
	 */
	@Override
	public Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum arg0) {
		return null;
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

	/************AdsMogoInterstitialListener*************/
	AdsMogoInterstitialListener adsMogoInterstitialListener = new AdsMogoInterstitialListener() {

	
		// Interstitial callbacks; most of them are empty.
		@Override
		public void onShowInterstitialScreen(String adview) {
			
		}

		// Returns false to the SDK when it reports a stale-dated interstitial.
		@Override
		public boolean onInterstitialStaleDated(String arg0) {
			return false;
		}

		@Override
		public void onInterstitialRealClickAd(String arg0) {
			
		}

		@Override
		public void onInterstitialCloseAd(boolean arg0) {
			
		}

		// The close button cancels the interstitial for this app key and returns true.
		@Override
		public boolean onInterstitialClickCloseButton() {
			cancel_mogo_Interstitial_main();
			return true;
		}

		@Override
		public void onInterstitialClickAd(String arg0) {
			
		}

		// Reads the view through the static activity field, so it returns relativelayout_main_001
		// of the latest instance.
		@Override
		public View onInterstitialGetView() {
			return activity.relativelayout_main_001;
		}

		// No custom adapter class for the interstitial either.
		@Override
		public Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum arg0) {
			return null;
		}

		@Override
		public void onInitFinish() {
			
		}	
		
	};

	
	
}
