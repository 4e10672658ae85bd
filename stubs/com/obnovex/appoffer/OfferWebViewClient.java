// Stand-in for the Adwo offer-wall SDK's wall page client: a plain WebViewClient.
package com.obnovex.appoffer;

import android.webkit.WebViewClient;

class OfferWebViewClient extends WebViewClient {

	OfferWebViewClient(AppOfferActivity activity) {
	}
}
