// Stand-in for the Domob offer-wall SDK's HTTP request: no network, so execute sends nothing and
// answers the callback at once with status code 0.
package cn.domob.data;

import android.content.Context;

class HttpRequest {
	private final HttpCallback callback;

	HttpRequest(Context context, String url, String data, HttpCallback callback) {
		this.callback = callback;
	}

	HttpRequest(Context context, String url, String data, String headers, String method,
			String contentType, int timeout, HttpCallback callback) {
		this.callback = callback;
	}

	void setTag(String tag) {
	}

	void execute() {
		callback.onResponse(this);
	}

	int getStatusCode() {
		return 0;
	}

	interface HttpCallback {
		void onResponse(HttpRequest request);
	}
}
