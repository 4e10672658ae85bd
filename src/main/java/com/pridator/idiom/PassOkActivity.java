/*
 * Shows the answer, explanation and source of the puzzle whose id is MainActivity's suspectmain,
 * and swaps MainActivity's header to that puzzle's number and the pass title while the card is up.
 * onCreate sizes the views to the screen; onStart fills them and checks whether the pass count
 * equals the total pick count. The button restores MainActivity's header, then either loads
 * PickService's next id into MainActivity or opens CustomsActivity when everything is passed, and
 * closes this screen. The back key opens PickActivity and closes both screens. There is no grade
 * check here, and progress moves on to the next id.
 */
package com.pridator.idiom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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

import com.pridator.bll.ExitApplication;
import com.pridator.dal.PickService;
import com.pridator.dal.StaffService;
import com.pridator.model.Pick;
import com.raldator.idiom.R;


public class PassOkActivity extends Activity {

    private PassOkActivity activity;
    private RelativeLayout relativelayout_passok_004;
    private TextView textview_passok_005;
    private TextView textview_passok_006;
    private TextView textview_passok_007;
    private Button button_passok_008;
    /**
     * Both are set on every onStart and read at click time; suspectpassok keeps the id shown on
     * the card, so the next id is worked out from it rather than from whatever MainActivity holds
     * later.
     */
    private boolean isSusOk = false;
    private int suspectpassok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework requires requestWindowFeature before setContentView and throws if it comes
        // after.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_passok);
        activity = this;
        ExitApplication.getInstance().addActivity(activity);//返回退出
        // Views are looked up before onStart runs init_passok_data, which writes into them.
        init_passok_view();//初始化
        OnClickListener();//事件
    }

    @Override
    protected void onStart() {
        // Runs on every start, so returning to this screen reloads the card and recomputes
        // isSusOk.
        init_passok_data();//初始化数据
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
        if (hasFocus) {
            // Plays sound 3 each time the window gains focus.
            DefaultActivity.activity.show_mediasound(3);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    private void init_passok_data() {
        suspectpassok = MainActivity.activity.suspectmain;//得到id
        final Pick pick = PickService.getsourceId(suspectpassok);
        //当前成语加载
        String passNum = String.valueOf(pick.getThousand()) + String.valueOf(pick.getHundred()) + String.valueOf(pick.getTen()) + String.valueOf(pick.getSingle());
        MainActivity.activity.textview_main_028.setText(passNum);
        MainActivity.activity.textview_main_029.setText(getString(R.string.pass_title));
        MainActivity.activity.relativelayout_main_001.setVisibility(View.INVISIBLE);
        // Hides MainActivity's layout 001 and shows 027; init_passok_clear reverses these four
        // changes.
        MainActivity.activity.relativelayout_main_027.setVisibility(View.VISIBLE);

        textview_passok_005.setText(pick.getAnswer());
        textview_passok_006.setText(pick.getExplain());
        textview_passok_007.setText(pick.getSource());
        //判断过关
        int customs = PickService.getPassCount(suspectpassok);
        int pickcount = PickService.getCount();
        // The flag is true only when the passed count for this id equals all picks, e.g. 50 of 50;
        // 49 of 50 leaves it false.
        if (customs == pickcount) {
            isSusOk = true;
        } else {
            isSusOk = false;
        }
    }

    private void OnClickListener() {
        button_passok_008.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultActivity.activity.show_mediasound(4);
                jump_passok(isSusOk,suspectpassok);//是否过关
            }
        });
    }

    private void init_passok_view() {
        // Layout适配
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenWidth = metric.widthPixels; // 屏幕宽度（像素）
        int screenHeight = metric.heightPixels; // 屏幕高度（像素）
        relativelayout_passok_004 = (RelativeLayout) findViewById(R.id.relativelayout_passok_004);
        ViewGroup.LayoutParams param_relativelayout_passok_004 = relativelayout_passok_004.getLayoutParams();
        // Sizes are truncated fractions of the display in pixels; on 1080x1920 the card is 1071 by
        // 1066 and the first text's top margin is 72.
        param_relativelayout_passok_004.height = (int) (screenHeight * 0.558);
        param_relativelayout_passok_004.width = (int) (screenWidth * 0.9875);
        relativelayout_passok_004.setLayoutParams(param_relativelayout_passok_004);
        textview_passok_005 = (TextView) findViewById(R.id.textview_passok_005);
        RelativeLayout.LayoutParams param_textview_passok_005 = (RelativeLayout.LayoutParams) textview_passok_005.getLayoutParams();
        param_textview_passok_005.setMargins(0, (int) (screenHeight * 0.0375), 0, 0);
        textview_passok_005.setLayoutParams(param_textview_passok_005);
        textview_passok_006 = (TextView) findViewById(R.id.textview_passok_006);
        RelativeLayout.LayoutParams param_textview_passok_006 = (RelativeLayout.LayoutParams) textview_passok_006.getLayoutParams();
        param_textview_passok_006.setMargins(0, (int) (screenHeight * 0.0554), 0, 0);
        textview_passok_006.setLayoutParams(param_textview_passok_006);
        textview_passok_007 = (TextView) findViewById(R.id.textview_passok_007);
        button_passok_008 = (Button) findViewById(R.id.button_passok_008);
        RelativeLayout.LayoutParams param_button_passok_008 = (RelativeLayout.LayoutParams) button_passok_008.getLayoutParams();
        param_button_passok_008.height = (int) (screenHeight * 0.0475);
        param_button_passok_008.width = (int) (screenWidth * 0.278);
        // On 1080x1920 the button gets a right margin of 97 and a bottom margin of 76.
        param_button_passok_008.setMargins(0, 0, (int) (screenWidth * 0.09), (int) (screenHeight * 0.04));
        button_passok_008.setLayoutParams(param_button_passok_008);

        //开启动画
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        relativelayout_passok_004.setAnimation(anim);
        anim.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sound 4 plays for every key event, not only back.
        DefaultActivity.activity.show_mediasound(4);
        boolean result = false;
        // Only the first back event is handled; repeats and other keys go to the default handler,
        // and a handled back press still returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
            jump_passok_pick();//转向选择模式
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void jump_passok_pick() {
        Intent intent = new Intent(PassOkActivity.this, PickActivity.class);
        startActivity(intent);
        PassOkActivity.this.finish();
        // MainActivity is finished as well, so PickActivity replaces the game screen.
        MainActivity.activity.finish();
    }

    private void jump_passok(boolean isSusOk,int suspectpassok){
        // The header is restored before either route, including when CustomsActivity opens.
        init_passok_clear();
        // The two branches cover both flag values, so exactly one route runs before this screen
        // closes.
        if(!isSusOk){
            jump_passok_main(suspectpassok);//转向主页面下一题
        }else if(isSusOk){
            jump_passok_customs();//转向全部通关
        }
        this.finish();
    }

    private void init_passok_clear() {
        MainActivity.activity.relativelayout_main_001.setVisibility(View.VISIBLE);
        MainActivity.activity.relativelayout_main_027.setVisibility(View.INVISIBLE);
        MainActivity.activity.textview_main_028.setText("");
        MainActivity.activity.textview_main_029.setText("");
    }

    private void jump_passok_main(int suspectpassok) {
        // The next id comes from the id shown on the card and is saved via
        // StaffService.updatepick. show_mogo_Interstitial_main is called only when that id is a
        // multiple of 7 (21 triggers it, 22 does not), then MainActivity reloads with it.
        final int suspectmain = PickService.getNextID(suspectpassok);
        StaffService.updatepick(suspectmain);
        if (suspectmain % 7 == 0) {
            MainActivity.activity.show_mogo_Interstitial_main();
        }
        MainActivity.activity.init_main_data(suspectmain);
    }

    private void jump_passok_customs() {
        Intent intent = new Intent(PassOkActivity.this,CustomsActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
