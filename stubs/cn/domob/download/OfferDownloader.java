// Stand-in for the Domob video wall's download manager (as VideoWallController uses it): it
// downloads nothing, so each offer added is answered through onDownloadFailed of the attached
// listener.
package cn.domob.download;

import android.content.Context;

import cn.domob.data.OfferChromeClient;

public class OfferDownloader {
	private static final OfferDownloader instance = new OfferDownloader();
	private OfferListener listener;

	public static void attach(Context context, OfferListener listener) {
		instance.listener = listener;
	}

	public static OfferDownloader instance() {
		return instance;
	}

	public void addOffer(OfferChromeClient offer) {
		listener.onDownloadFailed(offer);
	}

	public interface OfferListener {
		void onInstallSuccess(OfferChromeClient offer);

		void onActivate(OfferChromeClient offer);

		void onDownloadStart(OfferChromeClient offer);

		void onDownloadFinish(OfferChromeClient offer);

		void onDownloadFailed(OfferChromeClient offer);

		void onDownloadCancel(OfferChromeClient offer);

		void onDownloadRepeat(OfferChromeClient offer);

		void onDownloadPaused(OfferChromeClient offer);

		void onDownloadResumed(OfferChromeClient offer);
	}
}
