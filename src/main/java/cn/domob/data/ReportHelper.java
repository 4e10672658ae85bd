/*
 * Sends event reports to the ad server and issues plain GET requests to third-party URLs.
 * reportEvent fills a map with the event type, sid, item id, the given url, the configured report
 * address and the video entry type, then hands it to sendReport; other callers may fill the map
 * themselves. sendReport builds the body with buildReportParams. That method merges fixed device
 * and app values with only a fixed list of caller keys, and the result is sent through HttpRequest
 * to the map's rpURL entry. sendReport logs exceptions and does not rethrow them.
 */
package cn.domob.data;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.HashMap;

/**
 * 
 * 用于上报各种事件给广告服务器
 * 
 */
public class ReportHelper {

	// 应用墙所有事件
	public class WallEventType {
		static final String WALL_PRESENT = "wall_present";
		static final String WALL_CLOSE = "wall_close";
		static final String SHOW_LIST = "show_list";
		static final String SHOW_MORE = "show_more";
		static final String ITEM_CLICKED = "item_clicked";
		static final String ITEM_CANCEL = "item_cancel";
		static final String DOWNLOAD_START = "download_start";
		static final String DOWNLOAD_REPEAT = "download_repeat";
		static final String DOWNLOAD_FINISH = "download_finish";
		static final String DOWNLOAD_FAILED = "download_failed";
		static final String DOWNLOAD_CANCEL = "download_cancel";
		static final String ACT = "act";
		static final String LA_SUCCESS = "la_success";
		static final String LA_FAILED = "la_failed";
		static final String LA_FAILSAFE_SUCCESS = "la_failsafe_success";
		static final String LA_FAILSAFE_FAILED = "la_failsafe_failed";
		static final String INSTALL_SUCCESS = "install_success";
		static final String LOAD_SUCCESS = "load_success";
		static final String LOAD_FAILED = "load_failed";
		static final String LOAD_CANCEL = "load_cancel";
		static final String CLOSE_LP = "close_lp";
	}

	// 进度条所有事件
	public class ProgressType {
		static final String START = "start";
		static final String MIN = "min";
		static final String FINISH = "finish";
		static final String PROGRESS = "progress";
	}

	// 资源下载事件
	public class ResourceDownloadType {
		static final String RES_DOWNLOAD_START = "res_download_start";
		static final String RES_DOWNLOAD_SUCCESS = "res_download_success";
		static final String RES_DOWNLOAD_FAILED = "res_download_failed";
	}

	public class VideoEventType {
		static final String VIDEO_ENTRANCE = "video_entrance";
		static final String VIDEO_ENTRANCE_TYPE = "video_entrance_type";
		static final String VIDEO_PAUSE = "video_pause";
		static final String VIDEO_RESUME = "video_resume";
		static final String VIDEO_STOP = "video_stop";
		static final String DETAIL_DOWNLOAD = "detail_download";
		static final String DETAIL_JUMP = "detail_jump";
		static final String VIDEO_PLAY_ACT = "video_play_act";
		static final String VIDEO_IMP = "video_imp";

		static final String ZERO_VALUE = "0";
		static final String ONE_VALUE = "1";

	}

	private final static String VCODE_KEY = "vcode";
	private final static String TYPE_KEY = "type";
	private final static String USER_ID_KEY = "userid";
	private final static String DMA_KEY = "dma";
	private final static String PHASE_KEY = "phase";
	private final static String TOTAL_KEY = "total";
	// 视频入口显示
	private final static String VIDEO_ENTRANCE_KEY = "video_entrance";
	// 视频入口类型上报
	private final static String VIDEO_ENTRANCE_TYPE_KEY = "video_entrance_type";

	/**
	 * buildReportParams uses this as the default entry type; reportEvent replaces it with
	 * ENTR_TYPE_VIDEO.
	 */
	private final static String ENTR_TYPE_WALL = "0";
	private final static String ENTR_TYPE_VIDEO = "2";
	private final static String MSG_KEY = "msg";
	private final static String SDK_KEY = "sdk";
	private final static String SDK_VERSION = "20";
	/**
	 * Shares the name "sv" with CLIENT_SV_KEY, but carries a different value. This value goes into
	 * the signed wrapper, and CLIENT_SV_KEY's value goes into the report body.
	 */
	private final static String SV_KEY = "sv";
	private final static String SV_VALUE = "010000";
	private final static String PRV_KEY = "prv";
	private final static String PRV_VALUE = "2";
	/**
	 * Picks the request target in sendReport. It is not among the keys buildReportParams copies,
	 * so it never appears in the report body.
	 */
	private final static String RP_URL_KEY = "rpURL";
	private final static String URL_KEY = "url";
	private final static String SID_KEY = "sid";
	private static final String TS_KEY = "ts"; // 时间戳
	private static final String UA_KEY = "ua"; // user agent
	private static final String IPB_KEY = "ipb";
	private static final String IDV_KEY = "idv"; // 设备id
	private static final String VERSION_KEY = "v";
	private static final String CLIENT_SV_KEY = "sv";
	private static final String ODIN1_KEY = "odin1";
	private static final String ENTR_TYPE_KEY = "entr_type"; // 入口显示点

