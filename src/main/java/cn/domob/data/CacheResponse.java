/*
 * Parses a JSON cache description into three identifiers and a list of per-resource entries. parse
 * builds an empty object, fills it through parseJson, and returns null when the text can't be
 * parsed. Keys read with optString come back as "" when missing, and a missing "cache" array
 * leaves cacheArray null but cacheList empty.
 */
package cn.domob.data;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CacheResponse {
	private static Logger LOG = new Logger(CacheResponse.class.getSimpleName());
	private JSONArray cacheArray;
	private ArrayList<AppInfoCache> cacheList;
	private String orderId;
	private String sessionId;
	private String dmId;
	
	protected static CacheResponse parse(String data, Context context) {
		CacheResponse cache = new CacheResponse();
		if (!cache.parseJson(data)) {
			cache = null;
		}
		return cache;
	}
	
	private boolean parseJson(String json) {
		boolean isSuc = false;
		try {
			JSONObject cacheObj = new JSONObject(new JSONTokener(json));
			orderId = cacheObj.optString("orid");
			sessionId = cacheObj.optString("sid");
			dmId = cacheObj.optString("dmid");
			
			cacheArray = cacheObj.optJSONArray("cache");
			cacheList = new ArrayList<AppInfoCache>();
			if(cacheArray != null){
				int cacheSize=cacheArray.length();
				// An element that is not a JSON object makes getJSONObject throw, which abandons
				// the whole parse so parse returns null, even though the identifiers were already
				// set.
				for(int i=0;i<cacheSize;i++){				
					AppInfoCache appInfoCache = new AppInfoCache(cacheArray.getJSONObject(i));
					if(appInfoCache!=null){
						cacheList.add(appInfoCache);
					}
				}
			}
			isSuc = true;
		} catch (Exception e) {
			LOG.logException(e);
		}
		return isSuc;
	}

	/**
	 * Each entry is copied from one element of the "cache" array; every field is read with
	 * optString, so numbers become text, e.g. a width of 320 is stored as "320".
	 */
	class AppInfoCache {
		/** 所获取资源ID */
		private String rid;
		private String expires;
		private String width;
		private String height;
		private String url;
		
		public String getRid() {
			return rid;
		}

		public void setRid(String rid) {
			this.rid = rid;
		}

		public String getExpires() {
			return expires;
		}

		public void setExpires(String expires) {
			this.expires = expires;
		}

		public String getWidth() {
			return width;
		}


		AppInfoCache(JSONObject cache) {
			rid = cache.optString("rid");
			expires = cache.optString("expires");
			width = cache.optString("width");
			height = cache.optString("height");
			url = cache.optString("url");
		}

		@Override
		public String toString() {
			return "AppInfoCache [rid=" + rid + ", expires=" + expires
					+ ", width=" + width + ", height=" + height + ", url="
					+ url + "]";
		}
	}

	public JSONArray getCacheArray() {
		return cacheArray;
	}

	public ArrayList<AppInfoCache> getCacheList() {
		return cacheList;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getSessionId() {
		return sessionId;
	}
	public String getDmId() {
		return dmId;
	}

}
