// Stand-in for the AdsMogo SDK's interstitial listener, the calls the game takes.
package com.adsmogo.interstitial;

import android.view.View;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;

public interface AdsMogoInterstitialListener {
	void onInitFinish();

	void onShowInterstitialScreen(String adName);

	boolean onInterstitialStaleDated(String adName);

	void onInterstitialClickAd(String adName);

	void onInterstitialRealClickAd(String adName);

	boolean onInterstitialClickCloseButton();

	void onInterstitialCloseAd(boolean closed);

	View onInterstitialGetView();

	Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum platform);
}
