/*
 * Shows the result card for the puzzle whose id is MainActivity's suspectmain: its answer,
 * explanation and source, the player's gold, the Staff customsexperience value and an experience
 * bar. While the card is up, MainActivity's header shows the puzzle number and the pass title.
 * onCreate sizes the views to the screen, then every onStart reloads the data and recomputes two
 * flags: whether the player reaches the next grade, and whether the pass count equals the total
 * pick count. The button uses those flags to open CustomsActivity or GradeActivity, or to reload
 * MainActivity with PickService's current id, after restoring MainActivity's header. The back key
 * opens PickActivity and closes both this screen and MainActivity. All cross-screen work goes
 * through the static MainActivity.activity and DefaultActivity.activity references, so both must
 * be live while this screen is shown.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridator.bll.ExitApplication;
import com.pridator.dal.GradeService;
import com.pridator.dal.PickService;
import com.pridator.dal.StaffService;
import com.pridator.dal.SusPectService;
import com.pridator.model.Grade;
import com.pridator.model.Pick;
import com.pridator.model.Staff;
import com.raldator.idiom.R;

/**
 * 过关失败页面
 */


public class PassNoActivity extends Activity {
    /**
     * Holds this instance so it can be registered with ExitApplication in onCreate.
     */
    private PassNoActivity activity;
    private RelativeLayout relativelayout_passno_004;
    private TextView textview_passno_005;
    private TextView textview_passno_006;
    private TextView textview_passno_007;
    private ProgressBar progressbar_passno_008;
    private TextView textview_passno_009;
    private TextView textview_passno_010;
    private Button button_passno_011;
    /**
     * Both flags are rewritten by jump_passno_data on every onStart and read by the button handler
     * at click time; they stay false until the first load.
     */
    private boolean isGrade = false;
    private boolean isSusOk = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework requires requestWindowFeature before setContentView and throws if it comes
        // after.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_passno);
        activity = this;
        ExitApplication.getInstance().addActivity(activity);//返回退出
        // Views are looked up here, before onStart runs jump_passno_data and writes into them;
        // reversing this order would leave those fields null.
        init_passno_view();//初始化
        OnClickListener();//事件
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(hasFocus){
            // Plays sound 5 then sound 3 each time the window gains focus, so they replay whenever
            // the user returns to this window.
            DefaultActivity.activity.show_mediasound(5);
            DefaultActivity.activity.show_mediasound(3);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStart() {
        // Runs on every start, not only the first, so coming back to this screen reloads the card
        // and recomputes isGrade and isSusOk from the stored data.
        jump_passno_data();//初始化数据
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Requests portrait only when it is not already the requested orientation.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    private void jump_passno_data() {
        int suspectpassno = MainActivity.activity.suspectmain;//得到id
        Pick pick = PickService.getsourceId(suspectpassno);
        Staff staff = StaffService.getPassById();
        //当前成语加载
        String passNum = String.valueOf(pick.getThousand()) + String.valueOf(pick.getHundred()) + String.valueOf(pick.getTen()) + String.valueOf(pick.getSingle());
        MainActivity.activity.textview_main_028.setText(passNum);
        MainActivity.activity.textview_main_029.setText(getString(R.string.pass_title));
        // Hides MainActivity's layout 001 and shows 027, which carries the number and title;
        // init_passno_clear reverses these four changes.
        MainActivity.activity.relativelayout_main_001.setVisibility(View.INVISIBLE);
        MainActivity.activity.relativelayout_main_027.setVisibility(View.VISIBLE);

        textview_passno_005.setText(pick.getAnswer());
        textview_passno_006.setText(pick.getExplain());
        textview_passno_007.setText(pick.getSource());
        textview_passno_009.setText(String.valueOf(staff.getGold()));
        textview_passno_010.setText(String.valueOf(staff.getCustomsexperience()));
        // The max is the experience needed for the grade and the progress is the current
        // experience, so a full bar matches the level-up test below.
        progressbar_passno_008.setMax(staff.getGradeexperience());
        progressbar_passno_008.setProgress(staff.getExperience());

        //判断是否升级
        int maxGrade = GradeService.getCount();
        // Level-up needs experience exactly equal to gradeexperience and a higher grade to exist.
        // With 10 grades, grade 3 and experience 100 of 100 gives true and loads grade 4, while at
        // grade 10 it stays false. Experience above the threshold does not match.
        if ((staff.getExperience() == staff.getGradeexperience()) && (maxGrade > staff.getGrade())) {
            isGrade = true;
            Grade susgrade = GradeService.getById(staff.getGrade() + 1);//读取下一等级的初始化信息
            // Writes the next grade's riddle, name and experience through SusPectService each time
            // the check passes, and the check runs on every onStart.
            SusPectService.updateGrade(susgrade.getRiddle(), susgrade.getName(), susgrade.getExperience());//初始化sus表一等级的经验
        } else {
            isGrade = false;
        }
        //判断过关
        int customs = PickService.getPassCount(suspectpassno);
        int pickcount = PickService.getCount();
        // The flag is true only when the passed count for this id equals all picks: 120 of 120
        // sets it, 119 of 120 leaves it false.
        if (customs == pickcount) {
            isSusOk = true;
        } else {
            isSusOk = false;
        }
    }

    private void OnClickListener() {
        button_passno_011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultActivity.activity.show_mediasound(4);
                jump_passno(isGrade, isSusOk);//是否升级，是否过关
            }
        });
    }

    private void init_passno_view() {
        // Layout适配
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenWidth = metric.widthPixels; // 屏幕宽度（像素）
        int screenHeight = metric.heightPixels; // 屏幕高度（像素）

        relativelayout_passno_004 = (RelativeLayout) findViewById(R.id.relativelayout_passno_004);
        ViewGroup.LayoutParams param_relativelayout_passno_004 = relativelayout_passno_004.getLayoutParams();
        // Sizes are truncated fractions of the display in pixels; on a 1080x1920 screen this card
        // is 1071 high and 1066 wide.
        param_relativelayout_passno_004.height = (int) (screenHeight * 0.558);
        param_relativelayout_passno_004.width = (int) (screenWidth * 0.9875);
        relativelayout_passno_004.setLayoutParams(param_relativelayout_passno_004);

        textview_passno_005 = (TextView) findViewById(R.id.textview_passno_005);
        RelativeLayout.LayoutParams param_textview_passno_005 = (RelativeLayout.LayoutParams) textview_passno_005.getLayoutParams();
        param_textview_passno_005.setMargins(0, (int) (screenHeight * 0.0314), 0, 0);
        textview_passno_005.setLayoutParams(param_textview_passno_005);

        textview_passno_006 = (TextView) findViewById(R.id.textview_passno_006);
        RelativeLayout.LayoutParams param_textview_passno_006 = (RelativeLayout.LayoutParams) textview_passno_006.getLayoutParams();
        param_textview_passno_006.setMargins(0, (int) (screenHeight * 0.0352), 0, 0);
        textview_passno_006.setLayoutParams(param_textview_passno_006);

        textview_passno_007 = (TextView) findViewById(R.id.textview_passno_007);

        progressbar_passno_008 = (ProgressBar) findViewById(R.id.progressbar_passno_008);
        RelativeLayout.LayoutParams param_progressbar_passno_008 = (RelativeLayout.LayoutParams) progressbar_passno_008.getLayoutParams();
        param_progressbar_passno_008.height = (int) (screenHeight * 0.027);
        param_progressbar_passno_008.width = (int) (screenWidth * 0.693);
        // The left and bottom margins also scale with the screen; 1080x1920 gives a left margin of
        // 246 and a bottom margin of 216.
        param_progressbar_passno_008.setMargins((int)(screenWidth*0.228), 0, 0, (int)(screenHeight*0.113));
        progressbar_passno_008.setLayoutParams(param_progressbar_passno_008);

        textview_passno_009 = (TextView) findViewById(R.id.textview_passno_009);
        RelativeLayout.LayoutParams param_textview_passno_009 = (RelativeLayout.LayoutParams) textview_passno_009.getLayoutParams();
        param_textview_passno_009.height = (int) (screenHeight * 0.029);
        param_textview_passno_009.width = (int) (screenWidth * 0.134);
        param_textview_passno_009.setMargins((int)(screenWidth*0.204), 0, 0, (int)(screenHeight*0.058));
        textview_passno_009.setLayoutParams(param_textview_passno_009);

        textview_passno_010 = (TextView) findViewById(R.id.textview_passno_010);
        RelativeLayout.LayoutParams param_textview_passno_010 = (RelativeLayout.LayoutParams) textview_passno_010.getLayoutParams();
        param_textview_passno_010.height = (int) (screenHeight * 0.029);
        param_textview_passno_010.width = (int) (screenWidth * 0.134);
        param_textview_passno_010.setMargins((int)(screenWidth*0.458), 0, 0, (int)(screenHeight*0.058));
        textview_passno_010.setLayoutParams(param_textview_passno_010);

        button_passno_011 = (Button) findViewById(R.id.button_passno_011);
        RelativeLayout.LayoutParams param_button_passno_011 = (RelativeLayout.LayoutParams) button_passno_011.getLayoutParams();
        param_button_passno_011.height = (int) (screenHeight * 0.0475);
        param_button_passno_011.width = (int) (screenWidth * 0.278);
        param_button_passno_011.setMargins(0, 0, (int)(screenWidth*0.09), (int)(screenHeight*0.045));
        button_passno_011.setLayoutParams(param_button_passno_011);

        //开启动画
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        // The slide-in animation is attached to the card and started once, from onCreate.
        relativelayout_passno_004.setAnimation(anim);
        anim.start();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sound 4 plays for every key event, not only back.
        DefaultActivity.activity.show_mediasound(4);
        boolean result = false;
        // Only the first back event is handled here; held-key repeats and other keys go to the
        // default handler. A handled back press still returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
            jump_passno_pick();//转向选择模式
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void jump_passno_pick() {
        Intent intent = new Intent(PassNoActivity.this, PickActivity.class);
        startActivity(intent);
        PassNoActivity.this.finish();
        // MainActivity is finished too, so PickActivity replaces the game screen instead of
        // sitting on top of it.
        MainActivity.activity.finish();
    }

    private void jump_passno(boolean isGrade,boolean isSusOk){
        //还原主页数据
        init_passno_clear();
        // With neither flag set, MainActivity reloads; a level-up alone opens GradeActivity.
        // Finished opens CustomsActivity whether or not a level-up is set, so GradeActivity is not
        // opened when both flags are true.
        if((!isGrade)&&(!isSusOk)){
            jump_passno_main();
        }else if((isGrade)&&(!isSusOk)){
            jump_passno_grade();
        }else if((!isGrade)&&(isSusOk)) {
            jump_passno_customs();
        }else if((isGrade)&&(isSusOk)){
            jump_passno_customs();
        }
        // This screen always closes, leaving MainActivity under whichever activity was started.
        this.finish();
    }

    private void jump_passno_customs() {
        Intent intent = new Intent(PassNoActivity.this,CustomsActivity.class);
        startActivity(intent);
    }

    private void init_passno_clear() {
        MainActivity.activity.relativelayout_main_001.setVisibility(View.VISIBLE);
        MainActivity.activity.relativelayout_main_027.setVisibility(View.INVISIBLE);
        MainActivity.activity.textview_main_028.setText("");
        MainActivity.activity.textview_main_029.setText("");
    }

    private void jump_passno_main() {
        // Takes PickService's current id rather than the next one, saves it via
        // StaffService.updatepick, then reloads MainActivity with it.
        int suspectmain = PickService.getCurrentID();//sus表当前id
        StaffService.updatepick(suspectmain);
        //插屏
        if (suspectmain % 7 == 0) {
            MainActivity.activity.show_mogo_Interstitial_main();
        }
        MainActivity.activity.init_main_data(suspectmain);
    }

    private void jump_passno_grade() {
        Intent intent = new Intent(PassNoActivity.this,GradeActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
