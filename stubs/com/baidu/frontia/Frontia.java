// Stand-in for the Baidu Frontia SDK's entry point: init keeps nothing and getSocialShare gives
// the share service.
package com.baidu.frontia;

import android.content.Context;

import com.baidu.frontia.api.FrontiaSocialShare;

public class Frontia {
	private static final FrontiaSocialShare socialShare = new FrontiaSocialShare();

	public static void init(Context context, String apiKey) {
	}

	public static FrontiaSocialShare getSocialShare() {
		return socialShare;
	}
}
