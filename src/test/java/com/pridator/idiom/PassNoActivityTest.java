/*
 * Tests the screen that follows a level's first pass. The pass helper types MainActivity's current
 * answer and expects PassNoActivity. Each test then checks the rewards in susstaff, the level
 * states in suspick, the texts shown, grade changes, what comes after the last level, and the back
 * key.
 */
package com.pridator.idiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;

import com.raldator.idiom.R;

import org.junit.Test;

public class PassNoActivityTest extends GameTest {

	/** Answers the level MainActivity shows and returns the pass screen it opens. */
	static PassNoActivity pass(MainActivity main) throws Exception {
		type(main, main.answer);
		return next(main, PassNoActivity.class);
	}

	@Test
	public void firstPassRewardsThePlayerAndNextPlaysTheNewCurrentLevel() throws Exception {
		MainActivity main = MainActivityTest.play(1);
		PassNoActivity pass = pass(main);
		// State codes as the level list draws them: level 1 goes to 2 (passed), level 2 to 1
		// (current), level 3 stays 0 (locked). Level 1's item stays empty.
		assertEquals("2|1|0|", query("select (select state from suspick where id = 1) || '|' || "
				+ "(select state from suspick where id = 2) || '|' || (select state from suspick where id = 3) || '|' || "
				+ "(select item from suspick where id = 1)"));
		// One first pass gives gold 100 + 10 = 110, experience and customsexperience 10, and sets
		// customs and page to 1.
		assertEquals("110|10|10|1|1", query("select gold || '|' || experience || '|' || customsexperience || '|' || "
				+ "customs || '|' || page from susstaff"));
		assertEquals("画蛇添足", text(pass, R.id.textview_passno_005));
		assertEquals("比喻做了多余的事，反而弄巧成拙。", text(pass, R.id.textview_passno_006));
		assertEquals("《战国策·齐策二》", text(pass, R.id.textview_passno_007));
		assertEquals("110", text(pass, R.id.textview_passno_009));
		assertEquals("10", text(pass, R.id.textview_passno_010));
		ProgressBar bar = (ProgressBar) pass.findViewById(R.id.progressbar_passno_008);
		// The bar's max of 30 is the grade-1 threshold the next test reaches; progress shows the
		// 10 experience earned.
		assertEquals(30, bar.getMax());
		assertEquals(10, bar.getProgress());
		assertEquals("0001", text(main, R.id.textview_main_028));
		assertEquals(main.getString(R.string.pass_title), text(main, R.id.textview_main_029));
		assertEquals(View.INVISIBLE, main.relativelayout_main_001.getVisibility());

		// Next makes level 2 current in MainActivity (answer 守株待兔, staffpick 2), shows layout 001
		// again and hides 027. Typing that answer then opens a new pass screen.
		click(pass, R.id.button_passno_011);
		assertTrue(pass.isFinishing());
		assertEquals("守株待兔", main.answer);
		assertEquals("2", query("select staffpick from susstaff"));
		assertEquals(View.VISIBLE, main.relativelayout_main_001.getVisibility());
		assertEquals(View.INVISIBLE, main.relativelayout_main_027.getVisibility());
		type(main, "守株待兔");
		next(main, PassNoActivity.class);
	}

	@Test
	public void reachingTheThresholdRaisesTheGradeAndOpensTheGradeScreen() throws Exception {
		MainActivity main = MainActivityTest.play(1);
		// 20 set + 10 earned = 30 meets the threshold. The grade rises to 2 with its name, picture
		// and next threshold of 50, and experience restarts at 0.
		execute("update susstaff set experience = 20");
		PassNoActivity pass = pass(main);
		assertEquals("2|秀才|grade_002.png|50|0", query("select grade || '|' || gradename || '|' || riddle || '|' || "
				+ "gradeexperience || '|' || experience from susstaff"));
		click(pass, R.id.button_passno_011);
		next(pass, GradeActivity.class);
	}

	@Test
	public void theTopGradeAndExperienceBelowTheThresholdStay() throws Exception {
		MainActivity main = MainActivityTest.play(1);
		execute("update susstaff set experience = 10");
		pass(main);
		// 10 + 10 = 20 stays below 30, so grade 1 keeps all 20 experience.
		assertEquals("1|20", query("select grade || '|' || experience from susstaff"));
		main.init_main_data(2);
		// Grade 3 keeps its grade even though 90 + 10 = 100 reaches its gradeexperience, and
		// experience is not reset.
		execute("update susstaff set grade = 3, gradeexperience = 100, experience = 90");
		pass(main);
		assertEquals("3|100", query("select grade || '|' || experience from susstaff"));
	}

	@Test
	public void lastLevelOpensTheEndScreenAndPageFollowsTheLevels() throws Exception {
		MainActivity main = MainActivityTest.play(12);
		pass(main);
		// Passing level 12 makes level 13 current, and page moves to 2, the page that holds level
		// 13.
		assertEquals("2|13", query("select page || '|' || (select id from suspick where state = 1) from susstaff"));
		main.init_main_data(15);
		// Marking every earlier level passed makes level 15 a first pass. No level follows it, so
		// next opens CustomsActivity.
		execute("update suspick set state = 2 where id < 15");
		PassNoActivity pass = pass(main);
		click(pass, R.id.button_passno_011);
		next(pass, CustomsActivity.class);
	}

	@Test
	public void backOpensTheLevelListAndClosesTheLevel() throws Exception {
		MainActivity main = MainActivityTest.play(1);
		PassNoActivity pass = pass(main);
		// Back on the pass screen opens the level list and finishes both the pass screen and
		// MainActivity beneath it.
		back(pass);
		next(pass, PickActivity.class);
		assertTrue(pass.isFinishing());
		assertTrue(main.isFinishing());
	}
}
