/*
 * Tests the screen shown when an already passed level is solved again. replay reaches such a level
 * through the list button and a grid tap. The tests check that nothing is rewarded, that stored
 * hints for the level are deleted, and that next moves to the following level or to the end
 * screen.
 */
package com.pridator.idiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.pridator.dal.PickService;
import com.raldator.idiom.R;

import org.junit.Test;

public class PassOkActivityTest extends GameTest {

	/** Opens a passed level from the level list, as a player replays it. */
	static MainActivity replay(MainActivity main, int position) throws Exception {
		click(main, R.id.button_main_002);
		PickActivity pick = next(main, PickActivity.class);
		GridView grid = (GridView) pick.findViewById(R.id.gridView_pick_001);
		// position is a cell on the list's current page, not a level id; it is also passed as the
		// item id.
		grid.performItemClick(grid.getChildAt(position), position, position);
		return next(pick, MainActivity.class);
	}

	@Test
	public void replayGivesNothingDropsTheHintsAndNextPlaysTheFollowingLevel() throws Exception {
		MainActivity main = replay(MainActivityTest.play(3), 0);
		// A hint row for level 1 is inserted so the check below can show the replay pass deletes
		// it.
		execute("insert into susprompt (pickid, promptcount) values (1, 2)");
		type(main, "画蛇添足");
		PassOkActivity pass = next(main, PassOkActivity.class);
		assertEquals("0|", query("select (select count(*) from susprompt) || '|' || item from suspick where id = 1"));
		// Gold stays 100 and experience 0, so a replay earns nothing; staffpick is still level 1
		// until next is tapped.
		assertEquals("100|0|1", query("select gold || '|' || experience || '|' || staffpick from susstaff"));
		assertEquals("画蛇添足", text(pass, R.id.textview_passok_005));
		assertEquals("比喻做了多余的事，反而弄巧成拙。", text(pass, R.id.textview_passok_006));
		assertEquals("《战国策·齐策二》", text(pass, R.id.textview_passok_007));
		assertEquals("0001", text(main, R.id.textview_main_028));

		click(pass, R.id.button_passok_008);
		assertTrue(pass.isFinishing());
		assertEquals("守株待兔", main.answer);
		// Next moves MainActivity to level 2 and stores it as staffpick.
		assertEquals("2", query("select staffpick from susstaff"));
	}

	@Test
	public void replayingTheLastLevelOpensTheEndScreen() throws Exception {
		MainActivity main = MainActivityTest.play(15);
		// With every level passed, solving level 15 takes the replay path. getNextID(15) gives 0,
		// so next opens CustomsActivity.
		execute("update suspick set state = 2");
		main = replay(main, 2);
		assertEquals("叶公好龙", main.answer);
		type(main, main.answer);
		PassOkActivity pass = next(main, PassOkActivity.class);
		click(pass, R.id.button_passok_008);
		next(pass, CustomsActivity.class);
		// no level follows the last one
		assertEquals(0, PickService.getNextID(15));
	}
}
