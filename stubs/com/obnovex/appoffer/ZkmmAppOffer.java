// Stand-in for the Adwo offer-wall SDK's entry point: no network and no wall UI, so showOffer
// shows nothing and tells the listener onFailedToReceiveAd, and the point total is the points
// store's (0).
package com.obnovex.appoffer;

import android.content.Context;

public class ZkmmAppOffer {
	private static ZkmmAppOffer instance;
	private OfferListener listener;

	public static ZkmmAppOffer getInstance(Context context, String key) {
		if (instance == null) {
			instance = new ZkmmAppOffer();
		}
		return instance;
	}

	public void setOfferListener(OfferListener listener) {
		this.listener = listener;
	}

	public int getTotalOfferVirtualCurrency(Context context) {
		return PointsManager.getInstance(context).getPoints();
	}

	public void showOffer(Context context) {
		listener.onFailedToReceiveAd();
	}

	public void dismissProgressDialog() {
	}

	public void destroy() {
	}
}
