package com.pridator.idiom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.pridator.idiom.wxapi.WXEntryActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WXEntryActivityTest extends GameTest {

	@Test
	public void weChatCallbackScreenIsDeclaredAndHandsTheIntentToTheShareSdk() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		ComponentName name = new ComponentName(app, app.getPackageName() + ".wxapi.WXEntryActivity");
		ActivityInfo info = app.getPackageManager().getActivityInfo(name, 0);
		assertTrue(info.exported);
		WXEntryActivity entry = (WXEntryActivity) StartRunner.start(new Intent().setComponent(name));
		Method handle = WXEntryActivity.class.getDeclaredMethod("handleIntent");
		handle.setAccessible(true);
		assertFalse((Boolean) handle.invoke(entry));
	}
}
