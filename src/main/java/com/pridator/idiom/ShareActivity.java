/*
 * Shows a share panel over MainActivity and sends a capture of MainActivity's window to WeChat
 * through Frontia social share. onCreate makes the window fullscreen, sizes each view as a
 * fraction of the screen, slides the panel in and wires the buttons. onStart then writes the
 * current pick's digits into MainActivity's overlay, and only after that captures the window as
 * the share image. Each of the three buttons ends by restoring MainActivity's panels and finishing
 * this activity. State is shared through the static activity fields of this class, MainActivity
 * and DefaultActivity, which must be set while this screen runs.
 */
package com.pridator.idiom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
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
import com.pridator.model.Pick;
import com.raldator.idiom.R;

public class ShareActivity extends Activity {
	
	/**
	 * Static handle to the live instance, set in onCreate and cleared in onDestroy. The clear path
	 * calls activity.finish() through it, so it must point at this instance.
	 */
	public static ShareActivity activity = null;
	
	/**
	 * Share panel; its size is set to 45.77% of screen height and 98.75% of screen width, and it
	 * carries the slide-in animation.
	 */
	private RelativeLayout relativelayout_share_004;
	
	private TextView textview_share_005,textview_share_009,textview_share_010;
	
	/**
	 * 006 shares to the WeChat timeline, 007 to a WeChat friend, and 008 only shows a toast; each
	 * click then ends in jump_share_weixin_clear.
	 */
	private Button button_share_006,button_share_007,button_share_008;
	
	
	private FrontiaSocialShare mSocialShare;
	
	/**
	 * One content object reused by both share buttons; title, text, link and image are overwritten
	 * on each onStart.
	 */
	private FrontiaSocialShareContent mImageContent = new FrontiaSocialShareContent();
	
	/**
	 * MainActivity's decor view, not this activity's, so the shared image shows the main screen.
	 */
	private View shareView;
	
	byte[] uploadImageByte=null;
	
