/*
 * Checks how MogoOfferAdapter picks a platform adapter from an offer's type number and keeps the
 * chosen one in its static adapter field. It also checks how point calls pass through that
 * adapter. A Domob OManager subclass is put in by reflection so that a points check hands a fixed
 * balance to the callback registered with MogoOffer.
 */
package com.adsmogo.offers.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import cn.domob.data.OManager;

import com.adsmogo.offers.MogoOffer;
import com.adsmogo.offers.MogoOfferPointCallBack;
import com.adsmogo.offers.obj.Offer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MogoOfferAdapterTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Only type and key are set; the type number alone decides which adapter is chosen.
	 */
	private static Offer offer(int type) {
		Offer offer = new Offer();
		offer.type = type;
		offer.key = "key";
		return offer;
	}

	@Test
	public void choosesDrivesAndClearsThePlatformAdapters() throws Throwable {
		assertTrue(MogoOfferAdapter.getAdapter(context, offer(229)) instanceof DomobAdapter);
		assertTrue(MogoOfferAdapter.getAdapter(context, offer(263)) instanceof AdwoOfferAdapter);
		assertTrue(MogoOfferAdapter.getAdapter(context, offer(270)) instanceof MogoOffersAdapter);
		// 258's SDK class (cn.waps.AppConnect) is absent
		assertNull(MogoOfferAdapter.getAdapter(context, offer(258)));
		// An unknown type, and a points read before any adapter is usable, both throw with the
		// message Invalid adapter.
		try {
			MogoOfferAdapter.handle(context, offer(1));
			fail("unknown type handled");
		} catch (Exception e) {
			assertEquals("Invalid adapter", e.getMessage());
		}
		try {
			MogoOfferAdapter.getSinglePoints(context);
			fail("points read without an adapter");
		} catch (Exception e) {
			assertEquals("Invalid adapter", e.getMessage());
		}

		// Each handle call replaces the stored adapter, so after 263 and then 229 the Domob
		// adapter is the one kept.
		MogoOfferAdapter.handle(context, offer(263));
		MogoOfferAdapter.handle(context, offer(229));
		assertTrue(MogoOfferAdapter.adapter instanceof DomobAdapter);
		// the Domob network tells of 15 points
		Field manager = DomobAdapter.class.getDeclaredField("mDomobOfferWallManager");
		manager.setAccessible(true);
		// The override stores the listener so that checkPoints can answer at once with 15.
		manager.set(MogoOfferAdapter.adapter, new OManager(context, "key") {
			private CheckPointsListener listener;

			@Override
			public void setCheckPointsListener(CheckPointsListener listener) {
				this.listener = listener;
			}

			@Override
			public void checkPoints() {
				listener.onCheckPointsSucess(15, 15);
			}
		});
		final long[] reported = new long[1];
		MogoOffer.addPointCallBack(new MogoOfferPointCallBack() {
			@Override
			public void updatePoint(long point) {
				reported[0] = point;
			}
		});
		// getSinglePoints returns 0 here, while RefreshPoints delivers 15 to the callback. The
		// balance therefore reaches the app through the callback.
		assertEquals(0, MogoOfferAdapter.getSinglePoints(context));
		MogoOffer.RefreshPoints(context);
		assertEquals(15, reported[0]);
		MogoOfferAdapter.showSingleOffer(context);
		MogoOfferAdapter.spendSinglePoints(context, 5);
		MogoOfferAdapter.addSinglePoints(context, 5);

		// clear is also called with a null offer.
		MogoOfferAdapter.clear(context, offer(263));
		MogoOfferAdapter.clear(context, null);
	}
}
