/*
 * Drives one video ad from a parsed VideoAdResponse. The constructor copies the first video's url,
 * point, tracking id and frequency data and caches the frequency offers. playVideo then finds the
 * locally cached file and, on the main thread, builds a VideoPlayerView, which calls back
 * onVideoReady to show it in a full-screen dialog. After that, player callbacks report playback
 * phases, pauses and clicks, and action urls passed to onOverrideUrl are routed by handleUrl to a
 * browser, a download, an app launch, a toast or an external activity. The report builders fill a
 * string map, sign it when a tracking id is set, and send it through ReportHelper.
 */
package cn.domob.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Toast;

import cn.domob.core.cache.CachedVideo;
import cn.domob.core.cache.VideoCache;
import cn.domob.core.freq.FrequencyManager;
import cn.domob.core.video.VideoPlayerView;
import cn.domob.data.action.InAppBrowser;
import cn.domob.data.action.LaunchHandler;
import cn.domob.download.LoadOffersTask;
import cn.domob.download.OfferDownloader;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;

public class VideoWallController implements VideoPlayerView.PlaybackListener,
		VideoPlayerView.PlayerListener, LaunchHandler.LaunchListener,
		InAppBrowser.BrowserListener, OfferDownloader.OfferListener,
		LoadOffersTask.TaskListener {

	private static Logger LOG = new Logger(
			VideoWallController.class.getSimpleName());

	/**
	 * Cast to Activity for orientation, UI-thread posts and toasts, so it must be an Activity
	 * whenever playVideo, onVideoReady or a toast url runs.
	 */
	private Context context;
	private AdHost host;
	private OManager.AddVideoWallListener listener;
	/**
	 * Set only in onVideoReady. While it is null, closing notifies the listener directly instead
	 * of going through the dialog's dismiss listener.
	 */
	private Dialog dialog = null;
	// Remember the current video Id & Url
	private String videoId;
	/**
	 * videoUrl is set in the constructor, but videoId is assigned only in playVideo's posted
	 * runnable, so reports sent before then carry a null id.
	 */
	private String videoUrl;
	/**
	 * Cached through FrequencyManager at construction and released again in reportAdEvent.
	 */
	private JSONArray frequencyArray = null;
	/**
	 * Maps keys like "d_5" to third-party monitor urls. It is filled in playVideo and looked up in
	 * onPlaybackProgress.
	 */
	private HashMap<String, String[]> impressionProgressMap;
	/**
	 * Bound to the main looper, so work posted to it runs on the UI thread whatever thread the
	 * caller is on.
	 */
	protected Handler handler = new Handler(Looper.getMainLooper());
	private String trackingId;
	private String point;
	private String unitName;
	/**
	 * Cache key of the file being played, kept so that deleteLocalVideo can remove it.
	 */
	String videoGroupId;

	// Inner Constants that contain video information
	private static final String KEY_MSG = "msg";
	private static final String KEY_URL = "url";
	protected static final String KEY_ID = "id";

	// #Data analysis constants
	private static final String KEY_ENTR_TYPE = "entr_type";
	private static final String KEY_RND = "rnd";
	private static final String KEY_TR = "tr";
	private static final String KEY_VCODE = "vcode";
	private static final String ENTR_TYPE_VIDEO = "2";
	// exposed constant
	protected static final String KEY_RP_URL = "rpURL";
	protected static final String KEY_TYPE = "type";
	protected static final String KEY_IDS = "ids";
	protected static final String KEY_TRS = "trs";
	private static final String KEY_CD = "cd";
	private static final String KEY_CFFD = "cffd";
	private static final String KEY_IFFD = "iffd";
	// video close host
	private static final String KEY_VIDEOCLOSE_HOST = "videoclose";

	private static final String KEY_PHASE = "phase";
	private static final String KEY_TOTAL = "total";

	private static final String KEY_SID = "sid";
	private static final String KEY_ORID = "orid";
	private static final String KEY_GROUP_ID = "groupID";
	private static final String KEY_RESOURCE_ID = "resourceID";
	private static final String KEY_DOWNLOAD_URL = "downloadUrl";
	private static final String KEY_INAPP_HOST = "inapp";
	private static final String KEY_TOAST_HOST = "toast";
	private static final String KEY_DOWNLOAD_HOST = "download";

	private static final String KEY_LAUNCH_HOST = "launch";
	private static final String KEY_OUTAPP_HOST = "outapp";
	private static final String VENDOR_NAME = "adsdk";

	public VideoWallController(Context context, AdHost host,
			final VideoAdResponse response, OManager.AddVideoWallListener listener) {
		super();
		this.context = context;
		this.host = host;
		this.listener = listener;

		// Only the first video of the response is used. With no video, the url, point, tracking id
		// and frequency fields stay null. A null response throws on this call.
		VideoAdResponse.VideoInfo video = response.getFirstVideo();

		this.unitName = response.getUnitName();

		LOG.debug("unit name:" + response.getUnitName());

		if (video != null) {

			LOG.debug("video info:" + video.toString());

			String url = video.getUrl();
			String urlRid = video.getRid();
			String urlUrl = video.getVideoUrl();

			videoUrl = video.getUrl();
			point = video.getPoint();
			frequencyArray = video.getFreq();
			// Offers cached here are released only when reportAdEvent runs, so the two calls pair
			// up over the life of one video.
			FrequencyManager.cacheOffers(this.context, frequencyArray);
			LOG.debug("url:" + url + "urlrid:" + urlRid + "urlurl:" + urlUrl);

			String videoCache = String
					.format("adsdk://cache/?rgid=%s&rid=%s", urlRid, urlRid);
			LOG.debug("videoCache:" + videoCache);
			// With a video present this is non-null, since optString returns an empty string, so
			// every report is signed. Without a video, reports go unsigned.
			trackingId = video.getTr();
		}

	}

	/**
	 * Play video
	 */
	public void playVideo(final String actionUrl, final VideoAdResponse response,
			String oldResourceID, String groupId) {
		videoGroupId = oldResourceID;
		LOG.debug("groupID:" + oldResourceID + "resourceID:" + oldResourceID);
		// Nothing is shown unless VideoCache finds an entry with a local path. If it does, the
		// player setup is posted to the main thread.
		CachedVideo cachedVideo = VideoCache.find(context, oldResourceID,
				oldResourceID);
		if (cachedVideo != null) {
			final String localPath = cachedVideo.getLocalPath();
			LOG.debug("video Local Path:" + localPath);
			if (localPath != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						// imp_min must be a decimal integer string. parseInt throws
						// NumberFormatException otherwise, for example on the empty string that a
						// missing key yields.
						int impMin = Integer.parseInt(response.getFirstVideo()
								.getImpMin());
						LOG.debug("The minimum time:" + impMin);
						videoId = response.getFirstVideo().getId();
						impressionProgressMap = response.getFirstVideo()
								.getImpProgress();

						((Activity) context)
								.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
						// Orientation is forced to landscape before the view is built. The player
						// gets the local file, the minimum time, the first video's raw JSON, this
						// controller as listener, and point+unitName.
						VideoPlayerView playerView = new VideoPlayerView(context, localPath,
								600, 300, impMin, response.getFirstVideoJson(),
								VideoWallController.this,point+unitName);
						// The progress points come from the map keys, and readiness comes back to
						// this controller through onVideoReady.
						playerView.load(parseProgressPoints(impressionProgressMap),
								VideoWallController.this);
					}
				});
			}
		}
	}

	/**
	 * Takes the number after the first underscore of each key, so keys "d_5" and "d_30" give 5 and
	 * 30, in HashMap iteration order. Keys with no underscore or a non-numeric part are skipped.
	 * -1 is the skip marker, so a key such as "d_-1" is dropped too. A null map gives an empty
	 * array.
	 */
	private long[] parseProgressPoints(HashMap<String, String[]> impMap) {
		ArrayList<Long> points = new ArrayList<Long>();
		if (impMap != null) {
			Set<String> times = impMap.keySet();
			long keyValue = -1;
			for (String key : times) {
				try {
					String[] splits = key.split("_");
					if (splits.length > 1) {
						keyValue = Long.parseLong(splits[1]);
					} else {
						keyValue = -1;
					}
				} catch (NumberFormatException e) {
					keyValue = -1;
					LOG.logException(e);
				}
				if (keyValue != -1) {
					points.add(keyValue);
				}
			}
		}

		long[] result = new long[points.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = points.get(i);
		}
		return result;
	}

	/**
	 * Reports a video play phase.
	 * 
	 * @param id
	 * @param phase
	 * @param total
	 */
	protected void reportVideoPhase(String id, String phase, String total) {
		// Sends a video_imp report to the impression url with the phase name and its number; for
		// example, onPlaybackProgress(5) sends phase "progress" and total "5".
		HashMap<String, String> data = new HashMap<String, String>();
		data.put(KEY_RP_URL, ReportUrls.get().getImpUrl(context));
		data.put(KEY_TYPE, "video_imp");
		data.put(KEY_PHASE, phase);
		data.put(KEY_TOTAL, total);
		data.put(KEY_TOTAL, total);
		data.put(KEY_ID, id);
		data.put(KEY_ENTR_TYPE, ENTR_TYPE_VIDEO);

		// When a tracking id is set, it is signed with the app id and device id, and the random
		// value and verify code travel beside it. The same block recurs in each report builder.
		if (trackingId != null) {
			OfferPrefs.SignedParams sig = OfferPrefs.sign(AppInfo.getAppId(),
					DeviceInfo.getDeviceId(context), trackingId);
			data.put(KEY_TR, trackingId);
			data.put(KEY_RND, sig.getRandom());
			data.put(KEY_VCODE, sig.getVerifyCode());
		}

		ReportHelper.sendReport(context, data);
	}

	/**
	 * Reports a video interaction event.
	 * 
	 * @param type
	 * @param videoId
	 */
	protected void reportVideoEvent(String type, String videoId) {
		// Uses the id argument rather than the field, so the caller decides which video the event
		// belongs to. The report goes to the event url.
		HashMap<String, String> data = new HashMap<String, String>();
		data.put(KEY_ID, videoId);
		data.put(KEY_TYPE, type);
		data.put(KEY_RP_URL, ReportUrls.get().getEventUrl(context));

		data.put(KEY_ENTR_TYPE, ENTR_TYPE_VIDEO);

		if (trackingId != null) {
			OfferPrefs.SignedParams sig = OfferPrefs.sign(AppInfo.getAppId(),
					DeviceInfo.getDeviceId(context), trackingId);
			data.put(KEY_TR, trackingId);
			data.put(KEY_RND, sig.getRandom());
			data.put(KEY_VCODE, sig.getVerifyCode());
		}
		ReportHelper.sendReport(context, data);
	}

	/**
	 * Reports a video player event with the current video id and url.
	 * 
	 * @param type
	 * @param videoId
	 */
	protected void reportUrlEvent(String type, String videoId, String url) {
		// Fills the map from the stored videoUrl and videoId fields and sends it to the video
		// report url.
		HashMap<String, String> data = new HashMap<String, String>();
		data.put(KEY_URL, videoUrl);
		data.put(KEY_ID, this.videoId);
		data.put(KEY_TYPE, type);
		data.put(KEY_RP_URL, ReportUrls.get().getVideoUrl(context));

		data.put(KEY_ENTR_TYPE, ENTR_TYPE_VIDEO);

		if (trackingId != null) {
			OfferPrefs.SignedParams sig = OfferPrefs.sign(AppInfo.getAppId(),
					DeviceInfo.getDeviceId(context), trackingId);
			data.put(KEY_TR, trackingId);
			data.put(KEY_RND, sig.getRandom());
			data.put(KEY_VCODE, sig.getVerifyCode());
		}
		ReportHelper.sendReport(context, data);
	}
	
	/**
	 * Called from onVideoReady just before playback starts, as a video_entrance report with
	 * entrance type "0".
	 */
	protected void reportEntrance() {
		HashMap<String, String> data = new HashMap<String, String>();
		data.put(KEY_URL, videoUrl);
		data.put(KEY_ID, videoId);
		data.put(KEY_TYPE, "video_entrance");
		data.put("video_entrance_type", "0");
		data.put(KEY_RP_URL, ReportUrls.get().getVideoUrl(context));

		data.put(KEY_ENTR_TYPE, ENTR_TYPE_VIDEO);
		
		if (trackingId != null) {
			OfferPrefs.SignedParams sig = OfferPrefs.sign(AppInfo.getAppId(),
					DeviceInfo.getDeviceId(context), trackingId);
			data.put(KEY_TR, trackingId);
			data.put(KEY_RND, sig.getRandom());
			data.put(KEY_VCODE, sig.getVerifyCode());
		}
		ReportHelper.sendReport(context, data);
	}

	/**
	 * Reports an ad activation event and releases the frequency data.
	 * 
	 * @param type
	 * @param videoId
	 */
	protected void reportAdEvent(String type, String videoId) {
		// Reports to the activation url, then releases the frequency offers cached in the
		// constructor. onImpressionFinish and onVideoPlayed both reach it with video_play_act.
		HashMap<String, String> data = new HashMap<String, String>();
		data.put(KEY_ID, videoId);
		data.put(KEY_TYPE, type);
		data.put(KEY_RP_URL, ReportUrls.get().getActUrl(context));

		data.put(KEY_ENTR_TYPE, ENTR_TYPE_VIDEO);

		if (trackingId != null) {
			OfferPrefs.SignedParams sig = OfferPrefs.sign(AppInfo.getAppId(),
					DeviceInfo.getDeviceId(context), trackingId);
			data.put(KEY_TR, trackingId);
			data.put(KEY_RND, sig.getRandom());
			data.put(KEY_VCODE, sig.getVerifyCode());
		}
		ReportHelper.sendReport(context, data);

		FrequencyManager.releaseOffers(context, frequencyArray);
	}

	@Override
	public void onPlaybackProgress(long phase) {
		// After its own phase report, each non-empty url stored under "d_" plus the phase is
		// pinged; for example, phase 5 looks up key "d_5".
		reportVideoPhase(videoId, "progress", "" + phase);
		LOG.debug("Video playback phase:" + phase);

		if (impressionProgressMap != null) {
			String[] monitors = impressionProgressMap.get("d_"
					+ String.valueOf(phase));
			if (monitors != null) {
				for (int i = 0; i < monitors.length; i++) {
					if (!StringUtils.isEmpty(monitors[i])) {
						ReportHelper.reportThirdParty(context,
								"third monitor( " + phase + " )", monitors[i]);
					}
				}
			}

		}

	}

	@Override
	public void onImpressionStart() {
		reportVideoPhase(videoId, "start", "0");
		LOG.debug("onimpressionStart...");
	}

	@Override
	public void onImpressionMinTime(long phase) {
		reportVideoPhase(videoId, "min", "" + phase);
		LOG.error("onimpressionMinTime...");
	}

	@Override
	public void onImpressionFinish(long total) {
		// Finishing both reports the final phase and counts as activation, which also releases the
		// frequency offers.
		reportVideoPhase(videoId, "finish", "" + total);
		reportAdEvent("video_play_act", videoId);
		LOG.debug("onimpressionFinish...");
	}

	@Override
	public void onClose(boolean isFinish) {
		// A shown dialog notifies the listener from its dismiss listener, so the listener is
		// called directly only when no dialog exists. This keeps the close from being announced
		// twice.
		if (dialog != null) {
			dialog.dismiss();
		} else if (listener != null) {
			listener.onAddWallClose();
		}
	}

	/**
	 * Handles an action url coming from the player
	 */
	@Override
	public void onOverrideUrl(String url) {
		LOG.debug("overrideURL::" + url);
		handleUrl(url);

	}

	@Override
	public void onVideoReady(final VideoPlayerView playerView) {
		LOG.debug("When video ready to succeed");
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// A translucent full-screen dialog hosts the player. It is non-cancelable, so the
				// back key does not close it, and any dismissal runs closeVideo and notifies the
				// listener.
				dialog = new Dialog(context,
						android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
				dialog.setContentView(playerView);

				dialog.show();
				dialog.setCancelable(false);
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						closeVideo();
						if (listener != null) {
							listener.onAddWallClose();
						}
					}
				});

				// Report the video entrance before playing
				reportEntrance();
				playerView.play();

			}

		});

	}

	@Override
	public void deleteLocalVideo() {
		// Removes the cached file under the key that playVideo stored, so it only targets a file
		// after playVideo has run.
		VideoCache.deleteLocal(context, videoGroupId);
		LOG.debug("Delete local file：" + "id:" + videoId + "mVideoGroupID:"
				+ videoGroupId);
	}

	@Override
	public void onPlayerReady() {

	}

	@Override
	public void onPlayerIdle() {

	}

	@Override
	public void onPlayerMessage(String message) {
	}

	@Override
	public void onVideoPause() {
		reportUrlEvent("video_pause", videoId, videoUrl);
	}

	@Override
	public void onVideoResume() {
		reportUrlEvent("video_resume", videoId, videoUrl);
	}

	@Override
	public void onVideoStop() {
		reportUrlEvent("video_stop", videoId, videoUrl);
	}

	@Override
	public void onDetailDownload(String id) {
		reportVideoEvent("detail_download", id);
	}

	@Override
	public void onDetailJump(String id) {
		reportVideoEvent("detail_jump", id);
	}

	@Override
	public void onVideoPlayed(String id) {
		// 视屏观看，广告激活
		reportAdEvent("video_play_act", id);
	}

	/**
	 * Any url starting with "http" opens in an activity from StringUtils.resolveIntent, or a plain
	 * ACTION_VIEW, and counts as detail_jump. Other urls are dispatched on their host: videoclose,
	 * inapp, download, launch, toast or outapp. The result is false for an unknown host or for an
	 * outapp activity that fails to start.
	 */
	private boolean handleUrl(String url) {

		boolean result = true;

		Intent intent = null;
		if (url.startsWith("http")) {
			Uri httpUri = Uri.parse(url);
			intent = StringUtils.resolveIntent(context, httpUri);
			if (intent == null) {
				intent = new Intent(Intent.ACTION_VIEW, httpUri);
			}

			reportVideoEvent("detail_jump", videoId);
			context.startActivity(intent);

			return result;
		}

		Uri uriData = Uri.parse(url);
		String host = uriData.getHost();

		if (host.equals(KEY_VIDEOCLOSE_HOST)) {
			closeVideo();
		}

		// inapp: url=$(url)
		else if (host.equals(KEY_INAPP_HOST)) {
			reportVideoEvent("detail_jump", videoId);
			try {
				// The url parameter is URL-decoded before the in-app browser opens it. A missing
				// parameter opens nothing, and failures are only logged.
				String param = uriData.getQueryParameter(KEY_URL);

				if (param != null) {
					final InAppBrowser inapp = new InAppBrowser(context,
							URLDecoder.decode(param, "UTF-8"), null,
							this, null);
					inapp.create().show();
				}

			} catch (Exception e) {
				LOG.logException(e);
			}
		}
		
		else if (host.equals(KEY_DOWNLOAD_HOST)) {
			// Builds an offer from the query parameters url, name, pkg, vn and auto_run, registers
			// it with OfferDownloader with this controller attached, and starts LoadOffersTask. If
			// decoding throws, param keeps its raw value.
			reportVideoEvent("detail_download", videoId);
			String param = uriData.getQueryParameter(KEY_URL);
			String name = uriData.getQueryParameter("name");
			String pkg = uriData.getQueryParameter("pkg");
			String version = uriData.getQueryParameter("vn");
			String autoRun = uriData.getQueryParameter("auto_run");
			OfferChromeClient offer = new OfferChromeClient();
			offer.setVideoId(videoId);
			offer.setName(name);
			offer.setAutoRun(autoRun);
			offer.setVersion(version);
			offer.setPackageName(pkg);
			try {
				param = URLDecoder.decode(param, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
			offer.setUrl(param);
			OfferDownloader.attach(context, this);
			OfferDownloader.instance().addOffer(offer);
			LoadOffersTask dl = new LoadOffersTask(context, uriData, offer,
					this);
			dl.execute(context);

		} else if (host.equals(KEY_LAUNCH_HOST)) {
			// The whole uri goes to LaunchHandler, with this controller as its launch listener.
			LaunchHandler launchHandler = new LaunchHandler(context, uriData, this,
					null);
			launchHandler.start();
		} else if (host.equals(KEY_TOAST_HOST)) {
			// The msg parameter is shown through showToast, which moves to the UI thread.
			String toast = uriData.getQueryParameter(KEY_MSG);
			showToast(toast);
		} else if (host.equals(KEY_OUTAPP_HOST)) {
			// outapp url=$(url)
			String param = uriData.getQueryParameter(KEY_URL);
			if (param != null) {
				try {
					Uri data = Uri.parse(param);
					intent = StringUtils.resolveIntent(context, data);
				} catch (Exception e) {
				}
				if (intent == null) {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse(param));
				}

				try {
					context.startActivity(intent);
				} catch (Exception e) {
					LOG.logException(e);
					result = false;
				}
			}
		} else {
			// An unknown host is logged and gives false; it has no other effect.
			LOG.error("Action_url:" + host);
			result = false;
		}

		return result;
	}

	/**
	 * Shows a toast on the UI thread
	 * 
	 * @param message
	 */
	private void showToast(final String message) {
		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// runOnUiThread keeps the toast on the UI thread whatever thread handleUrl was
				// called from.
				Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	private void closeVideo() {
		// Shared by the videoclose url and the dialog's dismiss listener, and follows the same
		// rule as onClose. Exceptions are logged, not thrown.
		try {

			// A shown dialog tells the listener when it is dismissed.
			if (dialog != null) {
				dialog.dismiss();
			} else if (listener != null) {
				listener.onAddWallClose();
			}
		} catch (Exception e) {
			LOG.logException(e);
		}
	}

	@Override
	public void onLoadSuccess(OfferChromeClient offer) {
		// Each offer lifecycle callback sends one typed report for the current video and tracking
		// id to the video url. Only onLaunchSuccess reads the offer argument.
		reportToVideoUrl("load_success", videoId, trackingId);
	}

	@Override
	public void onLoadFailed(OfferChromeClient offer) {
		reportToVideoUrl("load_failed", videoId, trackingId);
	}

	@Override
	public void onLoadCancel(OfferChromeClient offer) {
		reportToVideoUrl("load_cancel", videoId, trackingId);
	}

	@Override
	public void onCloseLandingPage(OfferChromeClient offer) {
		reportToVideoUrl("close_lp", videoId, trackingId);
	}

	@Override
	public void onPageLoaded(String message, WebView webView, OfferChromeClient offer) {

	}

	@Override
	public void onPageEvent(String message, String url, OfferChromeClient offer) {

	}

	@Override
	public void onInstallSuccess(OfferChromeClient offer) {
		reportToVideoUrl("install_success", videoId, trackingId);
	}

	@Override
	public void onActivate(OfferChromeClient offer) {
		// Activation goes to the act url rather than the video url.
		reportToActUrl("act", videoId, trackingId);
	}

	@Override
	public void onLaunchSuccess(OfferChromeClient offer) {
		// First the offer's own id and tracking id are reported as activation, then the launch
		// outcome is reported for the current video.
		reportToActUrl("act", offer.getId(), offer.getTrackingId());
		reportToVideoUrl("la_success", videoId, trackingId);
	}

	@Override
	public void onLaunchFailed(String message, OfferChromeClient offer) {
		reportToVideoUrl("la_failed", videoId, trackingId);
	}

	@Override
	public void onLaunchEvent(String message, OfferChromeClient offer) {

	}

	@Override
	public void onDownloadFinish(OfferChromeClient offer) {
		reportToVideoUrl("download_finish", videoId, trackingId);
	}

	@Override
	public void onDownloadFailed(OfferChromeClient offer) {
		reportToVideoUrl("download_failed", videoId, trackingId);
	}

	@Override
	public void onDownloadStart(OfferChromeClient offer) {
		reportToVideoUrl("download_start", videoId, trackingId);
	}

	@Override
	public void onDownloadCancel(OfferChromeClient offer) {
		reportToVideoUrl("download_cancel", videoId, trackingId);
	}

	@Override
	public void onDownloadRepeat(OfferChromeClient offer) {
		// A repeated download request is reported and the user sees a short toast. A toast failure
		// is only logged.
		reportToVideoUrl("download_repeat", videoId, trackingId);
		try {
			Toast.makeText(
					context,
					"App下载中",
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			LOG.logException(e);
		}
	}

	@Override
	public void onDownloadPaused(OfferChromeClient offer) {
	}

	@Override
	public void onDownloadResumed(OfferChromeClient offer) {
	}

	/**
	 * Reports an offer status to the event url
	 * 
	 * @param type
	 * @param id
	 * @param trackingId
	 */
	protected void reportToEventUrl(String type, String id, String trackingId) {
		sendReport(ReportUrls.get().getEventUrl(context), type, id, trackingId);
	}

	protected void reportToVideoUrl(String type, String id, String trackingId) {
		sendReport(ReportUrls.get().getVideoUrl(context), type, id, trackingId);
	}

	// the activate action
	protected void reportToActUrl(String type, String id, String trackingId) {
		sendReport(ReportUrls.get().getActUrl(context), type, id, trackingId);
	}

	/**
	 * Common builder for the three reportTo methods. The id is added only when it is non-null, and
	 * the tracking id passed in, not the field, is signed when present.
	 */
	protected void sendReport(String url, String type, String id,
			String trackingId) {
		HashMap<String, String> data = new HashMap<String, String>();
		data.put(KEY_RP_URL, url);
		if (id != null) {
			data.put(KEY_ID, id);
		}
		data.put(KEY_TYPE, type);

		if (trackingId != null) {
			OfferPrefs.SignedParams sig = OfferPrefs.sign(AppInfo.getAppId(),
					DeviceInfo.getDeviceId(context), trackingId);
			data.put(KEY_TR, trackingId);
			data.put(KEY_RND, sig.getRandom());
			data.put(KEY_VCODE, sig.getVerifyCode());

		}
		ReportHelper.sendReport(context, data);
	}

}
