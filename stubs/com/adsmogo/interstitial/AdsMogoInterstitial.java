// Stand-in for the AdsMogo SDK's interstitial for one app key: no network and no ad UI, so show
// and cancel do nothing and its listener hears nothing.
package com.adsmogo.interstitial;

public class AdsMogoInterstitial {

	public void setAdsMogoInterstitialListener(AdsMogoInterstitialListener listener) {
	}

	public void interstitialShow(boolean show) {
	}

	public void interstitialCancel() {
	}
}
