// Stand-in for the AdsMogo offer-wall SDK's entry point: no network and no wall UI. It keeps the
// registered point callbacks and a point balance that starts at 0; the adapters set the balance
// through pointChange, RefreshPoints hands it to each callback in turn and spendPoints lowers it.
package com.adsmogo.offers;

import android.content.Context;

import com.adsmogo.offers.adapters.MogoOfferAdapter;
import com.adsmogo.offers.obj.Offer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MogoOffer {
	public static final MogoOffersManager mogoOffersManager = new MogoOffersManager();

	// each callback with the context that registered it (the one last given to init)
	private static final LinkedHashMap<MogoOfferPointCallBack, Context> pointCallBacks =
			new LinkedHashMap<MogoOfferPointCallBack, Context>();
	private static Context initContext;
	private static long points = 0;

	public static void init(Context context, String appKey) {
		initContext = context;
	}

	public static void addPointCallBack(MogoOfferPointCallBack callBack) {
		if (!pointCallBacks.containsKey(callBack)) {
			pointCallBacks.put(callBack, initContext);
		}
	}

	public static void setMogoOfferScoreVisible(boolean visible) {
	}

	public static void setMogoOfferListCallback(MogoOfferListCallback callback) {
	}

	public static void pointChange(Context context, MogoOfferAdapter adapter, int type, long score) {
		points = score;
	}

	public static void RefreshPoints(Context context) {
		for (MogoOfferPointCallBack callBack : new ArrayList<MogoOfferPointCallBack>(pointCallBacks.keySet())) {
			callBack.updatePoint(points);
		}
	}

	public static void spendPoints(Context context, int amount) {
		points -= amount;
	}

	public static void showOffer(Context context) {
	}

	public static void clear(Context context) {
		Iterator<Map.Entry<MogoOfferPointCallBack, Context>> entries = pointCallBacks.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry<MogoOfferPointCallBack, Context> entry = entries.next();
			if (entry.getValue() == context || entry.getKey() == context) {
				entries.remove();
			}
		}
	}

	public static class MogoOffersManager {

		public void countImpression(Offer offer) {
		}
	}
}
