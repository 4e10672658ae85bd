// Stand-in for the AdsMogo SDK's banner: an empty layout the activities add to their content. No
// network and no ad UI, so it shows nothing and its listener hears nothing.
package com.adsmogo.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.adsmogo.controller.listener.AdsMogoListener;

public class AdsMogoLayout extends FrameLayout {

	public AdsMogoLayout(Context context, String appKey) {
		super(context);
	}

	public void setAdsMogoListener(AdsMogoListener listener) {
	}

	public static void clear() {
	}
}
