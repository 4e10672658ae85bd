// Stand-in for the Adwo offer-wall SDK's offer loader: no network, so execute loads nothing.
package com.obnovex.appoffer;

import android.content.Context;

class LoadOffersTask {

	LoadOffersTask(AppOfferActivity activity, Context context) {
	}

	void execute(Void... params) {
	}
}
