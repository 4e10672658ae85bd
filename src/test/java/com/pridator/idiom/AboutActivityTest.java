/*
 * Opens the about screen from the index and checks its three texts, its single banner and both
 * ways back to the index.
 */
package com.pridator.idiom;

import static org.junit.Assert.assertEquals;


import com.raldator.idiom.R;

import org.junit.Test;

public class AboutActivityTest extends GameTest {

	@Test
	public void showsItsTextsAndBannerAndLeavesForTheIndex() throws Exception {
		IndexActivity index = index();
		click(index, R.id.button_index_004);
		AboutActivity about = next(index, AboutActivity.class);
		assertEquals(about.getString(R.string.textview_about_001), text(about, R.id.textview_about_003));
		assertEquals(about.getString(R.string.textview_about_002), text(about, R.id.textview_about_004));
		assertEquals(about.getString(R.string.textview_about_003), text(about, R.id.textview_about_005));
		assertEquals(1, PickActivityTest.banners(about));
		click(about, R.id.button_about_002);
		next(about, IndexActivity.class);
		// The back key leads to the index just as the back button does.
		back(about);
		next(about, IndexActivity.class);
	}
}
