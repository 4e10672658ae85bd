// Stand-in for the Domob offer-wall SDK's string helpers: the empty test, the query string and
// the template prefix. There is no cipher here (desEncrypt gives null) and no intent resolving
// (resolveIntent gives null, so callers fall back to a plain VIEW intent).
package cn.domob.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

class StringUtils {

	static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	static String desEncrypt(String key, String text) {
		return null;
	}

	static String buildQueryString(HashMap<String, String> params) {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (entry.getValue() == null) {
				continue;
			}
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
		}
		return query.toString();
	}

	static String getPrefix() {
		return "domob";
	}

	static Intent resolveIntent(Context context, Uri uri) {
		return null;
	}
}
