// Stand-in for the Baidu Frontia SDK's WeChat callback activity: no WeChat client on this device,
// so there is no callback intent and handleIntent handles nothing.
package com.baidu.frontia.activity.share;

import android.app.Activity;

public class FrontiaWeixinShareActivity extends Activity {

	protected boolean handleIntent() {
		return false;
	}
}
