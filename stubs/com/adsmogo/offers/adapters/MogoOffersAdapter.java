// Stand-in for the AdsMogo offer-wall SDK's own wall adapter (type 270): no network and no wall
// UI, so it handles and shows nothing and has no points.
package com.adsmogo.offers.adapters;

import android.content.Context;

import com.adsmogo.offers.obj.Offer;

public class MogoOffersAdapter extends MogoOfferAdapter {

	public MogoOffersAdapter(Context context, Offer offer) {
		super(context, offer);
	}

	@Override
	public void handle(Context context) {
	}

	@Override
	public long getPoints(Context context, int type) {
		return 0;
	}

	@Override
	public void spendPoints(Context context, int points) {
	}

	@Override
	public void addPoints(Context context, int points) {
	}

	@Override
	public void showOffer(Context context) {
	}

	@Override
	public void clear() {
	}
}
