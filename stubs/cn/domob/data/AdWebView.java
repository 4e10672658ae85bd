// Stand-in for the Domob offer-wall SDK's web view: a plain WebView that hands each page
// navigation to the listener and runs script text; it loads nothing by itself.
package cn.domob.data;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebView extends WebView {
	private OverrideListener listener;

	AdWebView(Context context, int mode) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				listener.onOverrideUrl(AdWebView.this, url);
				return true;
			}
		});
	}

	void setUrlListener(OverrideListener listener) {
		this.listener = listener;
	}

	void evaluateJs(String script) {
		evaluateJavascript(script, null);
	}

	interface OverrideListener {
		void onOverrideUrl(AdWebView webview, String url);
	}
}
