// Stand-in for the Domob offer-wall SDK's wall view listener, the calls AdWallView makes on it.
package cn.domob.data;

public interface AdWallListener {
	void onWallPresent(AdWallView view);

	void onWallReload(AdWallView view);

	void onWallClose(AdWallView view);
}
