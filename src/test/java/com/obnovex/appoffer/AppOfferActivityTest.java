/*
 * Runs AppOfferActivity against a template written to a temporary folder. The activity fills the
 * mixed-points template from the static appList and saved preferences and writes the page next to
 * the template. After state messages, its offers must survive a save and restore through a Parcel.
 * The After method resets the static paths, mode and list so that one test cannot leak into the
 * next.
 */
package com.obnovex.appoffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppOfferActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void resetPrefs() {
		OfferPrefs.basePath = "";
		OfferPrefs.offerMode = 0;
		AppOfferActivity.appList = new ArrayList();
	}

	/**
	 * An AppOffer is made from an empty Parcel, then given its name and points.
	 */
	private static AppOffer offer(String name, int points) {
		AppOffer offer = new AppOffer(Parcel.obtain());
		offer.name = name;
		offer.points = points;
		return offer;
	}

	/**
	 * Posts a message whose arg1 is the offer's index in appList to the activity's static handler,
	 * then runs the main looper.
	 */
	private static void send(int what, int index) {
		AppOfferActivity.handler.obtainMessage(what, index, 0).sendToTarget();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void expandsTheMixedPointsTemplateAndKeepsTheOffersOnRecreation() throws Exception {
		File templates = folder.newFolder("wall_template");
		// Markers between $list_begin$ and $list_end$ repeat once per offer in the first list, and
		// the ones ending in 2 repeat for the second list.
		Files.write(new File(templates, "AndroidMixesPoints.html").toPath(), ("<p>$coin_unit$</p>\n"
				+ "$list_begin$\n<li id=\"$ad_index$\">$name$ $pointnum$</li>\n$list_end$\n"
				+ "$list_begin2$\n<li id=\"z$ad_index2$\">$name2$</li>\n$list_end2$\n")
				.getBytes(StandardCharsets.UTF_8));
		// basePath ends with a slash and holds the wall_template folder made above.
		OfferPrefs.basePath = folder.getRoot().getPath() + "/";
		OfferPrefs.offerMode = 4;
		// tradeRatio 0.5 and currencyUnit gold feed the shown points and the coin unit.
		context.getSharedPreferences(OfferPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString("tradeRatio", "0.5").putString("currencyUnit", "gold").commit();
		AppOfferActivity.appList = new ArrayList();
		AppOfferActivity.appList.add(offer("Paid", 15));
		AppOfferActivity.appList.add(offer("Free", 0));

		ActivityController<AppOfferActivity> controller = Robolectric.buildActivity(AppOfferActivity.class)
				.setup();
		String page = new String(Files.readAllBytes(
				new File(templates, "newAndroidMixesPoints.html").toPath()), StandardCharsets.UTF_8);
		assertTrue(page.contains("<p>gold</p>"));
		// Paid's 15 points at ratio 0.5 show as 8 (7.5 comes out as 8). The zero-point Free offer
		// appears only in the second list, keeping its index 1, and Paid appears only in the
		// first.
		assertTrue(page.contains("<li id=\"0\">Paid 8</li>"));
		assertTrue(page.contains("<li id=\"z1\">Free</li>"));
		assertFalse(page.contains("<li id=\"1\">"));
		assertFalse(page.contains("z0"));

		// Message 2 on offer 0 and message 6 on offer 1 leave the downloaded and downloadFailed
		// flags that the restored offers are checked for.
		send(AppOfferActivity.MSG_STATE_CHANGED_2, 0);
		send(AppOfferActivity.MSG_STATE_CHANGED_6, 1);
		Bundle saved = new Bundle();
		controller.saveInstanceState(saved);
		// Writing the bundle to a Parcel and reading it back with AppOffer's class loader makes
		// the offers go through parcelling rather than stay as live objects.
		Parcel parcel = Parcel.obtain();
		saved.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Bundle restored = parcel.readBundle(AppOffer.class.getClassLoader());
		// With appList cleared, the new activity must rebuild the list from the restored bundle.
		AppOfferActivity.appList = null;
		Robolectric.buildActivity(AppOfferActivity.class).create(restored);
		assertEquals(2, AppOfferActivity.appList.size());
		AppOffer paid = (AppOffer) AppOfferActivity.appList.get(0);
		AppOffer free = (AppOffer) AppOfferActivity.appList.get(1);
		assertEquals("Paid", paid.name);
		assertTrue(paid.downloaded);
		assertEquals(0, free.points);
		assertTrue(free.downloadFailed);
	}

	@Test
	public void finishesWithoutItsTemplate() {
		OfferPrefs.basePath = folder.getRoot().getPath() + "/";
		context.getSharedPreferences(OfferPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString("decisionUpdateDate", "2014-01-01").commit();
		AppOfferActivity activity = Robolectric.buildActivity(AppOfferActivity.class).create().get();
		assertTrue(activity.isFinishing());
		assertNull(OfferPrefs.getPreference(context, "decisionUpdateDate"));
	}
}
