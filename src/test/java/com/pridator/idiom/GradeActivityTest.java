/*
 * Passes three levels and checks the grade screen that the third pass opens. Its text names the
 * grade. Its buttons close it and return MainActivity to the next level. Back opens the level list
 * and finishes MainActivity.
 */
package com.pridator.idiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raldator.idiom.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GradeActivityTest extends GameTest {

	/** Answers the level on screen and taps PassNoActivity's next; returns that screen. */
	static PassNoActivity pass(MainActivity main, String answer) throws Exception {
		type(main, answer);
		PassNoActivity passno = next(main, PassNoActivity.class);
		click(passno, R.id.button_passno_011);
		// Focus is handed back to MainActivity, as when the pass screen closes over it.
		main.onWindowFocusChanged(true);
		return passno;
	}

	@Test
	public void thirdPassShowsTheNewGradeAndEachButtonLeavesIt() throws Exception {
		MainActivity main = MainActivityTest.play(1);
		pass(main, "画蛇添足");
		pass(main, "守株待兔");
		// The grade screen is started by the pass screen, not by MainActivity, so its intent is
		// read from passno.
		Intent intent = shadowOf(pass(main, "推敲")).getNextStartedActivity();
		GradeActivity grade = (GradeActivity) StartRunner.start(intent);
		assertFalse(barsRestored(main));
		// The grade name 秀才 sits between two string resources.
		assertEquals(grade.getString(R.string.textview_grade_001) + "秀才" + grade.getString(R.string.textview_grade_002),
				text(grade, R.id.textview_grade_005));
		click(grade, R.id.button_grade_006);
		assertTrue(grade.isFinishing());
		assertTrue(barsRestored(main));
		// After level 3, whose answer is 推敲, the next level's answer is 亡羊补牢.
		assertEquals("亡羊补牢", main.answer);

		grade = (GradeActivity) StartRunner.start(intent);
		click(grade, R.id.button_grade_007);
		assertEquals(grade.getString(R.string.textview_share_002), ShadowToast.getTextOfLatestToast());
		assertTrue(grade.isFinishing());
		assertTrue(barsRestored(main));

		grade = (GradeActivity) StartRunner.start(intent);
		back(grade);
		next(grade, PickActivity.class);
		assertTrue(main.isFinishing());
	}
}
