// Stand-in for the Domob video wall's offer record (the app a video advertises): it keeps only
// the video id, which getId gives back; nothing sets a tracking id, so that is null.
package cn.domob.data;

public class OfferChromeClient {
	private String videoId;

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public void setName(String name) {
	}

	public void setAutoRun(String autoRun) {
	}

	public void setUrl(String url) {
	}

	public void setVersion(String version) {
	}

	public void setPackageName(String packageName) {
	}

	public String getId() {
		return videoId;
	}

	public String getTrackingId() {
		return null;
	}
}
