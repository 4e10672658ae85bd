/*
 * Tests the share sheet. share gives MainActivity focus, taps its share button (which disables
 * itself) and expects ShareActivity. The test checks the title shown while the sheet is open and
 * that the sheet's kept bitmap matches a fresh drawing of MainActivity's window. It also checks
 * that each of three buttons closes the sheet with its toast and restores MainActivity's bars, and
 * that back opens the level list.
 */
package com.pridator.idiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.raldator.idiom.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareActivityTest extends GameTest {

	/** Taps MainActivity's share button and returns the sheet it opens. */
	static ShareActivity share(MainActivity main) throws Exception {
		// Focus is given before every tap, including after a sheet has just closed, since the loop
		// reopens the sheet three times.
		main.onWindowFocusChanged(true);
		click(main, R.id.button_main_016);
		assertFalse(main.findViewById(R.id.button_main_016).isEnabled());
		return next(main, ShareActivity.class);
	}

	/**
	 * Checks the latest toast text, that the sheet is finishing, and that MainActivity's bars are
	 * restored.
	 */
	static void closes(ShareActivity sheet, MainActivity main, int toast) {
		assertEquals(sheet.getString(toast), ShadowToast.getTextOfLatestToast());
		assertTrue(sheet.isFinishing());
		assertTrue(barsRestored(main));
	}

	@Test
	public void sheetSharesAPictureOfTheLevelAndEachButtonClosesIt() throws Exception {
		MainActivity main = MainActivityTest.play(2);
		ShareActivity sheet = share(main);
		assertFalse(barsRestored(main));
		// While the sheet is open, MainActivity shows the level number as four digits (0002)
		// followed by the share_003 text.
		assertEquals("0002" + sheet.getString(R.string.textview_share_003),
				text(main, R.id.textview_main_028) + text(main, R.id.textview_main_029));
		// The sheet's private bitmap field is read by reflection.
		Field field = ShareActivity.class.getDeclaredField("bitmap");
		field.setAccessible(true);
		Bitmap image = (Bitmap) field.get(sheet);
		View screen = main.getWindow().getDecorView();
		// The window is redrawn at its own size in ARGB_8888. sameAs compares size, config and
		// pixels, so any difference fails.
		Bitmap expected = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(expected));
		assertTrue(expected.sameAs(image));

		click(sheet, R.id.button_share_006);
		closes(sheet, main, R.string.textview_share_002);
		sheet = share(main);
		click(sheet, R.id.button_share_007);
		closes(sheet, main, R.string.textview_share_002);
		sheet = share(main);
		click(sheet, R.id.button_share_008);
		closes(sheet, main, R.string.textview_share_006);
		sheet = share(main);
		back(sheet);
		next(sheet, PickActivity.class);
		assertTrue(main.isFinishing());
	}
}
