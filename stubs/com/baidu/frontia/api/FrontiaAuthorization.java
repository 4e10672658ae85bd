// Stand-in for the Baidu Frontia SDK's authorization class: the media types the game names.
package com.baidu.frontia.api;

public class FrontiaAuthorization {

	public enum MediaType {
		WEIXIN, WEIXIN_TIMELINE, WEIXIN_FRIEND
	}
}
