// Stand-in for the Domob offer-wall SDK's in-app browser (as AdWallView uses it): no browser UI,
// so create().show() shows nothing and the listener hears nothing.
package cn.domob.data.a;

import android.content.Context;
import android.webkit.WebView;

import cn.domob.data.AdInfo;

public class InAppBrowser {

	public InAppBrowser(Context context, String url, String title, BrowserListener listener,
			AdInfo app) {
	}

	public InAppBrowser create() {
		return this;
	}

	public void show() {
	}

	public interface BrowserListener {
		void onCloseLp(AdInfo app);

		void onPageEvent(String url, WebView view, AdInfo app);

		void onPageNoop(String url, String title, AdInfo app);
	}
}
