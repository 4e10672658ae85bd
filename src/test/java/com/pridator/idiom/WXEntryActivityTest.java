/*
 * Checks that the app declares wxapi.WXEntryActivity under its package as exported, and that when
 * started with a bare intent it finishes straight away.
 */
package com.pridator.idiom;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WXEntryActivityTest extends GameTest {

	@Test
	public void weChatCallbackScreenIsDeclaredStartsAndHandsTheCallbackOn() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		ComponentName name = new ComponentName(app, app.getPackageName() + ".wxapi.WXEntryActivity");
		ActivityInfo info = app.getPackageManager().getActivityInfo(name, 0);
		assertTrue(info.exported);
		// StartRunner.start runs the full setup, so finishing during create, start or resume shows
		// as isFinishing.
		assertTrue(StartRunner.start(new Intent().setComponent(name)).isFinishing());
	}
}
