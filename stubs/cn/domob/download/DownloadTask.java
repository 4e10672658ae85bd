// Stand-in for the Domob offer-wall SDK's download-link loader (as AdWallView uses it): no
// network, so start answers through onLoadFailed.
package cn.domob.download;

import android.content.Context;
import android.net.Uri;

import cn.domob.data.AdInfo;

public class DownloadTask {
	private final AdInfo app;
	private final TaskListener listener;

	public DownloadTask(Context context, Uri uri, AdInfo app, TaskListener listener) {
		this.app = app;
		this.listener = listener;
	}

	public void start(Context context) {
		listener.onLoadFailed(app);
	}

	public interface TaskListener {
		void onLoadSuccess(AdInfo app);

		void onLoadFailed(AdInfo app);

		void onLoadCancel(AdInfo app);
	}
}
