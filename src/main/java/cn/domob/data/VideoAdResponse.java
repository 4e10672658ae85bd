/*
 * Parses a JSON reply for a video wall into a request id, a unit name and a list of VideoInfo
 * entries, and also keeps the raw JSON of the first entry. parse creates an empty instance and
 * lets parseResponse fill it, handing back null if any step throws. Each VideoInfo reads its own
 * fields from one array element and splits its url into rid and url query parameters. Its
 * impression-progress map is built by the outer parseImpressionProgress, which is why VideoInfo is
 * an inner, non-static class.
 */
package cn.domob.data;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 视频墙对象，职责解析广告请求返回广告响应对象数据
 *
 */
class VideoAdResponse {

	private static Logger LOG = new Logger(
			VideoAdResponse.class.getSimpleName());

	private ArrayList<VideoInfo> videos;
	private String orid;
	private String unitName;

	/**
	 * Raw JSON of element 0 of the videos array; stays null when that array is absent or empty.
	 */
	private JSONObject firstVideo;

	/**
	 * 视频墙的广告响应对象（视频信息列表）
	 * 
	 * @param adData
	 *            json数据
	 * @param context
	 *            Context
	 * @return
	 */
	protected static VideoAdResponse parse(String adData, Context context) {
		VideoAdResponse response = new VideoAdResponse();
		// A reply that fails to parse yields null rather than a half-filled object, so callers
		// must check the result.
		if (!response.parseResponse(adData)) {
			response = null;
		}
		return response;
	}
	
	/**
	 * get the first video json
	 * @return
	 */
	public JSONObject getFirstVideoJson() {
		return firstVideo;
	}

	/**
	 * 获取第一个视频对象VideoInfo
	 * 
	 * @return
	 */
	public VideoInfo getFirstVideo() {
		// Returns null both when parsing never reached the list step and when the videos array was
		// empty.
		return videos != null && !videos.isEmpty() ? videos.get(0) : null;
	}

	/**
	 * 获取视频信息列表
	 * 
	 * @return
	 */
	public ArrayList<VideoInfo> getVideos() {
		return videos;
	}

	/**
	 * 获取唯一请求
	 * 
	 * @return
	 */
	public String getOrid() {
		return orid;
	}
	
	public String getUnitName() {
		return unitName;
	}

	/**
	 * 内部解析json数据，来得到videos 和orid
	 * 
	 * @param adData
	 *            广告数据
	 * @return 成功为true，反之为false
	 */
	private boolean parseResponse(String adData) {
		try {
			// JSONTokener throws on malformed text. Any exception, including one from a bad array
			// element further down, is caught below and fails the whole parse.
			JSONObject response = new JSONObject(new JSONTokener(adData));
			
			// optString yields an empty string rather than null for a missing key, so orid and
			// unitName are non-null after a successful parse.
			orid = response.optString("orid");
			unitName = response.optString("unit_name");
			
			JSONArray videosArray = response.optJSONArray("videos");

			// Just support first video
			if (videosArray != null && videosArray.length() >= 1) {
				firstVideo = videosArray.getJSONObject(0);
			}

			// The list is created even when the reply has no videos array, so a successful parse
			// leaves videos non-null, possibly empty.
			videos = new ArrayList<VideoInfo>();
			if (videosArray != null) {
				int size = videosArray.length();
				VideoInfo currentVideo;
				for (int i = 0; i < size; i++) {
					// getJSONObject throws if an element is not an object, which aborts the whole
					// parse instead of skipping that entry.
					currentVideo = new VideoInfo(videosArray.getJSONObject(i));
					if (currentVideo != null) {
						videos.add(currentVideo);
					}
				}
			}
		} catch (Exception e) {
			LOG.logException(e);
			return false;
		}
		return true;
	}

	/**
	 * Turns an object like {"d_5": ["u1", "u2"]} into a map from each key to its strings, here
	 * "d_5" to [u1, u2]. A null input gives an empty map. On a JSONException, for example a value
	 * that is not an array, the loop stops and the map keeps only the keys handled before it. A
	 * key that StringUtils.isEmpty accepts is stored with a null array.
	 */
	private HashMap<String, String[]> parseImpressionProgress(JSONObject jobj) {
		HashMap<String, String[]> result = new HashMap<String, String[]>();
		if (jobj != null) {
			try {
				Iterator<?> keys = jobj.keys();
				while (keys.hasNext()) {
					String name = keys.next().toString();

					JSONArray monitors = jobj.getJSONArray(name);
					String[] monitorUrls = null;
					if (!StringUtils.isEmpty(name) && monitors != null) {
						monitorUrls = new String[monitors.length()];
						for (int i = 0; i < monitorUrls.length; i++) {
							monitorUrls[i] = monitors.getString(i);
						}
					}

					result.put(name, monitorUrls);
				}
			} catch (JSONException e) {
				LOG.logException(e);
			}
		}
		return result;
	}

	/**
	 * 视频墙的广告响应对象内部类（videos）
	 * 
	 */
	public class VideoInfo {
		// "id": "1039", "point": "0", "tr":"123456","imp_min":"5",
		private String id;
		private String point;
		private String tr;
		private String autoClose;
		private String prompt;
		private String impMin;

		// "freq": [{"fs": "37", "fi": "43", "cap": "5"}],
		private JSONArray freq;

		// "url": cache url carrying "rid" and "url" query parameters
		private String url;
		private String rid;
		private String videoUrlParam;

		// "detail":"","detail_type":"","imp_progress":
		private String detail;
		private String detailType;
		private HashMap<String, String[]> impProgress;

		/**
		 * Missing string fields become empty strings, and freq stays null when absent. url must be
		 * read before the Uri step: for a url ending in ?rid=7&url=v, rid becomes "7" and
		 * videoUrlParam becomes "v", and each is null when its parameter is missing.
		 */
		VideoInfo(JSONObject videoObj) {
			id = videoObj.optString("id");
			point = videoObj.optString("point");
			tr = videoObj.optString("tr");
			autoClose = videoObj.optString("auto_close");
			prompt = videoObj.optString("prompt");
			impMin = videoObj.optString("imp_min");

			freq = videoObj.optJSONArray("freq");

			url = videoObj.optString("url");

			detail = videoObj.optString("detail");
			detailType = videoObj.optString("detail_type");
			impProgress = parseImpressionProgress(videoObj.optJSONObject("imp_progress"));

			Uri u = Uri.parse(url);
			rid = u.getQueryParameter("rid");
			videoUrlParam = u.getQueryParameter("url");
		}

		public String getId() {
			return id;
		}

		public String getPoint() {
			return point;
		}

		public String getTr() {
			return tr;
		}

		public String getAutoClose() {
			return autoClose;
		}

		public String getPrompt() {
			return prompt;
		}

		public String getImpMin() {
			return impMin;
		}

		public JSONArray getFreq() {
			return freq;
		}

		public String getUrl() {
			return url;
		}

		public String getRid() {
			return rid;
		}

		public String getVideoUrl() {
			return videoUrlParam;
		}

		public String getDetail() {
			return detail;
		}

		public String getDetailType() {
			return detailType;
		}
		
		public HashMap<String, String[]> getImpProgress() {
			return impProgress;
		}

		@Override
		public String toString() {
			return "VideoInfo [id=" + id + ", point=" + point + ", tr=" + tr
					+ ", auto_close=" + autoClose + ", prompt=" + prompt
					+ ", imp_min=" + impMin + ", freq=" + freq + ", url=" + url
					+ ", detail_type=" + detailType + ", mVideoImpProgressMap="
					+ impProgress + ", detail=" + detail + "]";
		}
	}
}
