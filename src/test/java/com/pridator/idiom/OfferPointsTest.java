/*
 * Checks that offer-wall points passed to MogoOffer.pointChange turn into gold only once.
 * IndexActivity's onResume adds 50 to the starting 100 and plays a sound. MainActivity then shows
 * 150, and resuming it again adds nothing.
 */
package com.pridator.idiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adsmogo.offers.MogoOffer;
import com.raldator.idiom.R;

import org.junit.Test;

public class OfferPointsTest extends GameTest {

	@Test
	public void wallPointsBecomeGoldOnceWithBothScreensRegistered() throws Exception {
		IndexActivity index = index();
		MogoOffer.pointChange(index, null, 0, 50);
		index.onResume();
		assertEquals("150", query("select gold from susstaff"));
		assertTrue(sounds().wasResourcePlayed(R.raw.audio_005));

		click(index, R.id.button_index_002);
		MainActivity main = next(index, MainActivity.class);
		assertEquals("150", text(main, R.id.textview_main_009));
		main.onResume();
		assertEquals("150", query("select gold from susstaff"));

		MogoOffer.pointChange(main, null, 0, 30);
		main.onResume();
		// Resuming twice must still count the 30 points once: 150 + 30 = 180.
		main.onResume();
		assertEquals("180", query("select gold from susstaff"));
	}
}
