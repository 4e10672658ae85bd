// Stand-in for the Adwo offer-wall SDK's settings: the template folder, offer mode and second-list
// flag as plain fields, and string preferences in a SharedPreferences file. No templates are
// fetched, so basePath stays empty until something sets it.
package com.obnovex.appoffer;

import android.content.Context;

class OfferPrefs {
	static final String PREFS_NAME = "appoffer";

	static String basePath = "";
	static int offerMode = 0;
	static String showList2 = "";

	static String getPreference(Context context, String key) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
	}

	static void removePreference(Context context, String key) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
	}
}
