// Stand-in for the Domob offer-wall SDK's configuration: no server is configured, so every URL is
// null, the video wall is hidden, the appeal info is empty and nothing is recorded.
package cn.domob.data;

import android.content.Context;

import org.json.JSONObject;

class AdConfig {
	private static final AdConfig instance = new AdConfig();

	static AdConfig getInstance() {
		return instance;
	}

	String getReportUrl(Context context) {
		return null;
	}

	String getSubmitUrl(Context context) {
		return null;
	}

	String getWallUrl(Context context) {
		return null;
	}

	boolean isVideoHidden(Context context) {
		return true;
	}

	JSONObject getAppealInfo(Context context) {
		return new JSONObject();
	}

	void saveEmail(Context context, String email) {
	}

	void recordRun(Context context, String id, String run) {
	}

	void recordPackage(Context context, String id, String pkg) {
	}
}
