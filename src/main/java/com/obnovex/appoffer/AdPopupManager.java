/*
 * Lazily creates one shared manager that shows an offer's detail page full screen, in a
 * PopupWindow that wraps a WebView. The constructor measures the status bar, then builds the
 * layouts in a fixed order: a content layout, then the WebView added to it, then the popup that
 * wraps that layout. showOffer loads a detail URL into the WebView, and showFullScreen sizes the
 * WebView and posts a layout runnable on an anchor view. If posting fails, retryLayout rebuilds
 * the popup and tries again. The WebView, anchor view and context are static, so other classes
 * reach them without a manager reference.
 */
package com.obnovex.appoffer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

final class AdPopupManager {
	/**
	 * Set only on the first getInstance call; the constructor, and with it the popup setup, runs
	 * once per process unless this is cleared elsewhere.
	 */
	private static AdPopupManager instance = null;
	static View anchorView;
	static WebView popupWebView;
	static Context context;
	protected static final int MSG_STATE_CHANGED_2 = 2;
	protected static final int MSG_STATE_CHANGED_3 = 3;
	protected static Handler handler = new AdPopupHandler();
	static boolean enabled = false;
	Dialog popupDialog;
	PopupWindow popupWindow = null;
	private RelativeLayout contentLayout;
	private RelativeLayout popupLayout;
	private int webViewId = 602;
	DisplayMetrics displayMetrics = null;
	int statusBarHeight = 30;
	private int orientation = Configuration.ORIENTATION_PORTRAIT;
	ProgressBar progressBar;
	int retryCount = 0;
	AppOffer currentOffer;

	/**
	 * Overwrites the static context on every call, even when the instance already exists, so
	 * popups rebuilt later by retryLayout use the most recently passed context.
	 */
	protected static AdPopupManager getInstance(Context context) {
		AdPopupManager.context = context;
		if (instance == null) {
			instance = new AdPopupManager(context);
		}
		return instance;
	}

