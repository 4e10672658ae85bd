// Stand-in for the Domob video wall's frequency caps: it keeps nothing.
package cn.domob.core.freq;

import android.content.Context;

import org.json.JSONArray;

public class FrequencyManager {

	public static void cacheOffers(Context context, JSONArray freq) {
	}

	public static void releaseOffers(Context context, JSONArray freq) {
	}
}
