// Stand-in for the AdsMogo offer-wall SDK's wall-list callback.
package com.adsmogo.offers;

import android.content.Context;

public interface MogoOfferListCallback {
	void showOfferListDialog(Context context, String title, String[] items);
}
