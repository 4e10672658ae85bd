/*
 * Checks the start screen's database copy. A first start copies 15 levels at user_version 1 and
 * loads the sounds. A restart keeps changes unless the copy's version is lower. A copy that cannot
 * be written shows a toast and finishes.
 */
package com.pridator.idiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pridator.bll.ArgumentConfig;
import com.raldator.idiom.R;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DefaultActivityTest extends GameTest {

	/**
	 * The failure test turns the databases folder into a plain file; deleting it lets later tests
	 * create the folder again.
	 */
	@After
	public void restoreFolder() {
		File folder = new File(ArgumentConfig.DATABASE_PATH);
		if (folder.isFile()) {
			folder.delete();
		}
	}

	@Test
	public void firstStartCopiesTheDatabaseLoadsSoundsAndOpensTheIndex() throws Exception {
		IndexActivity index = index();
		assertEquals("15", query("select count(*) from suspick"));
		assertEquals("1", query("pragma user_version"));
		index.findViewById(R.id.button_index_004).performClick();
		assertTrue(sounds().wasResourcePlayed(R.raw.audio_004));
	}

	@Test
	public void restartKeepsProgressAndOnlyAHigherVersionReplacesTheCopy() throws Exception {
		index();
		execute("update susstaff set gold = 555");
		index();
		assertEquals("555", query("select gold from susstaff"));
		// A copy whose user_version is below DATABASE_VERSION is replaced on the next start, so
		// gold goes from 555 back to the shipped 100.
		execute("pragma user_version = " + (ArgumentConfig.DATABASE_VERSION - 1));
		index();
		assertEquals("100", query("select gold from susstaff"));
	}

	@Test
	public void failedCopyShowsToastAndClosesTrackedScreens() {
		File folder = new File(ArgumentConfig.DATABASE_PATH);
		new File(ArgumentConfig.DATABASE_NAMEPATH).delete();
		folder.delete();
		// A plain file sitting where the databases folder belongs makes the copy fail.
		try {
			assertTrue(folder.createNewFile());
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
		DefaultActivity start = Robolectric.buildActivity(DefaultActivity.class).setup().get();
		assertEquals(start.getString(R.string.default_001), ShadowToast.getTextOfLatestToast());
		assertTrue(start.isFinishing());
		// Idling a full second shows that no delayed start of another screen follows the failure.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(start).getNextStartedActivity());
	}
}
