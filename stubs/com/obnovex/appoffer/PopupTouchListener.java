// Stand-in for the Adwo offer-wall SDK's detail popup touch listener: it takes no touch.
package com.obnovex.appoffer;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {

	PopupTouchListener(AdPopupManager manager) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
