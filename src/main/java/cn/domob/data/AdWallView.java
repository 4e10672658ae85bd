/*
 * Hosts a full-size AdWebView showing the offer wall template, taken from the app's files
 * directory when present and otherwise from the bundled asset. The page calls native code by
 * navigating to action URLs, which handleUrl dispatches by host: template setup, refresh, appeal,
 * impression reports, close, video, or an ad action such as download or launch. Native code
 * answers by evaluating JavaScript callbacks on the UI thread, so the context must be an Activity.
 * WallDataSubmitter sends every report, and the download, load, browser and launch callbacks at
 * the end turn each event into a report name with the item's id and tr.
 */
package cn.domob.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.domob.data.a.InAppBrowser;
import cn.domob.data.a.LaunchHandler;
import cn.domob.download.DownloadManager;
import cn.domob.download.DownloadTask;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AdWallView extends RelativeLayout implements LaunchHandler.LaunchListener, InAppBrowser.BrowserListener,
		DownloadManager.DownloadListener, DownloadTask.TaskListener {

	private static Logger LOG = new Logger(AdWallView.class.getSimpleName());

	/**
	 * Hosts of the page's action URLs, each picked out by handleUrl; the PARAM_ names are query
	 * parameter keys.
	 */
	private static final String HOST_OUTAPP = "outapp";
	private static final String HOST_REFRESH = "refresh";
	private static final String HOST_INAPP = "inapp";
	private static final String HOST_DOWNLOAD = "download";
	private static final String HOST_LAUNCH = "launch";
	private static final String HOST_TOAST = "toast";
	private static final String HOST_CLOSE= "close";
	private static final String HOST_INIT_TEMPLATE = "initTemplate";
	private static final String HOST_INIT_APPEAL = "initAppeal";
	private static final String HOST_IMP_REPORT = "impReport";
	private static final String HOST_APPEAL_INFO = "appealinfo";
	private static final String PARAM_CALLBACK = "callback";
	private static final String PARAM_TRS = "trs";
	private static final String HOST_BACK = "back";
	private static final String PARAM_IDS = "ids";
	private static final String PARAM_ID = "id";
	private static final String PARAM_NAME = "name";
	private static final String PARAM_MSG = "msg";
	private static final String PARAM_URL = "url";
	private static final String PARAM_EMAIL = "email";
	/**
	 * Default JavaScript function names; the page may replace them through the callback parameter,
	 * which is kept only when isCallbackName accepts it.
	 */
	String appealCallback = "appealCallback";
	String initTemplateCallback = "initTemplateCallback";
	private static final String JS_APPEAL_RESULT = "appealResult";
	// web view for ad wall
	private AdWebView webView;
	/**
	 * Two listeners are kept: wallListener is set later through setWallListener, while
	 * wallCallback comes from the constructor and is also handed to the WallDataSubmitter.
	 */
	private AdWallListener wallListener;
	private WallDataSubmitter dataSubmitter;
	/**
	 * Set when the window turns GONE, so that only the next VISIBLE after that asks the page to
	 * refresh.
	 */
	private boolean hiddenByVisibility;
	boolean windowFocused;
	// indicate if template initialization callback is called
	boolean templateReady = false;
	// indicate if template has been requested from server
	boolean templateRequested = false;
	// list of ads received from server
	ArrayList<OfferResponse.Offer> adList = new ArrayList<OfferResponse.Offer>();
	Context context;
	WallListener wallCallback ;

	public AdWallView(Context context) {
		// Without a WallListener, the close, video and add-wall notifications to it are skipped.
		this(context,null);
	}

	public AdWallView(Context context, WallListener wallListener) {

		super(context);
		this.context = context;
		webView = new AdWebView(context, 0);
		dataSubmitter = new WallDataSubmitter(this,wallListener);
		this.wallCallback = wallListener;
		
		setBackgroundColor(Color.TRANSPARENT);
		// Every URL the page overrides is routed to handleUrl; its boolean result is not used
		// here.
		webView.setUrlListener(new AdWebView.OverrideListener() {

			@Override
			public void onOverrideUrl(AdWebView webview, String url) {
				handleUrl(webview, url);
			}
			
		});
		
		// A template stored under the files directory, named from the StringUtils prefix, takes
		// priority over the copy packaged in assets.
		String tplFileName = getContext().getFilesDir().getAbsolutePath() + File.separator
			+ StringUtils.getPrefix() + "_android_ow_tpl/index.html";
		if (new File(tplFileName).exists()){
			webView.loadUrl("file://" + tplFileName);
		} else {
			webView.loadUrl("file:///android_asset/index.html");
		}
		
		// Only the Back key-down is consumed and forwarded to the page's back() function; the
		// key-up and all other keys go on to the web view.
		webView.setOnKeyListener(new OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
					if (keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN){
						notifyBack();
						return true;
					}else {
						return false;
					}
			}
		});
		
		webView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	
	addView(webView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		windowFocused = hasWindowFocus;
	}

	/**
	 * Example: GONE then VISIBLE calls notifyRefresh once; INVISIBLE then VISIBLE does not,
	 * because only GONE sets the flag.
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == View.GONE) {
			hiddenByVisibility = true;
		}
		if (hiddenByVisibility && visibility == View.VISIBLE) {
			hiddenByVisibility = false;
			notifyRefresh();
		}
	}

	/**
	 * Calls the submitter's addWall, then reports the reload to wallListener if one is set.
	 */
	public void reload() {
		dataSubmitter.addWall();
		if(wallListener!=null)
		{
			wallListener.onWallReload(this);
		}
		
	}
	
	public void setWallListener(AdWallListener wallListener) {
		this.wallListener = wallListener;
	}
	
	/**
	 * Returns true when the host is known and its action ran, and false for an unknown host or
	 * when starting an external activity throws; onLaunchFailsafe relies on that result.
	 */
	private boolean handleUrl(AdWebView webview, String url) {

		LOG.debug("Click the Action_url:" + url);
		boolean handled = false;
		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		// Marks the template ready; if templateRequested is already set, the response is pushed
		// now, and an absent offer list gives the page an empty call instead.
		if (host.equals(HOST_INIT_TEMPLATE)) {
			String callback = uri.getQueryParameter(PARAM_CALLBACK);
			if (isCallbackName(callback)) {
				initTemplateCallback = callback;
			}
			templateReady = true;
			if (templateRequested) {
				if(dataSubmitter.getResponse().getOffers()==null){
					notifyTemplateEmpty();
				}else{
					showWall(dataSubmitter.getResponse().getRawResponse(), dataSubmitter.getResponse().getOffers());
				}
				
			}
			handled = true;
		}else if (host.equals(HOST_REFRESH)) {
			
			// Taking the callback before reload means data later pushed by showWall or
			// notifyTemplateEmpty goes to the name the page just gave.
			String callback = uri.getQueryParameter(PARAM_CALLBACK);
			if (isCallbackName(callback)) {
				initTemplateCallback = callback;
			}
			reload();
			handled = true;
			
		} else if (host.equals(HOST_INIT_APPEAL)) {
			String callback = uri.getQueryParameter(PARAM_CALLBACK);
			if (isCallbackName(callback)) {
				appealCallback = callback;
			}
			notifyAppeal(callback);
			handled = true;
		} else if(host.equals(HOST_IMP_REPORT)){
			// The page's id and tr lists are sent on unchanged as a show_list event.
			String trs = uri.getQueryParameter(PARAM_TRS);
			String ids = uri.getQueryParameter(PARAM_IDS);
			dataSubmitter.sendIds("show_list", ids, trs);
			handled = true;
		} else if(host.equals(HOST_APPEAL_INFO)){
			// js callback with appeal params
			String name = uri.getQueryParameter(PARAM_NAME);
			String id = uri.getQueryParameter(PARAM_ID);
			String email = uri.getQueryParameter(PARAM_EMAIL);
			// An appeal is submitted only with a non-empty name, while a non-empty email is saved
			// on its own, so an email alone is stored but not submitted.
			if (!StringUtils.isEmpty(name)) {
				dataSubmitter.submitInfo(name, id, email);
			}
			if (!StringUtils.isEmpty(email)) {
				AdConfig.getInstance().saveEmail(context ,email);
			}
			handled = true;
		} else if(host.equals(HOST_CLOSE)){
			((Activity)getContext()).runOnUiThread(new Runnable() {
				// Runs on the UI thread: the web view is removed first, then wallListener is told,
				// wall_close is reported, and finally wallCallback is told.
				@Override
				public void run() {
					removeAllViews();
					if (wallListener != null) {
						wallListener.onWallClose(AdWallView.this);
					}
					dataSubmitter.submitViaReportUrl("wall_close", null, null);
					if (wallCallback != null) {
						wallCallback.notifyWallClosed();
					}
				}
				
			});
			handled = true;

		}else if(host.equals("video")){
			LOG.debug("Click on the  integral wall into the video...");
			if (wallCallback != null) {
				wallCallback.startVideoWall();
				wallCallback.addVideoWall(new OManager.AddVideoWallListener() {
					
					@Override
					public void onAddWallSucess() {
					}
					
					@Override
					public void onAddWallFailed(OErrorInfo errorInfo) {
					}
					
					@Override
					public void onAddWallClose() {
						LOG.debug("Close the video wall");
						notifyRefresh();
						((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
					}
				}, false);
			}
			handled = true;
		} else {
			
			// analyze ad info
			AdInfo adInfo = AdInfo.fromUrl(url, adList);
			// Any other host is treated as an ad action: the clicked item is rebuilt from the URL
			// and matched against adList, which showWall fills.
			LOG.debug("Click on the advertising information:" + adInfo.toString());
			// The click is reported before the action runs, so it counts even when the action then
			// fails.
			if (host.equals(HOST_INAPP) || host.equals(HOST_DOWNLOAD)
					|| host.equals(HOST_LAUNCH) || host.equals(HOST_TOAST)||host.equals(HOST_OUTAPP)) {
				dataSubmitter.submitViaWallUrl("item_clicked", adInfo.getId(), adInfo.getTr());
			}
			if (host.equals(HOST_INAPP)) {
				try {
					// A failure to decode the URL or open the browser is only logged, and the URL
					// still counts as handled.
					String inAppUrl = uri.getQueryParameter(PARAM_URL);
					InAppBrowser inAppBrowser = new InAppBrowser(
							context,
							URLDecoder.decode(inAppUrl, "UTF-8"),
							null, 
							this, 
							adInfo);
					inAppBrowser.create().show();
				} catch (Exception e) {
					LOG.logException(e);
				}
			} else if (host.equals(HOST_DOWNLOAD)) {
				LOG.debug("Click on the advertising information:" + adInfo.getId()+"==========tr===========" + adInfo.getTr());
				// Registering this view before adding the item lets DownloadManager's events come
				// back here, while the DownloadTask reports through the TaskListener methods.
				DownloadManager.register(context, this);
				DownloadManager.getInstance().add(adInfo);
				new DownloadTask(context, uri, adInfo, this).start(context);
			} else if (host.equals(HOST_LAUNCH)) {
				new LaunchHandler(context, uri, this, adInfo).start();
			} else if (host.equals(HOST_TOAST)) {
				String msg = uri.getQueryParameter(PARAM_MSG);
				showToast(msg);
			} else if (host.equals(HOST_OUTAPP)) {
				// The target is first resolved to an Intent by StringUtils, with a plain VIEW
				// intent as fallback; if startActivity throws, false is returned so a failsafe
				// caller reports failure.
				String outAppUrl = uri.getQueryParameter(PARAM_URL);
				Intent intent = null;
				try {
					intent = StringUtils.resolveIntent(context, Uri.parse(outAppUrl));
				} catch (Exception e) {
				}
				try {
					if (intent == null) {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse(outAppUrl));
					}
					context.startActivity(intent);
				} catch (Exception e) {
					LOG.logException(e);
					return handled;
				}
			} else {
				LOG.warn("Action_url:" + host);
				return handled;
			}
			handled = true;
		}
		return handled;
	}

	/**
	 * Accepts a plain or dotted JavaScript identifier such as "cb" or "wall.init_1", and rejects
	 * null, "a()" or "x;y"; because the name is spliced into a format string and then run as code,
	 * it cannot contain % or parentheses.
	 */
	private static boolean isCallbackName(String name) {
		return name != null && name.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
	}

	// Show offers on ad wall
	protected void showWall(final String wallJson, final ArrayList<OfferResponse.Offer> offers) {
		((Activity)getContext()).runOnUiThread(new Runnable() {
			// The offers are stored first so clicks on the new page data can be matched. Then the
			// built JSON goes to the template callback, wall_present is reported and both
			// listeners are told.
			public void run() {
				adList = offers;
				webView.evaluateJs(String.format(initTemplateCallback + "(%s)", buildWallJson(wallJson)));
				webView.invalidate();
				dataSubmitter.submitViaReportUrl("wall_present", null, null);
				if(wallListener!=null)
				{
					wallListener.onWallPresent(AdWallView.this);
				}
				if (wallCallback != null && wallCallback.getAddWallListener() != null) {
					wallCallback.getAddWallListener().onAddWallSucess();
				}
			}
		});
	}
	
	// Notify template that ad info is empty
	protected void notifyTemplateEmpty() {
		((Activity)getContext()).runOnUiThread(new Runnable() {
			public void run() {
				// Formatting with an empty argument makes the page receive its callback with no
				// argument, e.g. initTemplateCallback().
				webView.evaluateJs(String.format(initTemplateCallback + "(%s)", ""));
				webView.invalidate();
			}
		});
	}
	private void showToast(final String msg) {
		((Activity)getContext()).runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	private JSONObject buildWallJson(String json) {
		List<String> pkgs = InstalledPackages.getPackages(context);
		JSONObject wallObj = null;
		try {
			wallObj = new JSONObject(new JSONTokener(json));
			JSONArray todoArray = wallObj.optJSONArray("todo_list");
			if(todoArray!=null){
				int todoSize=todoArray.length();
				for(int i=0;i<todoSize;i++){
					if(pkgs.contains(todoArray.getJSONObject(i).optString("pkg"))){
						todoArray.getJSONObject(i).put("installed", true);
					}else{
						todoArray.getJSONObject(i).put("installed", false);
					}
				}
			}
			
			//视频入口逻辑
			JSONObject controlJson=wallObj.optJSONObject("control");
			// A missing video_entrance counts as 2: 0 gives false, 1 true, 2 the inverse of
			// AdConfig's isVideoHidden, and any other value true. Example: 2 with video hidden
			// locally gives video_enable false.
			int videoEntrance = controlJson.optInt("video_entrance", 2);
			LOG.warn("Whether ordinary integral wall contains video integral wall entrance=="+videoEntrance);
			if (videoEntrance == 0) {
				controlJson.put("video_enable", false);
			} else if (videoEntrance == 1) {
				controlJson.put("video_enable", true);
				
			} else if(videoEntrance == 2) {//根据本地配置
				if (AdConfig.getInstance().isVideoHidden(context)) {
					controlJson.put("video_enable", false);
				} else {
					controlJson.put("video_enable", true);
				}
			} else {
				controlJson.put("video_enable", true);
			}
			OErrorInfo.getInstance(wallObj.toString());
		} catch (Exception e) {
			LOG.logException(e);
		}
		return wallObj;
	}
	
	/**
	 * On the UI thread, the appeal info stored in AdConfig is passed as JSON to appealCallback.
	 */
	protected void notifyAppeal(String callback){
		((Activity)getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject appealJson = AdConfig.getInstance().getAppealInfo(context);
				LOG.debug("申诉页面:", appealJson.toString());
				webView.evaluateJs(String.format(appealCallback + "(%s)", appealJson));
			}
		});
	}
	
	protected void notifyAppealResult() {
		((Activity)getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.evaluateJs(JS_APPEAL_RESULT + "()");
			}
		});
	}
	
	/**
	 * Used for the Back key; the call is posted to the UI thread like every other script call
	 * here.
	 */
	protected void notifyBack(){
		((Activity)getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.evaluateJs("back()");
			}
		});
	}
	/**
	 * Used after the window returns from GONE and after the video wall closes.
	 */
	protected void notifyRefresh(){
		((Activity)getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.evaluateJs("refresh()");
			}
		});
	}
	//***********************************************************
	// Life cycle callback of DownloadManager
	//***********************************************************
	@Override
	public void onInstallSuccess(AdInfo app) {
		// Each lifecycle callback below sends a fixed event name with the item's id and tr through
		// the report URL, unless noted.
		dataSubmitter.submitViaReportUrl("install_success", app.getId(), app.getTr());
	}

	/**
	 * Shows the item's launch prompt as a short toast when it is non-empty, then sends act through
	 * the submit URL rather than the report URL.
	 */
	@Override
	public void onDownloadAction(AdInfo app) {
		try {
			if (app.getLaunchPrompt()!=null&&!app.getLaunchPrompt().equals("")) {
				Toast.makeText(context, app.getLaunchPrompt(),Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			LOG.logException(e);
		}
		dataSubmitter.submitViaSubmitUrl("act",app.getId(), app.getTr());
	}

	/**
	 * Besides reporting, records the item's run value and package under its id in AdConfig.
	 */
	@Override
	public void onDownloadFinish(AdInfo app) {
		dataSubmitter.submitViaReportUrl("download_finish", app.getId(), app.getTr());
		AdConfig.getInstance().recordRun(context, app.getId(), app.getRun());
		//record run and pkg.
		AdConfig.getInstance().recordPackage(context, app.getId(), app.getPkg());
	}

	@Override
	public void onDownloadFailed(AdInfo app) {
		dataSubmitter.submitViaReportUrl("download_failed", app.getId(), app.getTr());
	}

	@Override
	public void onDownloadStart(AdInfo app) {
		dataSubmitter.submitViaReportUrl("download_start", app.getId(), app.getTr());
	}

	@Override
	public void onDownloadCancel(AdInfo app) {
		dataSubmitter.submitViaReportUrl("download_cancel", app.getId(), app.getTr());
	}

	/**
	 * A repeated download request is reported, and a short toast tells the user the app is already
	 * downloading.
	 */
	@Override
	public void onDownloadRepeat(AdInfo app) {
		dataSubmitter.submitViaReportUrl("download_repeat", app.getId(), app.getTr());
		try {
			Toast.makeText(context, "App下载中", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			LOG.logException(e);
		}
	}

	@Override
	public void onDownloadIgnored(AdInfo app) {
	}

	@Override
	public void onDownloadNoop(AdInfo app) {
	}
	
	//***********************************************************
	// Life cycle callback of DownloadTask
	//***********************************************************
	@Override
	public void onLoadSuccess(AdInfo app) {
		dataSubmitter.submitViaReportUrl("load_success", app.getId(), app.getTr());
	}

	@Override
	public void onLoadFailed(AdInfo app) {
		dataSubmitter.submitViaReportUrl("load_failed", app.getId(), app.getTr());
	}
	
	@Override
	public void onLoadCancel(AdInfo app) {
		dataSubmitter.submitViaReportUrl("load_cancel", app.getId(), app.getTr());
	}
	
	//***********************************************************
	// Life cycle callback of InAPPBrowser
	//***********************************************************
	@Override
	public void onCloseLp(AdInfo app) {
		dataSubmitter.submitViaReportUrl("close_lp", app.getId(), app.getTr());
	}

	@Override
	public void onPageEvent(String url, WebView view, AdInfo app) {
	}

	@Override
	public void onPageNoop(String url, String title, AdInfo app) {
	}

	//***********************************************************
	// Life cycle callback of LaunchHandler
	//***********************************************************
	@Override
	public void onLaunchSuccess(AdInfo app) {
		// A successful launch sends act through the submit URL as well as la_success through the
		// report URL.
		dataSubmitter.submitViaSubmitUrl("act", app.getId(), app.getTr());
		dataSubmitter.submitViaReportUrl("la_success", app.getId(), app.getTr());
	}

	@Override
	public void onLaunchFailed(String msg, AdInfo app) {
		dataSubmitter.submitViaReportUrl("la_failed", app.getId(), app.getTr());
	}

	/**
	 * The failsafe URL is run through handleUrl as if the page had sent it, with the item's id
	 * appended so fromUrl can match the offer again; e.g. a failsafe outapp URL gains "&id=12", so
	 * it must already carry a query. The result of handleUrl picks the success or failed report,
	 * and an ad host also reports item_clicked again.
	 */
	@Override
	public void onLaunchFailsafe(String failsafe, AdInfo app) {
		boolean handled = handleUrl(null, failsafe +"&id="+app.getId());
		if (handled) {
			dataSubmitter.submitViaReportUrl("la_failsafe_success", app.getId(), app.getTr());
		} else {
			dataSubmitter.submitViaReportUrl("la_failsafe_failed", app.getId(), app.getTr());
		}
	}
}
