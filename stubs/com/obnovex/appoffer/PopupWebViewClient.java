// Stand-in for the Adwo offer-wall SDK's detail popup page client: a plain WebViewClient.
package com.obnovex.appoffer;

import android.webkit.WebViewClient;

class PopupWebViewClient extends WebViewClient {

	PopupWebViewClient(AdPopupManager manager) {
	}
}
