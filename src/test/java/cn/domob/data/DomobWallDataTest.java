/*
 * Feeds JSON strings to the wall, cache and video response parsers, and an ad URL to
 * AdInfo.fromUrl, then checks each value parsed out.
 */
package cn.domob.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DomobWallDataTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void parsesTheWallListsAndReadsAClickUrl() {
		OfferResponse response = OfferResponse.parse("{\"sid\":\"s1\","
				+ "\"control\":{\"appeal_enable\":true,\"video_entrance\":0},"
				+ "\"todo_list\":[{\"id\":\"1\",\"name\":\"Todo\",\"tr\":\"t1\",\"launch_prompt\":\"Open it\"}],"
				+ "\"signin_list\":[{\"id\":\"2\"}],\"done_list\":[{\"id\":\"3\"}]}", context);
		ArrayList<OfferResponse.Offer> offers = response.getOffers();
		assertEquals(3, offers.size());
		assertEquals("3", offers.get(2).getId());
		assertTrue(response.getConfig().isAppealEnabled());
		// A video_entrance of 0 reads as disabled.
		assertEquals(false, response.getConfig().isVideoEntranceEnabled());
		// Text that is not JSON makes parse return null rather than throw.
		assertNull(OfferResponse.parse("not json", context));

		CacheResponse cache = CacheResponse.parse("{\"orid\":\"o\",\"cache\":[{\"rid\":\"r1\"},{\"rid\":\"r2\"}]}", context);
		assertEquals("r2", cache.getCacheList().get(1).getRid());
		VideoAdResponse video = VideoAdResponse.parse("{\"unit_name\":\"coins\",\"videos\":"
				+ "[{\"id\":\"v1\",\"tr\":\"vt\",\"url\":\"adsdk://cache/?rid=r9&url=http%3A%2F%2Fv\"}]}", context);
		assertEquals(1, video.getVideos().size());
		assertEquals("r9", video.getFirstVideo().getRid());
		assertEquals("http://v", video.getFirstVideo().getVideoUrl());
		// An empty videos array gives null as the first video.
		assertNull(VideoAdResponse.parse("{\"videos\":[]}", context).getFirstVideo());

		AdInfo app = AdInfo.fromUrl("domob://download?id=1&pkg=com.example.app&run=run1&failsafe=safe1"
				+ "&name=urlName&url=http%3A%2F%2Fexample.com%2Fa.apk", offers);
		assertEquals("1", app.getId());
		assertEquals("t1", app.getTr());
		assertEquals("Open it", app.getLaunchPrompt());
		assertEquals("Todo", app.getName());
		assertEquals("com.example.app", app.getPkg());
		assertEquals("run1", app.getRun());
		assertEquals("safe1", app.getFailsafe());
		assertEquals("http://example.com/a.apk", app.getUrl());
	}
}
