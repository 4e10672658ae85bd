/*
 * Tests the level list. list runs SQL changes and opens the list from the index. cellOf turns a
 * grid cell's picture and three text slots into a string. The tests cover page contents, paging
 * limits with their toasts, which screen each level state opens, the back key, and that the screen
 * holds one ad banner after a restart.
 */
package com.pridator.idiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.adsmogo.adview.AdsMogoLayout;
import com.pridator.bll.ArgumentConfig;
import com.raldator.idiom.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PickActivityTest extends GameTest {

	/** Opens the level list from the index after the given changes to the levels. */
	static PickActivity list(String... changes) throws Exception {
		IndexActivity index = index();
		// The changes run after the index opens but before the list is built, so the list reads
		// them.
		for (String change : changes) {
			execute(change);
		}
		click(index, R.id.button_index_001);
		return next(index, PickActivity.class);
	}

	/** The picture and the text slot the cell at a position shows. */
	static String cellOf(GridView grid, int position) {
		View cell = grid.getChildAt(position);
		// getCreatedFromResId gives the drawable's resource id, which is mapped to a state name
		// below; any other picture gives "?".
		int picture = shadowOf(((ImageView) cell.findViewById(R.id.imageview_pickItem_001)).getDrawable())
				.getCreatedFromResId();
		int[] slots = { R.id.textview_pickItem_002, R.id.textview_pickItem_003, R.id.textview_pickItem_004 };
		StringBuilder texts = new StringBuilder();
		for (int slot : slots) {
			// Each slot is prefixed with '|', so an empty slot shows as nothing between two bars.
			texts.append('|').append(((TextView) cell.findViewById(slot)).getText());
		}
		// For example, "current||13|" is the current picture with the number in the second slot.
		// Locked cells put it in the first slot ("locked|14||") and passed cells in the third
		// ("passed|||1").
		return (picture == R.drawable.image_013 ? "locked" : picture == R.drawable.image_012 ? "current"
				: picture == R.drawable.image_011 ? "passed" : "?") + texts;
	}

	@Test
	public void showsThePlayersPageWithEachLevelsState() throws Exception {
		PickActivity pick = list("update suspick set state = case when id < 13 then 2 when id = 13 then 1 else 0 end",
				"update susstaff set page = 2");
		GridView grid = (GridView) pick.findViewById(R.id.gridView_pick_001);
		// Page 2 holds the levels after the first PAGESIZE, so with 15 levels it has 15 - PAGESIZE
		// cells, starting at level 13.
		assertEquals(15 - ArgumentConfig.PAGESIZE, grid.getCount());
		assertEquals("current||13|", cellOf(grid, 0));
		assertEquals("locked|14||", cellOf(grid, 1));

		// Button 002 goes back to page 1, which is full; its first cell is passed level 1.
		click(pick, R.id.button_pick_002);
		assertEquals(ArgumentConfig.PAGESIZE, grid.getCount());
		assertEquals("passed|||1", cellOf(grid, 0));
		assertEquals(1, banners(pick));
	}

	/** The banner views added to the screen's content, after the screen was left and shown again. */
	static int banners(android.app.Activity screen) {
		Instrumentation instrumentation = new Instrumentation();
		// Runs stop, restart and start so that a banner added again on restart would show up as a
		// second one.
		instrumentation.callActivityOnStop(screen);
		instrumentation.callActivityOnRestart(screen);
		instrumentation.callActivityOnStart(screen);
		android.view.ViewGroup group = (android.view.ViewGroup) screen.findViewById(android.R.id.content);
		int banners = 0;
		// Only direct children of the content view are counted; a banner nested deeper is not.
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i) instanceof AdsMogoLayout) {
				banners++;
			}
		}
		return banners;
	}

	@Test
	public void firstAndLastPageDisableTheirButtonWithAToast() throws Exception {
		PickActivity pick = list();
		// The list opens on page 1, so button 002 disables itself and shows the first-page toast.
		click(pick, R.id.button_pick_002);
		assertFalse(pick.findViewById(R.id.button_pick_002).isEnabled());
		assertEquals(pick.getString(R.string.textview_pick_001), ShadowToast.getTextOfLatestToast());
		click(pick, R.id.button_pick_003);
		// Moving to page 2 enables 002 again. In the starting data, level 13 is locked.
		assertTrue(pick.findViewById(R.id.button_pick_002).isEnabled());
		GridView grid = (GridView) pick.findViewById(R.id.gridView_pick_001);
		assertEquals("locked|13||", cellOf(grid, 0));
		// Page 2 is the last page, so 003 disables itself and shows the last-page toast.
		click(pick, R.id.button_pick_003);
		assertFalse(pick.findViewById(R.id.button_pick_003).isEnabled());
		assertEquals(pick.getString(R.string.textview_pick_002), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lockedLevelOpensTheLockAndPlayableLevelsOpenTheGame() throws Exception {
		PickActivity pick = list("update suspick set state = 2 where id = 1", "update suspick set state = 1 where id = 2");
		GridView grid = (GridView) pick.findViewById(R.id.gridView_pick_001);
		// Level 1 is passed and level 2 is current, so position 2 (level 3) is locked and opens
		// LockActivity; its button 002 closes it.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		LockActivity lock = next(pick, LockActivity.class);
		click(lock, R.id.button_lock_002);
		assertTrue(lock.isFinishing());

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// A passed level opens the game with its answer. Tapping the current level also stores it
		// as staffpick.
		assertEquals("画蛇添足", next(pick, MainActivity.class).answer);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("2", query("select staffpick from susstaff"));
		next(pick, MainActivity.class);

		// Back on the list opens the index.
		back(pick);
		next(pick, IndexActivity.class);
	}
}
