package com.pridator.idiom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric: launches the manifest's MAIN/LAUNCHER activity, lets its
 * one-second handler run, follows the screen it opens and prints that screen's class and buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

	/** Starts the activity an intent names, as the system would. */
	static Activity start(Intent intent) throws ClassNotFoundException {
		// The intent must name a component. asSubclass throws ClassCastException if the named
		// class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so it is showing before it
		// is returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the launcher activity and follows what it opens after its one-second handler. */
	static Activity launch() throws ClassNotFoundException {
		android.app.Application app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null if the manifest has no launcher activity, and start
		// then fails.
		Activity first = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// This runs only tasks due within one second; a longer delay leaves next null, and the
		// first screen is returned.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(first).getNextStartedActivity();
		return next == null ? first : start(next);
	}

	static void buttons(View view, StringBuilder out) {
		// The walk is depth-first in child order, so buttons print in layout order, and subclasses
		// of Button count too.
		if (view instanceof Button) {
			out.append("  [").append(((Button) view).getText()).append("]\n");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				buttons(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@Test
	public void startsTheApp() throws Exception {
		Activity screen = launch();
		StringBuilder out = new StringBuilder(screen.getClass().getName()).append('\n');
		buttons(screen.getWindow().getDecorView(), out);
		System.out.print(out);
		// The launch must end on IndexActivity.
		assertEquals(IndexActivity.class, screen.getClass());
	}
}
