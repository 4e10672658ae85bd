// Stand-in for the Domob offer-wall SDK's device info: it reads nothing from the device, so the
// user agent, device id and MAC address are all null.
package cn.domob.data;

import android.content.Context;

class DeviceInfo {

	static String getUserAgent(Context context) {
		return null;
	}

	static String getDeviceId(Context context) {
		return null;
	}

	static String getMacAddress(Context context) {
		return null;
	}
}
