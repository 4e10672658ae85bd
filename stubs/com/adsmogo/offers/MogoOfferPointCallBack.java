// Stand-in for the AdsMogo offer-wall SDK's points callback.
package com.adsmogo.offers;

public interface MogoOfferPointCallBack {
	void updatePoint(long point);
}
