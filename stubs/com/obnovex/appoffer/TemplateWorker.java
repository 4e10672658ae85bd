// Stand-in for the Adwo offer-wall SDK's template fetcher: no network, so it fetches nothing.
package com.obnovex.appoffer;

class TemplateWorker implements Runnable {

	TemplateWorker(AppOfferActivity activity) {
	}

	@Override
	public void run() {
	}
}
