/*
 * Drives the index screen's menu buttons and back key against the level states stored in the
 * database.
 */
package com.pridator.idiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raldator.idiom.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IndexActivityTest extends GameTest {

	@Test
	public void menuButtonsOpenTheirScreens() throws Exception {
		IndexActivity index = index();
		click(index, R.id.button_index_001);
		next(index, PickActivity.class);
		click(index, R.id.button_index_004);
		next(index, AboutActivity.class);
		click(index, R.id.button_index_003);
		// Button 003 starts no screen.
		assertNull(shadowOf(index).getNextStartedActivity());
	}

	@Test
	public void startPlaysTheCurrentLevelOrElseTheFirst() throws Exception {
		IndexActivity index = index();
		// With levels 1 to 4 passed and level 5 current, start opens level 5 and stores 5 as
		// staffpick.
		execute("update suspick set state = case when id < 5 then 2 when id = 5 then 1 else 0 end");
		click(index, R.id.button_index_002);
		assertEquals("莫须有", next(index, MainActivity.class).answer);
		assertEquals("5", query("select staffpick from susstaff"));

		// With every level at state 2 there is no current level, so start falls back to level 1.
		execute("update suspick set state = 2");
		click(index, R.id.button_index_002);
		assertEquals("1", query("select staffpick from susstaff"));
	}

	@Test
	public void secondBackWithinTwoSecondsClosesTheApp() throws Exception {
		IndexActivity index = index();
		back(index);
		assertEquals(index.getString(R.string.textview_index_005), ShadowToast.getTextOfLatestToast());
		// After two seconds the first back no longer counts, so the next back only shows the toast
		// again. One more right after it closes the index and the start screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		back(index);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(index.isFinishing());
		back(index);
		assertTrue(index.isFinishing());
		assertTrue(DefaultActivity.activity.isFinishing());
	}
}
