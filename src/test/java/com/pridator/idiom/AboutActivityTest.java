package com.pridator.idiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.adsmogo.adview.AdsMogoLayout;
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
		ViewGroup content = (ViewGroup) about.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof AdsMogoLayout);
		click(about, R.id.button_about_002);
		next(about, IndexActivity.class);
		back(about);
		next(about, IndexActivity.class);
	}
}
