// Stand-in for the Domob video wall's download-link loader (as VideoWallController uses it): no
// network, so execute answers through onLoadFailed.
package cn.domob.download;

import android.content.Context;
import android.net.Uri;

import cn.domob.data.OfferChromeClient;

public class LoadOffersTask {
	private final OfferChromeClient offer;
	private final TaskListener listener;

	public LoadOffersTask(Context context, Uri uri, OfferChromeClient offer,
			TaskListener listener) {
		this.offer = offer;
		this.listener = listener;
	}

	public void execute(Context context) {
		listener.onLoadFailed(offer);
	}

	public interface TaskListener {
		void onLoadSuccess(OfferChromeClient offer);

		void onLoadFailed(OfferChromeClient offer);

		void onLoadCancel(OfferChromeClient offer);
	}
}
