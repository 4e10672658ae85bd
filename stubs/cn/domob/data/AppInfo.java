// Stand-in for the Domob offer-wall SDK's app identity: no app id or user id is set, so both are
// null.
package cn.domob.data;

class AppInfo {

	static String getAppId() {
		return null;
	}

	static String getUserId() {
		return null;
	}
}
