package com.obnovex.appoffer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class AppOfferActivity extends Activity {
	protected static final int MSG_REFRESH_POINTS = 0;
	protected static final int MSG_STATE_CHANGED_2 = 2;
	protected static final int MSG_STATE_CHANGED_3 = 3;
	protected static final int MSG_STATE_CHANGED_5 = 5;
	protected static final int MSG_STATE_CHANGED_6 = 6;
	protected static final int MSG_STATE_CHANGED_7 = 7;
	protected static String cachePath = null;
	protected static String currencyUnit = "";
	/**
	 * Multiplier from raw points to the displayed amount; the default 1 leaves points unchanged.
	 */
	protected static double tradeRatio = 1;
	/**
	 * 1 makes OfferMessageHandler push refreshed point totals to the page; the value is also
	 * written into templates as text.
	 */
	protected static int showTotalPoint = 1;
	protected static int currentPoints = 0;
	static WebView webView;
	protected static Handler handler = new OfferMessageHandler();
	/**
	 * Raw list of AppOffer; positions in it become $ad_index$ in the page and the msg.arg1 index
	 * in OfferMessageHandler.
	 */
	static List appList = new ArrayList();
	private RelativeLayout rootLayout;
	Dialog loadingDialog;
	RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	/**
	 * Both fields are used as file system paths, not URLs: pageUrl is the template that is read,
	 * and newPageUrl is the rendered file that is written.
	 */
	String pageUrl = OfferPrefs.basePath + "wall_template/AndroidPoints.html";
	String newPageUrl = OfferPrefs.basePath + "wall_template/newAndroidPoints.html";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a restored instance reloads appList and offer mode; a stored mode that is not an
		// integer makes parseInt throw.
		if (savedInstanceState != null) {
			appList = savedInstanceState
					.getParcelableArrayList("appMap");
			String offerMode = OfferPrefs.getPreference(this,
					"offermode");
			if (offerMode != null) {
				OfferPrefs.offerMode = Integer.parseInt(offerMode);
			}

		}
		// Window features must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setProgressBarVisibility(true);
		rootLayout = new RelativeLayout(this);
		rootLayout.setLayoutParams(rootLayoutParams);
		setContentView(rootLayout);
		// initWebView adds the WebView to rootLayout, so it must run after rootLayout is created.
		initWebView();

		String currencyUnitTemp = OfferPrefs.getPreference(this,
				"currencyUnit");
		if (currencyUnitTemp != null) {
			currencyUnit = currencyUnitTemp;
		}
		String tradeRatioTemp = OfferPrefs.getPreference(this,
				"tradeRatio");

		if (tradeRatioTemp != null) {
			tradeRatio = Double.parseDouble(tradeRatioTemp);
		}
		String showTotalPointTemp = OfferPrefs.getPreference(this,
				"isshowpoint");
		if (showTotalPointTemp != null) {
			// Integer.decode also accepts forms such as "0x1", and it throws on non-numeric text.
			showTotalPoint = Integer.decode(showTotalPointTemp);
		}

		currentPoints = PointsManager.getInstance(this).getPoints();

		if (OfferPrefs.offerMode == 4)// 聚合积分模式
		{
			pageUrl = OfferPrefs.basePath
					+ "wall_template/AndroidMixesPoints.html";
			newPageUrl = OfferPrefs.basePath
					+ "wall_template/newAndroidMixesPoints.html";
		} else if (OfferPrefs.offerMode == 5)
		{
			pageUrl = OfferPrefs.basePath + "wall_template/AndroidMixes.html";
			newPageUrl = OfferPrefs.basePath
					+ "wall_template/newAndroidMixes.html";
		}

		// Only the template's existence is checked. If it is missing, the "decisionUpdateDate"
		// preference is cleared and the activity closes without rendering.
		File mFile = new File(pageUrl);
		if (!mFile.exists()) {
			Log.e("Zkmm Offer SDK 2.1",
					"Initiating failed as default file lost, please reinitiate again.");
			OfferPrefs.removePreference(this,
					"decisionUpdateDate");

			finish();
			return;
		}
		renderTemplate(pageUrl, newPageUrl);
	}

	protected void onSaveInstanceState(Bundle outState) {
		// The cast requires appList to be an ArrayList of Parcelables, matching what onCreate
		// restores with getParcelableArrayList.
		outState.putParcelableArrayList("appMap",
				(ArrayList) appList);

		super.onSaveInstanceState(outState);
	}

	private void loadOffers(Context context) {
		new LoadOffersTask(this, context).execute(new Void[0]);
	}

	private void initWebView() {
		webView = new WebView(this);
		webView.setWebViewClient(new OfferWebViewClient(this));
		webView.setWebChromeClient(new OfferChromeClient(this));
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		CookieManager.getInstance().setAcceptCookie(true);

		WebSettings settings = webView.getSettings();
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
		// 8388608 bytes is 8 MiB.
		settings.setAppCacheMaxSize(8388608L);
		if (cachePath == null)
			cachePath = "/data/data/" + getPackageName() + "/cache";
		settings.setAppCachePath(cachePath);
		webView.setOnTouchListener(new WebViewTouchListener(this));
		rootLayout.addView(webView, rootLayoutParams);
	}

	/**
	 * getInstance constructs the manager, and with it a popup and WebView, if none exists yet,
	 * just so it can dismiss them. Nulling the static WebView makes OfferMessageHandler's null
	 * checks skip later page calls.
	 */
	protected void onDestroy() {
		super.onDestroy();
		AdPopupManager.getInstance(this).dismissPopups();

		if (loadingDialog != null)
			loadingDialog.dismiss();
		webView.destroy();
		webView = null;
	}

	/**
	 * Copies templatePath into outputPath line by line. A "$list_begin$" or "$list_begin2$" line
	 * starts collecting the item template. The matching end line writes one filled copy of it per
	 * qualifying offer, and the collected template is then dropped. The marker lines themselves
	 * are not written out, but any text left on a begin line is.
	 */
	protected void renderTemplate(String templatePath, String outputPath) {
		BufferedReader bufferedreader = null;
		PrintStream printstream = null;
		try {
			bufferedreader = new BufferedReader(new InputStreamReader(
					new FileInputStream(templatePath), "utf-8"));

			printstream = new PrintStream(new FileOutputStream(outputPath),
					true, "utf-8");
			String line = null;
			StringBuilder itemTemplate = null;
			while ((line = bufferedreader.readLine()) != null) {// 按行从模板文件中读取
				if (line.contains("$list_end$")) {
					// The first list takes every offer unless mode is 4; in mode 4 only offers
					// with points above 0 are written, and the rest set showList2 for the second
					// list.
					if (appList != null && appList.size() > 0) {
						int count = appList.size();
						for (int i = 0; i < count; i++) {

							AppOffer offer = (AppOffer) appList.get(i);

							if (OfferPrefs.offerMode != 4
									|| offer.points > 0) {

								String tempStr = itemTemplate.toString();
								if (tempStr.contains("$ad_index$")) {
									// The index is the offer's position in appList, not among
									// written items, so indices can skip; for example 0 and 2 when
									// offer 1 is filtered out.
									tempStr = tempStr.replace("$ad_index$",
											i + "");
								}
								if (tempStr.contains("$icon_url$")) {
									tempStr = tempStr.replace("$icon_url$",
											TextUtils.htmlEncode(offer.iconUrl));
								}
								if (tempStr.contains("$name$")) {
									tempStr = tempStr.replace("$name$",
											TextUtils.htmlEncode(offer.name));
								}
								if (tempStr.contains("$brief_intro$")) {
									tempStr = tempStr.replace("$brief_intro$",
											TextUtils.htmlEncode(offer.briefIntro));
								}
								if (tempStr.contains("$bonus_intro$")) {
									tempStr = tempStr.replace("$bonus_intro$",
											TextUtils.htmlEncode(offer.bonusIntro));
								}
								if (tempStr.contains("$pointnum$")) {
									if (offer.isSetup) {
										tempStr = tempStr.replace(
												"$pointnum$", "已送");
									} else {
										// Math.round rounds half up: 15 points at ratio 1.5 gives
										// 22.5, shown as 23.
										int pointNum = (int) Math
												.round(offer.points
														* tradeRatio);

										tempStr = tempStr.replace(
												"$pointnum$", pointNum + "");
									}
								}
								if (tempStr.contains("$coin_unit$")) {
									tempStr = tempStr.replace("$coin_unit$",
											currencyUnit);
								}
								if (tempStr.contains("$coin_unit_title$")) {
									tempStr = tempStr.replace(
											"$coin_unit_title$", currencyUnit);
								}
								if (tempStr.contains("$detail_intro$")) {
									tempStr = tempStr.replace(
											"$detail_intro$", TextUtils.htmlEncode(offer.detailIntro));
								}
								if (tempStr.contains("$d_confirm$")) {
									tempStr = tempStr.replace("$d_confirm$",
											offer.downloadConfirm + "");
								}
								if (tempStr.contains("$isShowTotalPoint$")) {
									tempStr = tempStr.replace(
											"$isShowTotalPoint$",
											showTotalPoint + "");
								}
								if (tempStr.contains("$app_name$")) {
									tempStr = tempStr.replace("$app_name$",
											TextUtils.htmlEncode(offer.name));
								}

								if (tempStr.contains("$app_id$")) {
									tempStr = tempStr.replace("$app_id$",
											offer.appId + "");
								}
								if (tempStr.contains("$issetup$")) {
									tempStr = tempStr.replace("$issetup$",
											offer.isSetup + "");
								}
								printstream.println(tempStr);
								printstream.flush();
							} else {
								// offers without points are listed in the second list
								OfferPrefs.showList2 = "show";
							}
						}
					}
					// The item template is dropped after each end marker, so every list needs its
					// own begin marker.
					itemTemplate = null;
					continue;
				}
				if (line.contains("$list_end2$")) {
					if (appList != null && appList.size() > 0) {
						int count = appList.size();
						for (int i = 0; i < count; i++) {

							AppOffer offer = (AppOffer) appList.get(i);
							// The second list is filled only in mode 4, with offers whose points
							// are exactly 0.
							if (offer.points == 0
									&& OfferPrefs.offerMode == 4) {
								String tempStr = itemTemplate.toString();
								if (tempStr.contains("$ad_index2$")) {
									tempStr = tempStr.replace("$ad_index2$",
											i + "");
								}
								if (tempStr.contains("$icon_url2$")) {
									tempStr = tempStr.replace("$icon_url2$",
											TextUtils.htmlEncode(offer.iconUrl));
								}
								if (tempStr.contains("$name2$")) {
									tempStr = tempStr.replace("$name2$",
											TextUtils.htmlEncode(offer.name));
								}
								if (tempStr.contains("$brief_intro2$")) {
									tempStr = tempStr.replace(
											"$brief_intro2$", TextUtils.htmlEncode(offer.briefIntro));
								}

								printstream.println(tempStr);
								printstream.flush();
							}
						}
					}
					itemTemplate = null;
					continue;
				}
				// lines between a list begin and end marker form the item template
				if (itemTemplate != null) {
					itemTemplate.append(line);
					itemTemplate.append("\n");
					continue;
				}
				// Global placeholders are replaced only on lines outside a list body. Since
				// showList2 is set while the first list is expanded, only lines after that list
				// see its new value.
				if (line.contains("$")) {
					if (line.contains("$list_begin$")) {

						// Only the marker text is removed; anything else on the begin line is
						// written out, and the item template starts with a newline.
						line = line.replace("$list_begin$", "");
						itemTemplate = new StringBuilder();
						itemTemplate.append("\n");
					} else if (line.contains("$list_begin2$")) {

						line = line.replace("$list_begin2$", "");
						itemTemplate = new StringBuilder();
						itemTemplate.append("\n");
					} else {
						if (line.contains("$current_points$")) {
							// Same rounding as item points: 7 points at ratio 2.5 is 17.5, shown
							// as 18.
							int pointCount = (int) Math.round(currentPoints
									* tradeRatio);
							line = line.replace("$current_points$",
									pointCount + "");
						}
						if (line.contains("$coin_unit$")) {
							line = line.replace("$coin_unit$", currencyUnit);
						}
						if (line.contains("$coin_unit_title$")) {
							line = line.replace("$coin_unit_title$",
									currencyUnit);
						}
						if (line.contains("$isShowTotalPoint$")) {
							line = line.replace("$isShowTotalPoint$",
									showTotalPoint + "");
						}
						if (line.contains("$show_list2$")) {
							line = line.replace("$show_list2$",
									OfferPrefs.showList2);
						}
					}
				}

				printstream.println(line);
				printstream.flush();
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			try {
				if (bufferedreader != null)
					bufferedreader.close();
				if (printstream != null)
					printstream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Loading the rendered page comes before the offer fetch starts.
		webView.loadUrl("file://" + outputPath);
		loadOffers(this);
	}

	/**
	 * Runs TemplateWorker on a new plain thread, off the UI thread.
	 */
	final void startTemplateWorker() {
		(new Thread(new TemplateWorker(this))).start();
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Only while the detail popup is enabled, and only for landscape or portrait, the popup is
		// re-laid out full screen for the new display size, anchored to the offer wall WebView.
		if (AdPopupManager.enabled) {
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
					|| newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				AdPopupManager.getInstance(this).showFullScreen(
						webView);

			}
		}
	}

}
