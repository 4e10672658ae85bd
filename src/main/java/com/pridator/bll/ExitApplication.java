/*
 * Keeps one shared list of registered Activities, created lazily through getInstance, so that
 * exit() can finish every Activity added so far and then forget them.
 */
package com.pridator.bll;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 退出程序：记录打开的 Activity，退出时全部关闭
 */
public class ExitApplication {
	private static ExitApplication instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	private ExitApplication() {
	}

	public static ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}

	/**
	 * 添加 Activity
	 * @param activity Activity
	 */
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * 关闭所有记录的 Activity
	 */
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		// Clearing after the loop lets later screens register afresh without being finished a
		// second time.
		activityList.clear();
	}
}