	// 应用墙需要上报的参数
	// ---------------------------------------------------------------
	private final static String IDS_KEY = "ids";
	private final static String TRS_KEY = "trs";
	private final static String RANK_KEY = "rank";
	private final static String RANK_ALL_KEY = "rank_all";

	private final static String ID_KEY = "id";
	private final static String TR_KEY = "tr";
	private final static String RND_KEY = "rnd";

	// ---------------------------------------------------------------

	private static Logger logger = new Logger(ReportHelper.class
			.getSimpleName());

	/**
	 * 事件上报
	 * 
	 * @param context
	 *            应用的Context
	 * @param event
	 *            事件上报枚举类型
	 * @param sid
	 *            sid
	 * @param id
	 *            广告item的id
	 * @param reportUrl
	 *            事件报告地址
	 */
	static void reportEvent(Context context, String event, String sid,
			String id, String reportUrl) {
		HashMap<String, String> parameters = new HashMap<String, String>();
		// url is one of the copied keys, so reportUrl travels inside the body, while rpURL below
		// is where the body is sent.
		parameters.put(URL_KEY, reportUrl);
		parameters.put(ID_KEY, id);
		parameters.put(TYPE_KEY, event);
		parameters.put(SID_KEY, sid);
		parameters.put(RP_URL_KEY, AdConfig.getInstance().getReportUrl(context));
		// Overrides the wall default that buildReportParams would otherwise apply, so every event
		// from this method is reported with entry type 2.
		parameters.put(ENTR_TYPE_KEY, ENTR_TYPE_VIDEO);

		sendReport(context, parameters);
	}

	/**
	 * 上报数据给广告服务器
	 * 
	 * @param context
	 *            应用的Context
	 * @param parameters
	 *            上报的参数
	 */
	static void sendReport(Context context, HashMap<String, String> parameters) {
		try {
			// This returns null when building throws. A null or empty result ends the call here,
			// before any request is made.
			String data = buildReportParams(context, parameters);

			if (StringUtils.isEmpty(data)) {
				logger.error("Report params is null or empty.");
				return;
			}

			// The request goes to the rpURL value in the caller's map, with the built query string
			// as its data.
			HttpRequest request = new HttpRequest(context,
					parameters.get(RP_URL_KEY), data,
					new HttpRequest.HttpCallback() {

						@Override
						public void onResponse(HttpRequest request) {
							if (null != request) {
								if (request.getStatusCode() == HttpURLConnection.HTTP_OK) {
								}
							}
						}
					});
			request.execute();
		} catch (Exception ex) {
			logger.error("Error happened while reporting.");
			logger.printStackTrace(ex);
		}
	}

	/**
	 * Wraps the ordinary report string: the whole query string is DES-encrypted with a fixed key
	 * into msg. The sdk, sv and prv values are then added in plain text, and everything is joined
	 * into one query string.
	 */
	private static String buildSignedParams(Context context,
			HashMap<String, String> parameters) {
		String msg = buildReportParams(context, parameters);

		HashMap<String, String> entirePars = new HashMap<String, String>();
		entirePars.put(MSG_KEY, StringUtils.desEncrypt("njwftxr,xjtxrfw.",
				msg));
		entirePars.put(SDK_KEY, SDK_VERSION);
		entirePars.put(SV_KEY, SV_VALUE);
		entirePars.put(PRV_KEY, PRV_VALUE);

		return StringUtils.buildQueryString(entirePars);
	}