	protected void dismissPopups() {
		try {
			if (popupWindow != null) popupWindow.dismiss();
			if (popupDialog != null) popupDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Status bar height is the top of the window's visible frame; a top of 0, or a context that is
	 * not an Activity (the cast throws and is caught), leaves the 30 px default.
	 */
	private AdPopupManager(Context context) {
		displayMetrics = context.getResources().getDisplayMetrics();
		try {
			Rect rect = new Rect();
			((Activity)context)
			.getWindow()
			.getDecorView()
			.getWindowVisibleDisplayFrame(rect);
			if (rect.top == 0) {
				statusBarHeight = 30;
			} else {
				statusBarHeight = rect.top;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		dismissPopups();
		setupPopup(displayMetrics.widthPixels, displayMetrics.heightPixels);
	}
	/**
	 * Builds a fresh PopupWindow each time and replaces the field. The content layout is first
	 * removed from the previous wrapper, because a View with a parent cannot be added to another
	 * one and addView would throw. setupPopup must have created contentLayout before this runs.
	 */
	private void createPopup(int width, int height) {

		popupWindow = new PopupWindow(context);

		popupWindow.setOutsideTouchable(false);
		popupWindow.setClippingEnabled(false);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popupWindow.setWidth(width);
		popupWindow.setHeight(height);


		if (this.popupLayout != null) {
			this.popupLayout.removeView(this.contentLayout);
		}
		this.popupLayout = new RelativeLayout(context);
		this.popupLayout.addView(this.contentLayout);
		popupWindow.setContentView(this.popupLayout);
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
	}

	/**
	 * Replaces the static popupWebView and adds it to contentLayout, so contentLayout must already
	 * exist. The progress bar is a 3 px strip at the WebView's top left, placed with
	 * AbsoluteLayout parameters.
	 */
	private void initPopupWebView() {
		popupWebView = new WebView(context);
		popupWebView.setId(this.webViewId);
		this.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		this.progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 3, 0, 0));
		popupWebView.addView(this.progressBar);
		popupWebView.setWebViewClient(new PopupWebViewClient(this));
		popupWebView.setWebChromeClient(new PopupChromeClient(this));
		popupWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		popupWebView.setVerticalScrollBarEnabled(false);
		popupWebView.setHorizontalScrollBarEnabled(false);
		CookieManager.getInstance().setAcceptCookie(true);
		WebSettings settings = popupWebView.getSettings();
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setGeolocationEnabled(true);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setJavaScriptEnabled(true);
		settings.setPluginsEnabled(true);
		settings.setSaveFormData(true);
		settings.setLightTouchEnabled(true);
		settings.setAppCacheEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setAppCacheMaxSize(8388608L);
		// The cache path is shared with AppOfferActivity; whichever class initialises a WebView
		// first sets it, and the other reuses it.
		if (AppOfferActivity.cachePath == null)
			AppOfferActivity.cachePath = "/data/data/" + context.getPackageName() + "/cache";
		settings.setAppCachePath(AppOfferActivity.cachePath);
		popupWebView.setOnTouchListener(new PopupTouchListener(this));
		this.contentLayout.addView(popupWebView);
	}

	final void setPopupWebViewSize(int width, int height) {
		popupWebView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
		popupWebView.requestLayout();
	}

	/**
	 * Does nothing when the popup is already showing the same detail URL; otherwise it records the
	 * anchor and offer, blocks network images, clears back history so the new page has no earlier
	 * entries, and starts loading. It does not show the popup itself.
	 */
	protected void showOffer(View anchorView, AppOffer offer) {
		if (popupWindow.isShowing() && currentOffer != null && currentOffer.detailUrl.equals(offer.detailUrl)) {

			Log.e("ZKMM Appoffer", "The ad detail page is showing.");
			return;

		}

		AdPopupManager.anchorView = anchorView;
		currentOffer = offer;
		popupWebView.getSettings().setBlockNetworkImage(true);
		popupWebView.clearHistory();
		popupWebView.loadUrl(offer.detailUrl);
	}
	
	/**
	 * For a 1080x1920 display with a 60 px status bar, the WebView becomes 1080x1860 while the
	 * layout bounds passed on stay 0,0,1080,1920.
	 */
	protected void showFullScreen(View anchorView) {
		this.setPopupWebViewSize(displayMetrics.widthPixels, displayMetrics.heightPixels - statusBarHeight);
		this.postLayout(anchorView, 0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
	}

	/**
	 * orientation starts as portrait, so the first call made in landscape already calls the page's
	 * orientation function with 1 (portrait sends 0). The layout runs later on the anchor view's
	 * UI queue; any exception here, for example a null anchorView, falls back to retryLayout.
	 */
	final void postLayout(View anchorView, int left, int top, int right, int bottom) {
		Configuration config = context.getResources().getConfiguration();
		try {
			if (this.orientation != config.orientation) {
				orientation = config.orientation;
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					popupWebView.loadUrl("javascript:adwoFSAdOrientationChanged(0);");
				} else {
					popupWebView.loadUrl("javascript:adwoFSAdOrientationChanged(1);");
				}
			}
			anchorView.post(new LayoutPostRunnable(this, anchorView, left, top, right, bottom));
		} catch (Exception e) {
			Log.e("ZKMM Appoffer", "Adwo Ad window Exception...");
			e.printStackTrace();
			retryLayout(anchorView, left, top, right, bottom);
		}
	}

	/**
	 * Each failure raises retryCount and recurses, so a chain makes at most three attempts: the
	 * counts go 1, 2, 3, and on 3 the count resets to 0 and retrying stops. Success does not reset
	 * the count, so a later chain starts from whatever earlier failures left.
	 */
	private void retryLayout(View anchorView, int left, int top, int right, int bottom)
	{
		try {
			createPopup(displayMetrics.widthPixels, displayMetrics.heightPixels);
			anchorView.post(new LayoutRetryRunnable(this, anchorView, left, top, right, bottom));
		} catch (Exception e) {
			Log.e("ZKMM Appoffer", "Adwo Ad window Exception...");
			e.printStackTrace();
			this.retryCount += 1;
			if (this.retryCount < 3)
				retryLayout(anchorView, left, top, right, bottom);
			else
				this.retryCount = 0;
		}
	}

	/**
	 * Dismisses any open popup, then builds a new content layout and WebView before the popup,
	 * because createPopup wraps the content layout that already holds the WebView.
	 */
	protected void setupPopup(int width, int height) {
		dismissPopups();
		this.contentLayout = new RelativeLayout(context);
		this.contentLayout.setGravity(Gravity.CENTER_VERTICAL);
		initPopupWebView();
		createPopup(width, height);
	}

	/**
	 * Re-lays out at full display size using the static anchorView last stored by showOffer.
	 */
	protected void refreshPopupLayout() {
		if (this.popupWindow != null)
			postLayout(anchorView, 0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
	}
}