    /**
     * Image made from the drawing cache of shareView and handed to mImageContent as the share
     * image.
     */
    private Bitmap bitmap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, otherwise the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);   
         
        this.setContentView(R.layout.activity_share); 
        
        // Set before addActivity, which receives this static field rather than this.
        activity = this;
        
        /**
         * 将界面加入到ExitApplication的list中
         */
		ExitApplication.getInstance().addActivity(activity);
		
		// Runs before OnClickListener because the listeners attach to buttons this call looks up;
		// in the other order the button fields are still null.
		init_share_share_view();
        
        
        OnClickListener();
		
	}
	
	@Override
	protected void onStart() {
		
		// Data is written into MainActivity's overlay before init_share_share captures that
		// window, so the capture is taken after the overlay update.
		init_share_share_data();
		
		init_share_share();
		super.onStart();
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs each time the window regains focus, not only the first time, and needs
		// DefaultActivity.activity to be set.
		if(hasFocus==true){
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
	
	private void init_share_share(){
		
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenWidth = metric.widthPixels;
		int screenHeight = metric.heightPixels;
		Frontia.init(this.getApplicationContext(), "YOUR_FRONTIA_API_KEY");
		mSocialShare = Frontia.getSocialShare();
        mSocialShare.setContext(this);
        
        mSocialShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(), "YOUR_WEIXIN_APP_ID");
        
        mImageContent.setWXMediaObjectType(2);
        mImageContent.setTitle(getString(R.string.share_content_001));
        mImageContent.setContent(getString(R.string.share_content_002));
        mImageContent.setLinkUrl(getString(R.string.share_content_003));

        shareView = MainActivity.activity.getWindow().getDecorView();
        
        // 设置宽高
        shareView.layout(0, 0, screenWidth, screenHeight);// 此为关键代码
        // 启用绘图缓存
        shareView.setDrawingCacheEnabled(true);
        // 调用下面这个方法确保你截取屏幕图像是最新的
        shareView.buildDrawingCache();
        // 获取缓存位图
        bitmap = Bitmap.createBitmap(shareView.getDrawingCache());
        mImageContent.setImageData(bitmap);
	
	}
	
	private void init_share_share_data(){
		// suspectmain on MainActivity selects which Pick record is loaded; getsourceId must return
		// a non-null Pick or the next line fails.
		int suspectshare = MainActivity.activity.suspectmain;
		Pick pick = PickService.getsourceId(suspectshare);
		// Digits are joined as text in thousand, hundred, ten, single order: 1, 2, 3, 4 gives
		// "1234", while a field above 9, such as hundred 12, gives a longer string like "11234".
		String passNum = String.valueOf(pick.getThousand())+String.valueOf(pick.getHundred())+String.valueOf(pick.getTen())+String.valueOf(pick.getSingle());
		
		// These four writes are reversed exactly by jump_share_weixin_clear; panel 001 is hidden
		// and 027 shown.
		MainActivity.activity.textview_main_028.setText(passNum);
		MainActivity.activity.textview_main_029.setText(R.string.textview_share_003);
		MainActivity.activity.relativelayout_main_001.setVisibility(View.INVISIBLE);
		MainActivity.activity.relativelayout_main_027.setVisibility(View.VISIBLE);
		
		textview_share_005.setText(R.string.textview_share_005);
		
		textview_share_009.setText(R.string.textview_share_009);
		textview_share_010.setText(R.string.textview_share_010);
	}
	private void init_share_share_view(){
		
		DisplayMetrics metric = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metric);
		 int screenWidth = metric.widthPixels;
		 int screenHeight = metric.heightPixels;
		 
		relativelayout_share_004 = (RelativeLayout)findViewById(R.id.relativelayout_share_004);
		ViewGroup.LayoutParams param_relativelayout_share_004 = relativelayout_share_004.getLayoutParams();
		// With a 1080x1920 screen the panel becomes 1066 wide and 878 tall, since the int casts
		// truncate 1066.5 and 878.78.
		param_relativelayout_share_004.height = (int)(screenHeight * 0.4577);
		param_relativelayout_share_004.width = (int)(screenWidth * 0.9875);
		relativelayout_share_004.setLayoutParams(param_relativelayout_share_004);
		
		textview_share_005 = (TextView)findViewById(R.id.textview_share_005);
		RelativeLayout.LayoutParams param_textview_share_005 = (RelativeLayout.LayoutParams) textview_share_005.getLayoutParams();
		param_textview_share_005.setMargins(0, (int)(screenHeight * 0.0484), 0, 0);
		textview_share_005.setLayoutParams(param_textview_share_005);
		
		button_share_006 = (Button)findViewById(R.id.button_share_006);
		RelativeLayout.LayoutParams param_button_share_006 = (RelativeLayout.LayoutParams) button_share_006.getLayoutParams();
		// Width and height both come from screenWidth, keeping the button square: 1080 x 0.24
		// truncates to 259 on each side.
		param_button_share_006.width = (int)(screenWidth * 0.24);
		param_button_share_006.height = (int)(screenWidth * 0.24);
		// Left margin here and right margin on 007 are the same 0.211 of width, mirroring the two
		// buttons; on a 1080-wide screen that is 227.
		param_button_share_006.setMargins((int)(screenWidth * 0.211), (int)(screenHeight * 0.04), 0, 0);
		button_share_006.setLayoutParams(param_button_share_006);
		
		button_share_007 = (Button)findViewById(R.id.button_share_007);
		RelativeLayout.LayoutParams param_button_share_007 = (RelativeLayout.LayoutParams) button_share_007.getLayoutParams();
		param_button_share_007.width = (int)(screenWidth * 0.24);
		param_button_share_007.height = (int)(screenWidth * 0.24);
		param_button_share_007.setMargins(0, (int)(screenHeight * 0.04), (int)(screenWidth * 0.211), 0);
		button_share_007.setLayoutParams(param_button_share_007);
		
		button_share_008 = (Button)findViewById(R.id.button_share_008);
		RelativeLayout.LayoutParams param_button_share_008 = (RelativeLayout.LayoutParams) button_share_008.getLayoutParams();
		// Unlike 006 and 007, height follows screenHeight, e.g. 1920 x 0.0475 = 91.2 truncated to
		// 91, and only right and bottom margins are set.
		param_button_share_008.height = (int)(screenHeight * 0.0475);
		param_button_share_008.width = (int)(screenWidth * 0.278);
		param_button_share_008.setMargins(0, 0, (int)(screenWidth * 0.09), (int)(screenHeight * 0.04));
		button_share_008.setLayoutParams(param_button_share_008);
		
		textview_share_009 = (TextView)findViewById(R.id.textview_share_009);
		RelativeLayout.LayoutParams param_textview_share_009 = (RelativeLayout.LayoutParams) textview_share_009.getLayoutParams();
		param_textview_share_009.width = (int)(screenWidth * 0.24);
		param_textview_share_009.setMargins((int)(screenWidth * 0.211), 0, 0, 0);
		textview_share_009.setLayoutParams(param_textview_share_009);
		
		textview_share_010 = (TextView)findViewById(R.id.textview_share_010);
		RelativeLayout.LayoutParams param_textview_share_010 = (RelativeLayout.LayoutParams) textview_share_010.getLayoutParams();
		param_textview_share_010.width = (int)(screenWidth * 0.24);
		param_textview_share_010.setMargins(0, 0, (int)(screenWidth * 0.211), 0);
		textview_share_010.setLayoutParams(param_textview_share_010);
		
		
		/**
		 * 加载补间动画
		 */
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        // The animation is attached to the panel and started here, so it plays once when the
        // activity is created, not on each onStart.
        relativelayout_share_004.setAnimation(anim);
        anim.start();
        
	     
	}
	
	/**
	 * OnClickListener
	 */
	private void OnClickListener(){
		
		button_share_008.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				jump_share_weixin_main();
				jump_share_weixin_clear();
			}
		});
		
		button_share_006.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				// Each click passes a new listener; its callbacks call back into this instance to
				// show toasts.
				mSocialShare.share(mImageContent,
						FrontiaAuthorization.MediaType.WEIXIN_TIMELINE
								.toString(), new share_weixin_Listener(), true);
				
				// Runs as soon as share() returns, without waiting for any listener callback.
				jump_share_weixin_clear();
			}
		});
		
		button_share_007.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DefaultActivity.activity.show_mediasound(4);
				mSocialShare.share(mImageContent, FrontiaAuthorization.MediaType.WEIXIN_FRIEND.toString(), new share_weixin_Listener(), true);
				jump_share_weixin_clear();
			}
		});
	     
	}
	
	
	
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		DefaultActivity.activity.show_mediasound(4);
        boolean goBack = true;
        // 点击的是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	jump_share_pick();
        	goBack = false;}
		if (goBack)
			return super.onKeyDown(keyCode, event);
        return false;
	}

	/**
	 * 解谜界面的跳转
	 */
	private void jump_share_pick(){
		Intent intent = new Intent(ShareActivity.this,
				PickActivity.class);
		// Opening PickActivity and then finishing both this and MainActivity means back leaves
		// both screens.
		startActivity(intent);
		finish();
		MainActivity.activity.finish();
	}
	
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only if the field still points at this instance, so a newer instance that
		// already set it keeps its handle.
		if (activity == this) {
			activity = null;
		}
	}
	
	/**
	 * 微信分享失败提示
	 */
	public void jump_share_weixin_failure(){
		Toast.makeText(this, getString(R.string.textview_share_002), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 微信分享成功提示
	 */
	public void jump_share_weixin_success(){
		Toast.makeText(this, getString(R.string.textview_share_001), Toast.LENGTH_SHORT).show();
		
	}
	
	/**
	 * 微信分享取消
	 */
	private void jump_share_weixin_cancel(){
		Toast.makeText(this, getString(R.string.textview_share_002), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 返回主界面时的提示
	 */
	private void jump_share_weixin_main(){
		Toast.makeText(this, getString(R.string.textview_share_006), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 返回主界面
	 */
	private void jump_share_weixin_clear(){
		// Undoes init_share_share_data on MainActivity: panel 001 shown again, 027 hidden, both
		// text views emptied.
		MainActivity.activity.relativelayout_main_001.setVisibility(View.VISIBLE);
		MainActivity.activity.relativelayout_main_027.setVisibility(View.INVISIBLE);
		MainActivity.activity.textview_main_028.setText("");
		MainActivity.activity.textview_main_029.setText("");
		// Finishes through the static field, which points at this instance from onCreate until
		// onDestroy.
		activity.finish();
		
	}
	
	/**
	 * Inner, non-static class, so its three callbacks reach the enclosing activity's toast methods
	 * directly.
	 */
	private class share_weixin_Listener implements FrontiaSocialShareListener {

	     @Override
	     public void onSuccess() {
	    	 jump_share_weixin_success();
	     }

	     @Override
	     public void onFailure(int errCode, String errMsg) {
	    	 jump_share_weixin_failure();
	     }

	      @Override
	     public void onCancel() {
	    	 jump_share_weixin_cancel();
	     }
	}
	
	
	
}
