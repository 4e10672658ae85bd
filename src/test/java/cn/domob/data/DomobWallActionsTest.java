/*
 * Drives the ad wall view and the video wall controller with the action URLs they receive and
 * checks the effects through Robolectric. It looks at the latest toast, a count kept by the close
 * listener, and the report lines that ReportHelper logs under its simple class name. Every step
 * that posts work to the main thread is followed by idling the main looper before anything is
 * asserted.
 */
package cn.domob.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import cn.domob.core.video.VideoPlayerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DomobWallActionsTest {

	/**
	 * Matches on the start of a logged line, with the type glued straight to the param label, so
	 * any params after it are ignored. It scans every line under the tag, so a report left by an
	 * earlier step in the same test also counts.
	 */
	private static boolean reported(String type) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ReportHelper.class.getSimpleName())) {
			if (item.msg.startsWith("The report type:" + type + "The report param:")) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void wallAndVideoPlayerHandleTheirActionUrls() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Every listener method does nothing or returns null, so only the wall's own toasts and
		// reports are observed.
		AdWallView wall = new AdWallView(activity, new WallListener() {
			public OManager.AddWallListener getListener() {
				return null;
			}

			public OManager.AddWallListener getAddWallListener() {
				return null;
			}

			public void notifyWallClosed() {
			}

			public void startVideoWall() {
			}

			public void addVideoWall(OManager.AddVideoWallListener listener, boolean fromWall) {
			}
		});
		// The toast text comes from the msg query parameter, with + standing for a space, so
		// Wall+toast shows as Wall toast.
		wall.onLaunchFailsafe("domob://toast?msg=Wall+toast", new AdInfo());
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Wall toast", ShadowToast.getTextOfLatestToast());
		assertTrue(reported("item_clicked"));
		assertTrue(reported("la_failsafe_success"));

		// The parsed response holds a single video with id v1. Video actions use the adsdk scheme,
		// where the wall uses domob.
		VideoWallController video = new VideoWallController(activity, null, VideoAdResponse.parse(
				"{\"videos\":[{\"id\":\"v1\",\"tr\":\"vt\"}]}", activity), null);
		video.onOverrideUrl("adsdk://toast?msg=Video+toast");
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Video toast", ShadowToast.getTextOfLatestToast());
		// The url parameter is percent-encoded. The test expects both a detail_download and a
		// download_failed report from this one action.
		video.onOverrideUrl("adsdk://download?url=http%3A%2F%2Fexample.com%2Fv.apk&name=V&pkg=com.example.v");
		assertTrue(reported("detail_download"));
		assertTrue(reported("download_failed"));
	}

	@Test
	public void aWallWithoutListenerAndTheVideoPlayerCloseOnce() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdWallView bare = new AdWallView(activity);
		// An empty control object and an empty offer list are enough to show a wall that has no
		// listener, before the video and close actions arrive.
		bare.showWall("{\"control\":{}}", new ArrayList<OfferResponse.Offer>());
		bare.onLaunchFailsafe("domob://video?from=wall", new AdInfo());
		bare.onLaunchFailsafe("domob://close?from=wall", new AdInfo());
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertTrue(reported("wall_close"));

		ReportHelper.reportEvent(activity, "video_start", "s1", "1", "http://r");
		// The flag is built up with |= over all lines, so any single line with the type and sid=s1
		// is enough.
		boolean sidSent = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ReportHelper.class.getSimpleName())) {
			sidSent |= item.msg.startsWith("The report type:video_start") && item.msg.contains("sid=s1");
		}
		assertTrue(sidSent);

		// A one-element array lets the anonymous listener count closes, because a captured local
		// must be effectively final.
		final int[] closed = new int[1];
		VideoWallController video = new VideoWallController(activity, null, VideoAdResponse.parse(
				"{\"videos\":[{\"id\":\"v1\"}]}", activity), new OManager.AddVideoWallListener() {
			public void onAddWallSucess() {
			}

			public void onAddWallFailed(OErrorInfo info) {
			}

			public void onAddWallClose() {
				closed[0]++;
			}
		});
		video.onVideoReady(new VideoPlayerView(activity, "v.mp4", 600, 300, 5, null, video, "v"));
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		video.onClose(true);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// Exactly one notification per close: onClose(true) on the first player gives 1, and the
		// videoclose URL on a second player brings the count to 2.
		assertEquals(1, closed[0]);
		video.onVideoReady(new VideoPlayerView(activity, "v.mp4", 600, 300, 5, null, video, "v"));
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		video.onOverrideUrl("adsdk://videoclose");
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, closed[0]);
	}
}
