// Stand-in for the Domob offer-wall SDK's ODIN-1 device id: it reads nothing from the device, so
// the id is null.
package cn.domob.data.deviceid;

import android.content.Context;

public class OdinIdProvider {

	public static String getOdin1(Context context) {
		return null;
	}
}
