/*
 * Sends an ad-wall view's outgoing requests: it fetches the wall's offers, submits user details
 * and reports events to one of three configured endpoints. The constructor reads the submit,
 * report and wall URLs from AdConfig once, using the view's context. Each request method builds a
 * fresh parameter map. addWall shares two flags with the view: templateRequested is set whenever a
 * response or error arrives, and the wall is drawn then only if templateReady is already true.
 * Reports go through ReportHelper, which receives the target URL as the rpURL parameter.
 */
package cn.domob.data;

import android.app.Activity;
import android.widget.Toast;

import java.util.HashMap;

class WallDataSubmitter {
	protected static final String KEY_MODEL_VERSION = "model_v";
	protected static final String KEY_LAST_TS = "last_ts";
	protected static final String KEY_NAME = "name";
	protected static final String KEY_ID = "id";
	protected static final String KEY_EMAIL = "email";
	protected static final String KEY_CPT = "cpt";
	protected static final String KEY_USER_ID = "userid";
	protected static final String KEY_ORID = "orid";
	protected static final String KEY_TR = "tr";
	protected static final String KEY_RND = "rnd";
	protected static final String KEY_VCODE = "vcode";
	protected static final String KEY_RP_URL = "rpURL";
	protected static final String KEY_TYPE = "type";

	protected static final String KEY_IDS = "ids";
	protected static final String KEY_TRS = "trs";
	String submitUrl;
	String reportUrl;
	String wallUrl;

	private static Logger LOG = new Logger(WallDataSubmitter.class.getSimpleName());

	WallListener listener;
	private AdWallView view;
	/**
	 * Starts as an empty OfferResponse. Each addWall result replaces it, including a null one.
	 */
	OfferResponse response = new OfferResponse();

	WallDataSubmitter(AdWallView view, WallListener listener) {
		this.view = view;
		this.listener = listener;
		submitUrl = AdConfig.getInstance().getSubmitUrl(view.getContext());
		reportUrl = AdConfig.getInstance().getReportUrl(view.getContext());
		wallUrl = AdConfig.getInstance().getWallUrl(view.getContext());
	}

	public OfferResponse getResponse() {
		return response;
	}

	public void setResponse(OfferResponse response) {
		this.response = response;
	}

	/**
	 * 请求广告墙，将激励信息填充到广告墙页面，用于广告墙的展示
	 */
	protected void addWall() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Milliseconds since the epoch, sent as the orid string.
		long orid = System.currentTimeMillis();

		params.put(KEY_ORID, orid + "");
		new WallRequest(view.getContext()).requestWall(new WallRequest.ResponseCallback() {

			@Override
			public void onResponse(OfferResponse offerResponse) {

				// This is assigned before the null check, so a null result also clears the stored
				// response.
				response = offerResponse;

				if (offerResponse != null) {
					view.templateRequested = true;
					if (view.templateReady) {
						view.showWall(offerResponse.getRawResponse(), offerResponse.getOffers());
					}

				}
			}

			@Override
			public void onError(OErrorInfo errorInfo) {
				// The listener hears of the failure when one is registered; the wall shows it empty.
				if (listener != null && listener.getListener() != null) {
					listener.getListener().onAddWallFailed(errorInfo);
				}
				if (errorInfo != null) {
					LOG.e(errorInfo.toString() + "");
				}
				// The flag is set even on failure, so the request counts as finished whether or
				// not offers came back.
				view.templateRequested = true;
				if (view.templateReady) {
					view.notifyTemplateEmpty();
				}
			}
		}, params);
	}

	/**
	 * 提交用户信息
	 */
	protected void submitInfo(String name, String id, String email) {

		HashMap<String, String> params = new HashMap<String, String>();
		params.put(WallDataSubmitter.KEY_NAME, name);
		params.put(WallDataSubmitter.KEY_ID, id);
		params.put(WallDataSubmitter.KEY_EMAIL, email);

		long orid = System.currentTimeMillis();

		// This gets the same millisecond timestamp tag as addWall's request.
		params.put(KEY_ORID, orid + "");

		new WallRequest(view.getContext()).submitInfo(new WallRequest.BooleanCallback() {

			@Override
			public void onResult(Boolean success) {

				if (success) {
					// This assumes the view's context is an Activity. The Toast is posted with
					// runOnUiThread, so the callback may run on any thread.
					Activity context = (Activity) view.getContext();

					context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(view.getContext(), "提交成功", Toast.LENGTH_SHORT).show();
						}
					});

				}
			}

		}, params);
	}

	/**
	 * These three methods differ only in which configured URL they pass to sendRequest.
	 */
	protected void submitViaWallUrl(String type, String id, String tr) {
		sendRequest(wallUrl, type, id, tr);
	}

	protected void submitViaReportUrl(String type, String id, String tr) {
		sendRequest(reportUrl, type, id, tr);
	}

	protected void submitViaSubmitUrl(String type, String id, String tr) {
		sendRequest(submitUrl, type, id, tr);
	}

	protected void sendRequest(String url, String type, String id, String tr) {

		HashMap<String, String> params = new HashMap<String, String>();
		params.put(KEY_RP_URL, url);
		// A null id or tr is left out of the map rather than sent as a value.
		if (id != null) {
			params.put(KEY_ID, id);
		}
		params.put(KEY_TYPE, type);
		if (tr != null) {
			// The signature is built from the app id, this device's id and tr. It adds rnd and
			// vcode so that the report can be verified along with tr.
			OfferPrefs.SignedParams sig = OfferPrefs
					.sign(AppInfo.getAppId(), DeviceInfo.getDeviceId(view.getContext()), tr);
			params.put(KEY_TR, tr);
			params.put(KEY_RND, sig.getRandom());
			params.put(KEY_VCODE, sig.getVerifyCode());
		}
		ReportHelper.sendReport(view.getContext(), params);

	}

	/**
	 * Always targets reportUrl. ids and trs are passed through as given, without the signing that
	 * sendRequest applies to a single tr.
	 */
	protected void sendIds(String type, String ids, String trs) {

		HashMap<String, String> params = new HashMap<String, String>();
		params.put(KEY_RP_URL, reportUrl);
		params.put(KEY_TYPE, type);
		params.put(KEY_IDS, ids);
		params.put(KEY_TRS, trs);
		ReportHelper.sendReport(view.getContext(), params);
	}

}
