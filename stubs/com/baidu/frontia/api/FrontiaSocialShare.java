// Stand-in for the Baidu Frontia SDK's share service (to WeChat): no WeChat client on this
// device, so share answers through the listener's onFailure with that reason.
package com.baidu.frontia.api;

import android.content.Context;

public class FrontiaSocialShare {
	public static final int ERROR_NO_CLIENT = -1;

	public void setContext(Context context) {
	}

	public void setClientId(String mediaType, String clientId) {
	}

	public void share(FrontiaSocialShareContent content, String mediaType,
			FrontiaSocialShareListener listener, boolean silent) {
		listener.onFailure(ERROR_NO_CLIENT, "No WeChat client on this device.");
	}
}
