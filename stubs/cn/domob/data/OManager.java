// Stand-in for the Domob offer-wall SDK's wall manager: no network and no wall, so checking points
// and loading the wall both answer through the failure callback with a reason.
package cn.domob.data;

import android.content.Context;

public class OManager {
	private CheckPointsListener checkPointsListener;
	private AddWallListener addWallListener;

	public OManager(Context context, String publisherId) {
	}

	public void setCheckPointsListener(CheckPointsListener listener) {
		checkPointsListener = listener;
	}

	public void checkPoints() {
		checkPointsListener.onCheckPointsFailed(
				OErrorInfo.getInstance("No network: points are not checked."));
	}

	public void setAddWallListener(AddWallListener listener) {
		addWallListener = listener;
	}

	public void loadOfferWall() {
		addWallListener.onAddWallFailed(
				OErrorInfo.getInstance("No network: the offer wall is not loaded."));
	}

	public interface CheckPointsListener {
		void onCheckPointsSucess(int score, int amount);

		void onCheckPointsFailed(OErrorInfo errorInfo);
	}

	public interface AddWallListener {
		void onAddWallSucess();

		void onAddWallFailed(OErrorInfo errorInfo);

		void onAddWallClose();
	}

	public interface AddVideoWallListener extends AddWallListener {
	}
}