	/**
	 * Fixed values are put first, then only the listed caller keys are copied over, so any other
	 * key is dropped. For example, reportEvent's map yields ts, ua, ipb, idv, v, sv, odin1, url,
	 * id, type, sid and entr_type=2, but not rpURL. Any exception makes the method return null.
	 */
	private static String buildReportParams(Context context,
			HashMap<String, String> parameters) {
		String paramString = null;
		int varLength;

		try {
			HashMap<String, String> reportPars = new HashMap<String, String>();

			// 应用墙所使用的参数
			// ------------------------------------------------
			reportPars.put(TS_KEY, String.valueOf(System.currentTimeMillis()));
			reportPars.put(UA_KEY, DeviceInfo.getUserAgent(context));
			reportPars.put(IPB_KEY, AppInfo.getAppId());
			reportPars.put(IDV_KEY, DeviceInfo.getDeviceId(context));
			// Fixed client version values, sent with every report.
			reportPars.put(VERSION_KEY, "20140120-android-20131108");
			reportPars.put(CLIENT_SV_KEY, "010101");
			reportPars.put(ODIN1_KEY,
					cn.domob.data.deviceid.OdinIdProvider.getOdin1(context.getApplicationContext()));
			reportPars.put(ENTR_TYPE_KEY, ENTR_TYPE_WALL);

			AppInfo.getAppId();
			DeviceInfo.getUserAgent(context);

			// With a null map, only the fixed values and the wall entry type set above are used.
			if (null != parameters) {
				varLength = parameters.size();
				logger.debug("参数个数:" + varLength);

				if (parameters.containsKey(IDS_KEY)) {
					reportPars.put(IDS_KEY, parameters.get(IDS_KEY));
				}
				if (parameters.containsKey(TRS_KEY)) {
					reportPars.put(TRS_KEY, parameters.get(TRS_KEY));
				}
				if (parameters.containsKey(RANK_KEY)) {
					reportPars.put(RANK_KEY, parameters.get(RANK_KEY));
				}
				if (parameters.containsKey(RANK_ALL_KEY)) {
					reportPars.put(RANK_ALL_KEY, parameters.get(RANK_ALL_KEY));
				}
				if (parameters.containsKey(SID_KEY)) {
					reportPars.put(SID_KEY, parameters.get(SID_KEY));
				}
				if (parameters.containsKey(URL_KEY)) {
					reportPars.put(URL_KEY, parameters.get(URL_KEY));
				}
				if (parameters.containsKey(ID_KEY)) {
					reportPars.put(ID_KEY, parameters.get(ID_KEY));
				}
				if (parameters.containsKey(TR_KEY)) {
					reportPars.put(TR_KEY, parameters.get(TR_KEY));
				}
				if (parameters.containsKey(RND_KEY)) {
					reportPars.put(RND_KEY, parameters.get(RND_KEY));
				}
				if (parameters.containsKey(VCODE_KEY)) {
					reportPars.put(VCODE_KEY, parameters.get(VCODE_KEY));
				}
				if (parameters.containsKey(TYPE_KEY)) {
					reportPars.put(TYPE_KEY, parameters.get(TYPE_KEY));
				}
				if (parameters.containsKey(PHASE_KEY)) {
					reportPars.put(PHASE_KEY, parameters.get(PHASE_KEY));
				}
				if (parameters.containsKey(TOTAL_KEY)) {
					reportPars.put(TOTAL_KEY, parameters.get(TOTAL_KEY));
				}
				if (parameters.containsKey(VIDEO_ENTRANCE_KEY)) {
					reportPars.put(VIDEO_ENTRANCE_KEY,
							parameters.get(VIDEO_ENTRANCE_KEY));
				}
				if (parameters.containsKey(VIDEO_ENTRANCE_TYPE_KEY)) {
					reportPars.put(VIDEO_ENTRANCE_TYPE_KEY,
							parameters.get(VIDEO_ENTRANCE_TYPE_KEY));
				}
				// A caller's entr_type wins; without one, the wall value stays, so a map lacking
				// entr_type reports 0.
				if (parameters.containsKey(ENTR_TYPE_KEY)) {
					reportPars.put(ENTR_TYPE_KEY,
							parameters.get(ENTR_TYPE_KEY));
				} else {
					// 默认上报广告墙来源
					reportPars.put(ENTR_TYPE_KEY, ENTR_TYPE_WALL);
				}
			}

			// userid is added only when the app has a non-empty user id.
			if (!StringUtils.isEmpty(AppInfo.getUserId())) {
				reportPars.put(USER_ID_KEY, AppInfo.getUserId());
			}

			// MAC地址des加密操作
			String mac = DeviceInfo.getMacAddress(context);
			if (mac != null) {
				logger.debug("des encode dma:" + mac.toUpperCase() + "-->"
						+ StringUtils.desEncrypt("dlh@zyjx,ayse.yx",
								mac.toUpperCase()));
				if (mac.equals("")) {
					reportPars.put(DMA_KEY, "");
				} else {
					reportPars.put(DMA_KEY, StringUtils.desEncrypt(
							"dlh@zyjx,ayse.yx", mac.toUpperCase()));
				}

			}

			logger.debug("The report type:" + parameters.get(TYPE_KEY)
					+ "The report param:" + reportPars.toString());
			// Turns the merged map into the query string that sendReport posts.
			paramString = StringUtils.buildQueryString(reportPars);

		} catch (Exception ex) {
			logger.error("Error happened while building report params.");
			logger.printStackTrace(ex);
		}

		return paramString;
	}

	/**
	 * Sends a GET to the given URL with no body and no report parameters. Unlike sendReport, this
	 * method has no catch of its own.
	 */
	static void reportThirdParty(Context context, String tag, String url) {
		HttpRequest request = new HttpRequest(context, url, null, null, "GET",
				null, 20000,
				new HttpRequest.HttpCallback() {

					@Override
					public void onResponse(HttpRequest request) {
						if (null != request) {
							if (request.getStatusCode() == HttpURLConnection.HTTP_OK) {
								logger.debug("Report finish: ");
							}
						}
					}
				});

		logger.debug("The third party incident report:" + url);
		// The tag is attached before execute, so it is already on the request when it runs.
		request.setTag(tag);
		request.execute();

	}
}
