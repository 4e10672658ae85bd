// Stand-in for the Domob video wall's in-app browser (as VideoWallController uses it): no browser
// UI, so create().show() shows nothing and the listener hears nothing.
package cn.domob.data.action;

import android.content.Context;
import android.webkit.WebView;

import cn.domob.data.OfferChromeClient;

public class InAppBrowser {

	public InAppBrowser(Context context, String url, String title, BrowserListener listener,
			OfferChromeClient offer) {
	}

	public InAppBrowser create() {
		return this;
	}

	public void show() {
	}

	public interface BrowserListener {
		void onCloseLandingPage(OfferChromeClient offer);

		void onPageLoaded(String message, WebView webView, OfferChromeClient offer);

		void onPageEvent(String message, String url, OfferChromeClient offer);
	}
}
