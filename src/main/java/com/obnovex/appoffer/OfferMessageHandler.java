/*
 * Static handler that turns messages into offer wall page updates. For state messages, msg.arg1 is
 * an index into AppOfferActivity.appList and into the page's items. Each branch calls the page's
 * updateState with the index and the state code while the static WebView exists; codes 2 and 6
 * also set the offer's download flags. A points refresh reads the current points and pushes the
 * converted total to the page. Indexing errors in the branches wrapped in try are caught and
 * printed.
 */
package com.obnovex.appoffer;

import android.os.Handler;
import android.os.Message;

class OfferMessageHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// The ratio is re-read from preferences only while it is still the default 1. The cast
		// truncates, so 15 points at 1.5 gives 22 here, while template rendering rounds the same
		// value to 23.
		case AppOfferActivity.MSG_REFRESH_POINTS:
			if (AppOfferActivity.webView != null
					&& AppOfferActivity.showTotalPoint == 1) {
				AppOfferActivity.currentPoints = PointsManager
						.getInstance(AppOfferActivity.webView.getContext()).getPoints();
				if (AppOfferActivity.tradeRatio == 1) {

					String tradeRatioTemp = OfferPrefs
							.getPreference(
									AppOfferActivity.webView.getContext(),
									"tradeRatio");
					if (tradeRatioTemp != null) {
						AppOfferActivity.tradeRatio = Double
								.parseDouble(tradeRatioTemp);
					}
				}
				int pointsCount = (int) (AppOfferActivity.currentPoints * AppOfferActivity.tradeRatio);

				AppOfferActivity.webView.loadUrl("javascript:adwoRefreshCurrentPoints("
						+ pointsCount + ");");
			}
			break;

		// State 2 marks the offer downloaded and clears any earlier failure; an index outside
		// appList throws and is caught.
		case AppOfferActivity.MSG_STATE_CHANGED_2: {
			try {
				int index = msg.arg1;
				if (AppOfferActivity.webView != null) {
					AppOfferActivity.webView.loadUrl("javascript:updateState(" + index
							+ ",2);");
				}

				if (AppOfferActivity.appList != null
						&& AppOfferActivity.appList.size() > 0) {
					AppOffer offer = (AppOffer) AppOfferActivity.appList.get(index);
					if (offer != null) {
						offer.downloaded = true;
						offer.downloadFailed = false;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		// States 3 and 5 only update the page and leave appList unchanged.
		case AppOfferActivity.MSG_STATE_CHANGED_3: {

			int index = msg.arg1;
			if (AppOfferActivity.webView != null) {
				AppOfferActivity.webView.loadUrl("javascript:updateState(" + index
						+ ",3);");
			}
			break;
		}

		case AppOfferActivity.MSG_STATE_CHANGED_5: {
			if (AppOfferActivity.webView != null) {
				int index = msg.arg1;
				AppOfferActivity.webView.loadUrl("javascript:updateState(" + index
						+ ",5);");

			}
			break;
		}

		// State 6 sets the failure flag and leaves downloaded as it was.
		case AppOfferActivity.MSG_STATE_CHANGED_6: {
			try {
				int index = msg.arg1;
				if (AppOfferActivity.webView != null) {
					AppOfferActivity.webView.loadUrl("javascript:updateState(" + index
							+ ",6);");
				}
				if (AppOfferActivity.appList != null
						&& AppOfferActivity.appList.size() > 0) {
					AppOffer offer = (AppOffer) AppOfferActivity.appList.get(index);
					if (offer != null) {
						offer.downloadFailed = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case AppOfferActivity.MSG_STATE_CHANGED_7: {
			try {
				int index = msg.arg1;
				if (AppOfferActivity.webView != null) {
					AppOfferActivity.webView.loadUrl("javascript:updateState(" + index
							+ ",7);");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		}
	}

}
