/*
 * Passes level 15 and checks the customs screen that opens. Either button closes it, restores
 * MainActivity's bars and shows another level. Back instead opens the level list and finishes
 * MainActivity.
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

public class CustomsActivityTest extends GameTest {

	@Test
	public void lastPassOpensCustomsWhoseButtonsLeaveIt() throws Exception {
		MainActivity main = MainActivityTest.play(15);
		Intent intent = shadowOf(GradeActivityTest.pass(main, "叶公好龙")).getNextStartedActivity();
		// The same intent is started three times, giving a fresh customs screen for each case.
		CustomsActivity customs = (CustomsActivity) StartRunner.start(intent);
		assertFalse(barsRestored(main));
		click(customs, R.id.button_customs_006);
		assertTrue(customs.isFinishing());
		assertTrue(barsRestored(main));
		assertEquals("画蛇添足", main.answer);

		// Setting level 7 to state 1 makes it the current level, so the second button leads to its
		// answer 桃李满天下.
		execute("update suspick set state = 1 where id = 7");
		customs = (CustomsActivity) StartRunner.start(intent);
		click(customs, R.id.button_customs_007);
		assertEquals(customs.getString(R.string.textview_share_002), ShadowToast.getTextOfLatestToast());
		assertTrue(customs.isFinishing());
		assertTrue(barsRestored(main));
		assertEquals("桃李满天下", main.answer);

		customs = (CustomsActivity) StartRunner.start(intent);
		back(customs);
		next(customs, PickActivity.class);
		assertTrue(main.isFinishing());
	}
}
