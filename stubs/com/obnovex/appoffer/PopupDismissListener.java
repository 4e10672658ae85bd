// Stand-in for the Adwo offer-wall SDK's detail popup dismiss listener: it does nothing.
package com.obnovex.appoffer;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	PopupDismissListener(AdPopupManager manager) {
	}

	@Override
	public void onDismiss() {
	}
}
