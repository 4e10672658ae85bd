// Stand-in for the Domob video wall's video cache: no video is ever downloaded, so find gives null
// and there is nothing to delete.
package cn.domob.core.cache;

import android.content.Context;

public class VideoCache {

	public static CachedVideo find(Context context, String groupId, String resourceId) {
		return null;
	}

	public static void deleteLocal(Context context, String groupId) {
	}
}
