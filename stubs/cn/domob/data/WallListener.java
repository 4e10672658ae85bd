// Stand-in for the Domob offer-wall SDK's wall callback, the calls AdWallView and
// WallDataSubmitter make on it.
package cn.domob.data;

public interface WallListener {
	OManager.AddWallListener getListener();

	OManager.AddWallListener getAddWallListener();

	void notifyWallClosed();

	void startVideoWall();

	void addVideoWall(OManager.AddVideoWallListener listener, boolean fromWall);
}
