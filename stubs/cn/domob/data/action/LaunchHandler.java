// Stand-in for the Domob video wall's app launcher (as VideoWallController uses it): it launches
// nothing, so start() answers through onLaunchFailed with a reason.
package cn.domob.data.action;

import android.content.Context;
import android.net.Uri;

import cn.domob.data.OfferChromeClient;

public class LaunchHandler {
	private final LaunchListener listener;
	private final OfferChromeClient offer;

	public LaunchHandler(Context context, Uri uri, LaunchListener listener,
			OfferChromeClient offer) {
		this.listener = listener;
		this.offer = offer;
	}

	public void start() {
		listener.onLaunchFailed("Launching is not done by this stand-in.", offer);
	}

	public interface LaunchListener {
		void onLaunchSuccess(OfferChromeClient offer);

		void onLaunchFailed(String message, OfferChromeClient offer);

		void onLaunchEvent(String message, OfferChromeClient offer);
	}
}
