// Stand-in for the Domob offer-wall SDK's download manager (as AdWallView uses it): it downloads
// nothing, so each app added is answered through onDownloadFailed of the registered listener.
package cn.domob.download;

import android.content.Context;

import cn.domob.data.AdInfo;

public class DownloadManager {
	private static final DownloadManager instance = new DownloadManager();
	private DownloadListener listener;

	public static void register(Context context, DownloadListener listener) {
		instance.listener = listener;
	}

	public static DownloadManager getInstance() {
		return instance;
	}

	public void add(AdInfo app) {
		listener.onDownloadFailed(app);
	}

	public interface DownloadListener {
		void onInstallSuccess(AdInfo app);

		void onDownloadAction(AdInfo app);

		void onDownloadFinish(AdInfo app);

		void onDownloadFailed(AdInfo app);

		void onDownloadStart(AdInfo app);

		void onDownloadCancel(AdInfo app);

		void onDownloadRepeat(AdInfo app);

		void onDownloadIgnored(AdInfo app);

		void onDownloadNoop(AdInfo app);
	}
}
