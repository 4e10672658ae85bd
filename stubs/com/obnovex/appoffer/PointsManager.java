// Stand-in for the Adwo offer-wall SDK's points store: no network, so no points are ever earned
// and the balance is 0.
package com.obnovex.appoffer;

import android.content.Context;

class PointsManager {
	private static final PointsManager instance = new PointsManager();

	static PointsManager getInstance(Context context) {
		return instance;
	}

	int getPoints() {
		return 0;
	}
}
