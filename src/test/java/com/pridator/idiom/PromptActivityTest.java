/*
 * Tests the hint flow. ask taps MainActivity's hint button, which disables itself, and expects
 * PromptActivity. hint also checks the price text, confirms, and gives focus back to MainActivity.
 * The tests check the revealed characters, the rising price, gold and susprompt rows, hints coming
 * back on replay, and the low-gold, cancel and back cases.
 */
package com.pridator.idiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.raldator.idiom.R;

import org.junit.Test;

public class PromptActivityTest extends GameTest {

	/** Opens the hint question from MainActivity's hint button. */
	static PromptActivity ask(MainActivity main) throws Exception {
		click(main, R.id.button_main_015);
		assertFalse(main.findViewById(R.id.button_main_015).isEnabled());
		return next(main, PromptActivity.class);
	}

	/** Asks for a hint, checks its cost, says OK and gives MainActivity its focus back. */
	static void hint(MainActivity main, int cost) throws Exception {
		PromptActivity prompt = ask(main);
		assertEquals(prompt.getString(R.string.textview_prompt_001) + cost + prompt.getString(R.string.textview_prompt_002),
				text(prompt, R.id.textview_prompt_002));
		click(prompt, R.id.button_prompt_004);
		assertTrue(prompt.isFinishing());
		// Focus is handed back by hand before the checks on MainActivity that follow.
		main.onWindowFocusChanged(true);
	}

	@Test
	public void hintsRevealTheNextCharacterForGoldAndComeBackWithTheLevel() throws Exception {
		MainActivity main = MainActivityTest.play(1);
		GridView grid = (GridView) main.findViewById(R.id.gridView_main_022);
		// The cell holding 画 is found before the hint, so the test can check afterwards that this
		// cell is hidden.
		int first = cell(grid, '画');
		// The first hint costs 10: gold goes 100 to 90 and 画 fills the first slot. Button 018 is
		// disabled, and one susprompt row gets promptcount 2 and the cell's position as promptone.
		hint(main, 10);
		assertEquals("画", MainActivityTest.slots(main));
		assertFalse(main.findViewById(R.id.button_main_018).isEnabled());
		assertEquals(View.INVISIBLE, grid.getChildAt(first).getVisibility());
		assertEquals("90", text(main, R.id.textview_main_009));
		assertEquals("1|2|" + first, query("select count(*) || '|' || promptcount || '|' || promptone from susprompt"));

		// The second hint costs 20: gold goes 90 to 70, and the same row's promptcount goes to 3.
		hint(main, 20);
		assertEquals("画蛇", MainActivityTest.slots(main));
		assertEquals("70", text(main, R.id.textview_main_009));
		assertEquals("1|3", query("select count(*) || '|' || promptcount from susprompt"));

		// Replaying level 1 reads susprompt, so both hinted characters come back.
		main = PassOkActivityTest.replay(main, 0);
		main.onWindowFocusChanged(true);
		assertEquals("画蛇", MainActivityTest.slots(main));
		type(main, "足添");
		assertEquals("画蛇" + tapAny((GridView) main.findViewById(R.id.gridView_main_022)), MainActivityTest.slots(main));
	}

	@Test
	public void withoutEnoughGoldOkAsksForTheOfferWallAndCancelAndBackLeave() throws Exception {
		MainActivity main = MainActivityTest.play(1);
		// 5 gold is below the 10 price; init_main_data reloads level 1 so the screen reads the new
		// gold.
		execute("update susstaff set gold = 5");
		main.init_main_data(1);
		PromptActivity prompt = ask(main);
		// The prompt shows textview_share_011 instead of the price. OK only closes it, with no
		// slot filled, no gold taken and no susprompt row.
		assertEquals(prompt.getString(R.string.textview_share_011), text(prompt, R.id.textview_prompt_002));
		click(prompt, R.id.button_prompt_004);
		assertTrue(prompt.isFinishing());
		assertEquals("", MainActivityTest.slots(main));
		assertEquals("5|0", query("select gold || '|' || (select count(*) from susprompt) from susstaff"));

		main.onWindowFocusChanged(true);
		prompt = ask(main);
		// Button 003 cancels and closes the prompt. Back on the prompt opens the level list and
		// finishes MainActivity.
		click(prompt, R.id.button_prompt_003);
		assertTrue(prompt.isFinishing());
		prompt = ask(main);
		back(prompt);
		next(prompt, PickActivity.class);
		assertTrue(main.isFinishing());
	}
}
