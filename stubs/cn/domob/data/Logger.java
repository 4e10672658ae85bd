// Stand-in for the Domob offer-wall SDK's logger: writes to android.util.Log under the tag it is
// made with.
package cn.domob.data;

import android.util.Log;

class Logger {
	private final String tag;

	Logger(String tag) {
		this.tag = tag;
	}

	void debug(String msg) {
		Log.d(tag, msg);
	}

	void debug(String title, String msg) {
		Log.d(tag, title + msg);
	}

	void debugTitled(String title, String msg) {
		Log.d(tag, title + msg);
	}

	void warn(String msg) {
		Log.w(tag, msg);
	}

	void error(String msg) {
		Log.e(tag, msg);
	}

	void e(String msg) {
		Log.e(tag, msg);
	}

	void logException(Exception e) {
		Log.e(tag, "", e);
	}

	void printStackTrace(Exception e) {
		Log.e(tag, "", e);
	}
}
