// Stand-in for the Adwo offer-wall SDK's wall page chrome client: a plain WebChromeClient.
package com.obnovex.appoffer;

import android.webkit.WebChromeClient;

class OfferChromeClient extends WebChromeClient {

	OfferChromeClient(AppOfferActivity activity) {
	}
}
