// Stand-in for the Baidu Frontia SDK's WeChat callback activity: it has no screen of its own, so
// it hands the callback intent to handleIntent as it starts and closes. No WeChat client is on
// this device, so handleIntent handles nothing.
package com.baidu.frontia.activity.share;

import android.app.Activity;
import android.os.Bundle;

public class FrontiaWeixinShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent();
		finish();
	}

	protected boolean handleIntent() {
		return false;
	}
}
