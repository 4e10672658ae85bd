/*
 * Shows the level-picking screen: a four-column grid of level cells, one page at a time, with
 * previous and next buttons and an ad banner at the bottom. Each onStart recounts the records from
 * PickService, derives the page count and reloads the page stored by StaffService, so the grid
 * refreshes when the user comes back. Tapping a cell opens LockActivity for state 0, or stores the
 * chosen id and opens MainActivity for states 1 and 2. Back opens IndexActivity. The loader and
 * the click handlers share AbsolutePage, PageCount and list.
 */
package com.pridator.idiom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.listener.AdsMogoListener;
import com.pridator.bll.ArgumentConfig;
import com.pridator.bll.ExitApplication;
import com.pridator.dal.PickService;
import com.pridator.dal.StaffService;
import com.pridator.model.Pick;
import com.raldator.idiom.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PickActivity extends Activity implements AdsMogoListener{

	private Button button_pick_002;
	private Button button_pick_003;
	private GridView gridView_pick_001;

	/**
	 * Current 1-based page. The initial 1 is replaced by the stored page on every onStart, and the
	 * previous and next buttons move it by one.
	 */
	private int AbsolutePage = 1;
	/**
	 * Number of pages, derived from RecordCount in init_pick_data. The next button compares
	 * against it to stop at the last page.
	 */
	private int PageCount = 1;
	private int RecordCount = 0;
	private PickActivity activity;
	/**
	 * Pick objects of the page on screen, in the same order as the adapter rows, so a grid
	 * position indexes straight into it.
	 */
	private ArrayList<Pick> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_pick);

		activity = this;
		ExitApplication.getInstance().addActivity(activity);

		//初始化控件
		init_pick_view();

		//事件监听
		OnClickListener();

		init_mogo_banner_pick();
	}

	/**
	 * Data is reloaded on every start, so returning from another screen refreshes the page.
	 */
	@Override
	protected void onStart()
	{
		//初始化数据
		init_pick_data();

		super.onStart();
	}

	private void init_mogo_banner_pick() {

		AdsMogoLayout adsMogoLayoutCode = new AdsMogoLayout(this, "YOUR_ADSMOGO_APP_ID");
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.bottomMargin = 0;
		// This activity receives the banner's callbacks. The listener methods at the end of the
		// class are empty or return null or false.
		adsMogoLayoutCode.setAdsMogoListener(this);
		// Bottom-center gravity places the banner at the foot of the screen. addContentView adds
		// it next to the inflated layout rather than replacing it.
		layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER;
		addContentView(adsMogoLayoutCode, layoutParams);
	}

	private void init_pick_view()
	{
		//获取屏幕分辨率
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenWidth = metric.widthPixels;    
		int screenHeight = metric.heightPixels;  

		//初始化gridView_pick_001控件属性
		gridView_pick_001 = (GridView) findViewById(R.id.gridView_pick_001);
		// The column width scales with the screen. On a 1080-pixel-wide screen a column is
		// (int)(1080 * 0.18) = 194 pixels, and four columns fill about 72% of the width.
		gridView_pick_001.setColumnWidth((int) (screenWidth * 0.18));
		gridView_pick_001.setNumColumns(4);
		//设置GridView不被选中
		gridView_pick_001.setSelector(new ColorDrawable(Color.TRANSPARENT)); 

		//初始化button_pick_002控件属性
		button_pick_002 = (Button) findViewById(R.id.button_pick_002);
		LayoutParams param_button_pick_002 = (LayoutParams) button_pick_002.getLayoutParams();  
		// The cast to RelativeLayout.LayoutParams requires the buttons' parent to be a
		// RelativeLayout. The top margin puts both buttons about 63% down the screen, e.g. 1205
		// pixels on a 1920-pixel-tall screen.
		param_button_pick_002.setMargins((int) (screenWidth * 0.02), (int) (screenHeight * 0.628), (int) (screenWidth * 0.02), 0);  
		button_pick_002.setLayoutParams(param_button_pick_002); 

		//初始化button_pick_003控件属性
		button_pick_003 = (Button) findViewById(R.id.button_pick_003);
		LayoutParams param_button_pick_003 = (LayoutParams) button_pick_003.getLayoutParams();  
		param_button_pick_003.setMargins((int) (screenWidth * 0.02), (int) (screenHeight * 0.628), (int) (screenWidth * 0.02), 0);  
		button_pick_003.setLayoutParams(param_button_pick_003); 
	}

	private void init_pick_data()
	{
		RecordCount = PickService.getCount();
		// This is ceiling division. With 25 records and a page size of 20, (25 + 19) / 20 = 2
		// pages; an exact multiple such as 40 also gives 2, not 3.
		PageCount = (RecordCount + ArgumentConfig.PAGESIZE - 1) / ArgumentConfig.PAGESIZE;
		AbsolutePage = StaffService.getPage();

		load_PickItem(gridView_pick_001, AbsolutePage);
	}

	private void load_PickItem(GridView gridView_pick_001, int AbsolutePage)
	{
		// Replaces list so that item clicks resolve against the page now being bound.
		list = PickService.getPickPage(AbsolutePage, ArgumentConfig.PAGESIZE);
		ArrayList<HashMap<String, Object>> wlstImageItem = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = null;
		for(int i = 0; i < list.size(); i++)
		{
			map = new HashMap<String, Object>();
			Pick pick = list.get(i);
			// The state picks the cell image and which of the three text views shows the id; the
			// other two get empty strings. A state other than 0, 1 or 2 adds an empty map, which
			// leaves that cell blank.
			if (pick.getState() == 0) {
				map.put("imageview_pickItem_001", R.drawable.image_013);
				map.put("textview_pickItem_002", pick.getId());
				map.put("textview_pickItem_003", "");
				map.put("textview_pickItem_004", "");
			} else if (pick.getState() == 1) {
				map.put("imageview_pickItem_001", R.drawable.image_012);
				map.put("textview_pickItem_002", "");
				map.put("textview_pickItem_003", pick.getId());
				map.put("textview_pickItem_004", "");
			} else if (pick.getState() == 2) {
				map.put("imageview_pickItem_001", R.drawable.image_011);
				map.put("textview_pickItem_002", "");
				map.put("textview_pickItem_003", "");
				map.put("textview_pickItem_004", pick.getId());
			}
			wlstImageItem.add(map);
		}

		// Keys in the from-array map in order onto the view ids of pick_item, so each key must
		// stay at the same position as its view id.
		SimpleAdapter wsaImageItems = new SimpleAdapter(this, 
				wlstImageItem, 
				R.layout.pick_item, 
				new String[]{"imageview_pickItem_001","textview_pickItem_002","textview_pickItem_003", "textview_pickItem_004"}, 
				new int[]{R.id.imageview_pickItem_001,R.id.textview_pickItem_002, R.id.textview_pickItem_003, R.id.textview_pickItem_004});

		gridView_pick_001.setAdapter(wsaImageItems);
	}

	private void OnClickListener()
	{
		button_pick_002.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {	

				DefaultActivity.activity.show_mediasound(4);

				// On the first page this button only disables itself, re-enables next and shows a
				// toast. Otherwise it steps back one page and enables both buttons.
				if (AbsolutePage == 1) {
					button_pick_002.setEnabled(false);
					button_pick_003.setEnabled(true);
					Toast.makeText(getApplicationContext(), getString(R.string.textview_pick_001), Toast.LENGTH_SHORT).show();
				} else {
					AbsolutePage -= 1;
					load_PickItem(gridView_pick_001, AbsolutePage);
					button_pick_002.setEnabled(true);
					button_pick_003.setEnabled(true);
				}
			}
		});

		button_pick_003.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				DefaultActivity.activity.show_mediasound(4);

				// This mirrors the previous-button logic: AbsolutePage equal to PageCount marks
				// the last page.
				if (PageCount == AbsolutePage) {
					button_pick_002.setEnabled(true);
					button_pick_003.setEnabled(false);
					Toast.makeText(getApplicationContext(), getString(R.string.textview_pick_002), Toast.LENGTH_SHORT).show();
				} else {					
					AbsolutePage += 1;
					load_PickItem(gridView_pick_001, AbsolutePage);
					button_pick_002.setEnabled(true);
					button_pick_003.setEnabled(true);
				}
			}
		});

		gridView_pick_001.setOnItemClickListener(OnItemClick);
	}

	private OnItemClickListener OnItemClick = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			DefaultActivity.activity.show_mediasound(4);

			// position indexes list, which holds the page currently bound to the grid.
			Pick pick = list.get(position);

			if (pick.getState() == 0) {
				jump_pick_lock();
			} else if (pick.getState() == 1 || pick.getState() == 2) {
				jump_pick_main(pick.getId());
			}
		}
	};

	private void jump_pick_lock() {

		Intent intent = new Intent(this, LockActivity.class);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {//重写监听键盘按键事件方法

		// The sound plays for every key press, before the key is checked.
		DefaultActivity.activity.show_mediasound(4);

		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {//确定按下的是back键

			// Back without auto-repeat opens the index screen and never reaches the default
			// handler. Other keys go to super.
			jump_pick_index();

			return false;

		} else {

			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		// Forces portrait each time the screen resumes, before calling through.
		if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {  
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
		}  
		super.onResume();
	}

	/**
	 * 跳转到 main界面
	 */
	private void jump_pick_main(int pickId)
	{
		//更新选择的关卡
		StaffService.updatepick(pickId);

		// The chosen id is stored through StaffService first. MainActivity is then started with no
		// extras.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	/**
	 * 跳转到 index界面
	 */
	private void jump_pick_index()
	{
		Intent intent = new Intent(this, IndexActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// Clears the banner library's state when the screen is destroyed, before the superclass
		// teardown.
		AdsMogoLayout.clear();

		super.onDestroy();
	}
	@Override
	public Class getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum arg0) {

		// No custom ad platform adapter is supplied.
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
	public void onReceiveAd(ViewGroup view, String arg1) {

	}
	@Override
	public void onRequestAd(String arg0) {

	}
}
