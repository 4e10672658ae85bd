// Stand-in for the Adwo offer-wall SDK's detail popup chrome client: a plain WebChromeClient.
package com.obnovex.appoffer;

import android.webkit.WebChromeClient;

class PopupChromeClient extends WebChromeClient {

	PopupChromeClient(AdPopupManager manager) {
	}
}
