/*
 * Plays levels of MainActivity reached from the index. It checks the level number, the
 * 24-character grid, how many answer slots are shown, the slot colours for wrong and right
 * answers, and the ways back to the level list.
 */
package com.pridator.idiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridator.bll.ArgumentConfig;
import com.raldator.idiom.R;

import org.junit.Test;

public class MainActivityTest extends GameTest {

	/**
	 * Eight slot buttons, enough for the longest answer, 百尺竿头更进一步.
	 */
	static final int[] SLOTS = { R.id.button_main_018, R.id.button_main_019, R.id.button_main_020,
			R.id.button_main_021, R.id.button_main_023, R.id.button_main_024, R.id.button_main_025,
			R.id.button_main_026 };

	/** Opens MainActivity from the index on a level, with the levels before it passed. */
	static MainActivity play(int level) throws Exception {
		IndexActivity index = index();
		// Levels below the given one get state 2, the level itself gets 1 and later ones 0.
		// customs and page follow: level 15 gives customs 14 and page 14 / 12 + 1 = 2.
		execute("update suspick set state = case when id < ? then 2 when id = ? then 1 else 0 end", level, level);
		execute("update susstaff set customs = ?, page = ?", level - 1, (level - 1) / ArgumentConfig.PAGESIZE + 1);
		click(index, R.id.button_index_002);
		return next(index, MainActivity.class);
	}

	/**
	 * Joins the slot texts; empty slots add nothing, so one filled slot gives just its character.
	 */
	static String slots(MainActivity main) {
		StringBuilder text = new StringBuilder();
		for (int slot : SLOTS) {
			text.append(((Button) main.findViewById(slot)).getText());
		}
		return text.toString();
	}

	static int slotsShown(MainActivity main) {
		int shown = 0;
		for (int slot : SLOTS) {
			shown += main.findViewById(slot).getVisibility() == View.VISIBLE ? 1 : 0;
		}
		return shown;
	}

	@Test
	public void showsTheLevelAndKeepsItsGrid() throws Exception {
		MainActivity main = play(1);
		// The level number is spread over four digit views, 0001 for level 1.
		assertEquals("0001", ((TextView) main.findViewById(R.id.textview_main_004)).getText().toString()
				+ ((TextView) main.findViewById(R.id.textview_main_005)).getText()
				+ ((TextView) main.findViewById(R.id.textview_main_006)).getText()
				+ ((TextView) main.findViewById(R.id.textview_main_007)).getText());
		assertNotNull(((BitmapDrawable) ((ImageView) main.findViewById(R.id.imageview_main_011)).getDrawable()).getBitmap());
		assertNotNull(((BitmapDrawable) ((ImageView) main.findViewById(R.id.imageview_main_013)).getDrawable()).getBitmap());
		assertEquals("100", ((TextView) main.findViewById(R.id.textview_main_009)).getText().toString());
		GridView grid = (GridView) main.findViewById(R.id.gridView_main_022);
		// The 24 grid cells come from the stored item string, which holds every character of 画蛇添足.
		assertEquals(24, grid.getCount());
		assertEquals(4, slotsShown(main));
		String item = query("select item from suspick where id = 1");
		assertEquals(24, item.length());
		for (char word : "画蛇添足".toCharArray()) {
			assertTrue(item.indexOf(word) >= 0);
		}
		// Loading the same level again leaves the stored item string unchanged.
		main.init_main_data(1);
		assertEquals(item, query("select item from suspick where id = 1"));
		assertEquals(1, PickActivityTest.banners(main));
	}

	@Test
	public void eachAnswerLengthShowsItsSlots() throws Exception {
		MainActivity main = play(1);
		String[] answers = { "推敲", "莫须有", "画蛇添足", "桃李满天下", "九牛二虎之力", "醉翁之意不在酒", "百尺竿头更进一步" };
		// Level ids whose answers run from two to eight characters; each shows as many slots as it
		// has characters.
		int[] levels = { 3, 5, 1, 7, 9, 11, 13 };
		for (int i = 0; i < levels.length; i++) {
			main.init_main_data(levels[i]);
			assertEquals(answers[i], main.answer);
			assertEquals(answers[i].length(), slotsShown(main));
		}
	}

	@Test
	public void tapsFillAndEmptySlotsAndAWrongAnswerTurnsRed() throws Exception {
		MainActivity main = play(1);
		GridView grid = (GridView) main.findViewById(R.id.gridView_main_022);
		// Tapping a cell puts its character in the first slot and hides the cell. Clicking that
		// slot empties it and shows the cell again.
		int first = cell(grid, '足');
		tap(grid, first);
		assertEquals("足", slots(main));
		assertEquals(View.INVISIBLE, grid.getChildAt(first).getVisibility());
		click(main, R.id.button_main_018);
		assertEquals("", slots(main));
		assertEquals(View.VISIBLE, grid.getChildAt(first).getVisibility());

		// A full wrong answer turns the slot text red, 255,0,0. The next tap leaves only the
		// tapped character in the slots, and the colour returns to 241,241,241.
		type(main, "足添蛇画");
		Button slot = (Button) main.findViewById(R.id.button_main_018);
		assertEquals(Color.rgb(255, 0, 0), slot.getCurrentTextColor());
		assertEquals(tapAny(grid), slots(main));
		assertEquals(Color.rgb(241, 241, 241), slot.getCurrentTextColor());
	}

	@Test
	public void rightAnswerTurnsBrownAndPassesTheLevel() throws Exception {
		MainActivity main = play(1);
		type(main, "画蛇添足");
		// The right answer turns the slot text brown, 144,86,14, and opens PassNoActivity.
		assertEquals(Color.rgb(144, 86, 14), ((Button) main.findViewById(R.id.button_main_021)).getCurrentTextColor());
		next(main, PassNoActivity.class);
	}

	@Test
	public void backAndTheBackButtonOpenTheLevelList() throws Exception {
		MainActivity main = play(1);
		click(main, R.id.button_main_002);
		next(main, PickActivity.class);
		back(main);
		next(main, PickActivity.class);
		// Both the back button and the back key open the level list without finishing
		// MainActivity.
		assertFalse(main.isFinishing());
	}
}
