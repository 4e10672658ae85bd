// Stand-in for the AdsMogo SDK's interstitial manager: one interstitial per app key, kept until
// removed.
package com.adsmogo.interstitial;

import android.app.Activity;

import java.util.HashMap;

public class AdsMogoInterstitialManager {
	private static final AdsMogoInterstitialManager instance = new AdsMogoInterstitialManager();
	private final HashMap<String, AdsMogoInterstitial> interstitials =
			new HashMap<String, AdsMogoInterstitial>();

	public static void setInitActivity(Activity activity) {
	}

	public static AdsMogoInterstitialManager shareInstance() {
		return instance;
	}

	public AdsMogoInterstitial adsMogoInterstitialByAppKey(String appKey) {
		if (!interstitials.containsKey(appKey)) {
			interstitials.put(appKey, new AdsMogoInterstitial());
		}
		return interstitials.get(appKey);
	}

	public void removeInterstitialInstanceByAppKey(String appKey) {
		interstitials.remove(appKey);
	}
}
