// Stand-in for the Adwo offer-wall SDK's detail popup placement: no popup UI, so it shows nothing.
package com.obnovex.appoffer;

import android.view.View;

class LayoutPostRunnable implements Runnable {

	LayoutPostRunnable(AdPopupManager manager, View anchorView, int left, int top, int right,
			int bottom) {
	}

	@Override
	public void run() {
	}
}
