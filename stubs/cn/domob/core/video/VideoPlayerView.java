// Stand-in for the Domob video wall's player: an empty view that plays nothing, so its listeners
// hear nothing.
package cn.domob.core.video;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

public class VideoPlayerView extends View {

	public VideoPlayerView(Context context, String localPath, int width, int height, int impMin,
			JSONObject video, PlayerListener listener, String title) {
		super(context);
	}

	public void load(long[] progressPoints, PlaybackListener listener) {
	}

	public void play() {
	}

	public interface PlaybackListener {
		void onPlaybackProgress(long phase);

		void onImpressionStart();

		void onImpressionMinTime(long phase);

		void onImpressionFinish(long total);
	}

	public interface PlayerListener {
		void onClose(boolean isFinish);

		void onOverrideUrl(String url);

		void onVideoReady(VideoPlayerView view);

		void deleteLocalVideo();

		void onPlayerReady();

		void onPlayerIdle();

		void onPlayerMessage(String message);

		void onVideoPause();

		void onVideoResume();

		void onVideoStop();

		void onDetailDownload(String id);

		void onDetailJump(String id);

		void onVideoPlayed(String id);
	}
}
