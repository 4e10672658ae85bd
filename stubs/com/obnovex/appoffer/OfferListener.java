// Stand-in for the Adwo offer-wall SDK's wall listener, the calls AdwoOfferAdapter takes.
package com.obnovex.appoffer;

public interface OfferListener {
	void onReceiveAd();

	void onFailedToReceiveAd();
}
