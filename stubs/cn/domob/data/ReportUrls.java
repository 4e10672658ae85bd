// Stand-in for the Domob video wall's report addresses: no server is configured, so every URL is
// null.
package cn.domob.data;

import android.content.Context;

class ReportUrls {
	private static final ReportUrls instance = new ReportUrls();

	static ReportUrls get() {
		return instance;
	}

	String getImpUrl(Context context) {
		return null;
	}

	String getEventUrl(Context context) {
		return null;
	}

	String getVideoUrl(Context context) {
		return null;
	}

	String getActUrl(Context context) {
		return null;
	}
}
