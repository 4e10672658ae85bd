// Stand-in for the Domob offer-wall SDK's app launcher (as AdWallView uses it): it launches
// nothing, so start() answers through onLaunchFailed with a reason.
package cn.domob.data.a;

import android.content.Context;
import android.net.Uri;

import cn.domob.data.AdInfo;

public class LaunchHandler {
	private final LaunchListener listener;
	private final AdInfo app;

	public LaunchHandler(Context context, Uri uri, LaunchListener listener, AdInfo app) {
		this.listener = listener;
		this.app = app;
	}

	public void start() {
		listener.onLaunchFailed("Launching is not done by this stand-in.", app);
	}

	public interface LaunchListener {
		void onLaunchSuccess(AdInfo app);

		void onLaunchFailed(String msg, AdInfo app);

		void onLaunchFailsafe(String failsafe, AdInfo app);
	}
}
