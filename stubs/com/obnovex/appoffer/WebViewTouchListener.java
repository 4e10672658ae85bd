// Stand-in for the Adwo offer-wall SDK's wall page touch listener: it takes no touch.
package com.obnovex.appoffer;

import android.view.MotionEvent;
import android.view.View;

class WebViewTouchListener implements View.OnTouchListener {

	WebViewTouchListener(AppOfferActivity activity) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
