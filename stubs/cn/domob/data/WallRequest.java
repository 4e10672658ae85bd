// Stand-in for the Domob offer-wall SDK's wall requests: no network, so the wall request answers
// through onError with a reason and a submit answers false.
package cn.domob.data;

import android.content.Context;

import java.util.HashMap;

class WallRequest {

	WallRequest(Context context) {
	}

	void requestWall(ResponseCallback callback, HashMap<String, String> params) {
		callback.onError(OErrorInfo.getInstance("No network: the offer wall is not requested."));
	}

	void submitInfo(BooleanCallback callback, HashMap<String, String> params) {
		callback.onResult(false);
	}

	interface ResponseCallback {
		void onResponse(OfferResponse offerResponse);

		void onError(OErrorInfo errorInfo);
	}

	interface BooleanCallback {
		void onResult(Boolean response);
	}
}
