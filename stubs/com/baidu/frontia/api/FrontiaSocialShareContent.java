// Stand-in for the Baidu Frontia SDK's share content: nothing is shared, so it keeps nothing.
package com.baidu.frontia.api;

import android.graphics.Bitmap;

public class FrontiaSocialShareContent {

	public void setTitle(String title) {
	}

	public void setContent(String content) {
	}

	public void setLinkUrl(String linkUrl) {
	}

	public void setImageData(Bitmap image) {
	}

	public void setWXMediaObjectType(int type) {
	}
}
