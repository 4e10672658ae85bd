package cn.domob.data;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 
 * 封装了广告服务器返回数据，为应用墙提供所有需要的广告数据
 * 
 */
class OfferResponse {

	/**
	 * @return the orid
	 */
	public String getOrid() {
		return orid;
	}

	/**
	 * @param orid
	 *            the orid to set
	 */
	public void setOrid(String orid) {
		this.orid = orid;
	}

	private ArrayList<Offer> offers;
	private String sid;
	/**
	 * Stays null when the reply has no control object, so anything reading getConfig must cope
	 * with null.
	 */
	private ConfigInfo config;
	private String rawResponse;
	private String orid;

	private static final String SID_KEY = "sid";
	private static final String ORID_KEY = "orid";
	private static final String ID_KEY = "id";
	private static final String UNIT_NAME_KEY = "unit_name";
	private static final String APPEAL_ENABLE_KEY = "appeal_enable";
	private static final String CONTROL_KEY = "control";
	private static final String TODO_LIST_KEY = "todo_list";
	private static final String SIGNIN_LIST_KEY = "signin_list";
	private static final String DONE_LIST_KEY = "done_list";

	private static Logger logger = new Logger(
			OfferResponse.class.getSimpleName());

	/**
	 * Static, so every call to parse overwrites it for all instances, including when that parse
	 * fails.
	 */
	static Context appContext;
	private String unitName;

	/**
	 * Returns null for any failure inside parseResponse. Examples are text that is not a JSON
	 * object, or a list element that is not an object.
	 */
	protected static OfferResponse parse(String sourceData, Context context) {
		appContext = context;
		OfferResponse response = new OfferResponse();
		return (response.parseResponse(sourceData) ? response : null);
	}

	private boolean parseResponse(String sourceData) {
		boolean isSuccess = false;

		try {
			// Text that does not parse as a JSON object throws here, so the catch below runs and
			// isSuccess stays false.
			JSONObject responseJson = new JSONObject(new JSONTokener(
					sourceData));
			// The raw text is kept only after it has parsed as an object.
			this.rawResponse = sourceData;
			// With a null fallback, a missing sid, unit_name or orid leaves the field null. This
			// differs from Offer, whose optString calls yield empty strings.
			this.sid = responseJson.optString(SID_KEY, null);
			this.unitName = responseJson.optString(UNIT_NAME_KEY, null);
			this.orid = responseJson.optString(ORID_KEY, null);
			JSONObject controlJson = responseJson.optJSONObject(CONTROL_KEY);

			JSONArray todoListJsonArray = responseJson
					.optJSONArray(TODO_LIST_KEY);
			JSONArray signinListJsonArray = responseJson
					.optJSONArray(SIGNIN_LIST_KEY);
			JSONArray doneListJsonArray = responseJson
					.optJSONArray(DONE_LIST_KEY);

			// A new list is made on every parse, so a successful parse never leaves offers null.
			this.offers = new ArrayList<OfferResponse.Offer>();

			int length;
			if (null != todoListJsonArray) {
				length = todoListJsonArray.length();
				for (int i = 0; i < length; i++) {
					// getJSONObject throws when an element is not an object. That aborts the whole
					// parse rather than skipping the element, and parse then returns null.
					Offer ofr = new Offer(todoListJsonArray.getJSONObject(i));
					if (null != ofr) {
						offers.add(ofr);
					}
				}
			}

			if (null != signinListJsonArray) {
				length = signinListJsonArray.length();
				for (int i = 0; i < length; i++) {
					Offer ofr = new Offer(signinListJsonArray.getJSONObject(i));
					if (null != ofr) {
						offers.add(ofr);
					}
				}
			}

			if (null != doneListJsonArray) {
				length = doneListJsonArray.length();
				for (int i = 0; i < length; i++) {
					Offer ofr = new Offer(doneListJsonArray.getJSONObject(i));
					if (null != ofr) {
						offers.add(ofr);
					}
				}
			}

			// 解析控制信息
			if (null != controlJson) {
				// Built only when control exists, which is why config may be null.
				config = new ConfigInfo(controlJson);
			}

			logger.debugTitled("返回其它信息：", "sid:" + this.sid + "unit_name:" + this.unitName);

			// Reached only when every step above succeeded.
			isSuccess = true;

		} catch (Exception ex) {
			logger.printStackTrace(ex);
		}

		return isSuccess;
	}

	protected String getRawResponse() {
		return this.rawResponse;
	}

	protected String getSid() {
		return this.sid;
	}

	protected String getUnitName() {
		return this.unitName;
	}

	protected ArrayList<Offer> getOffers() {
		return offers;
	}

	protected ConfigInfo getConfig() {
		return config;
	}

	/**
	 * Includes the raw response, the sid and the config's own text; the other labels carry no
	 * values.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("OfferResponse [mOriginalRespStr=");
		builder.append(rawResponse).append(", mStatus=");
		builder.append(sid).append(", mRefreshInterval=");
		builder.append(", mResults=");
		builder.append(", mConfig=");
		builder.append(config).append("]");
		return builder.toString();
	}

	/**
	 * Inner, non-static class, so it can only be created through an OfferResponse instance; it
	 * reads two switches from the control object.
	 */
	class ConfigInfo {
		private boolean appealEnable;
		private boolean videoEntrance;

		private final static String VIDEO_ENTRANCE_KEY = "video_entrance";

		ConfigInfo(JSONObject controlJson) {
			// Defaults to false when appeal_enable is absent.
			appealEnable = controlJson
					.optBoolean(APPEAL_ENABLE_KEY, Boolean.FALSE);

			// Defaults to 1, so a reply without video_entrance enables the entrance. Values 1 and
			// 2 both enable it. 0, and any other value such as 3, leave the field at its default
			// false.
			int videoEntranceValue = controlJson.optInt(VIDEO_ENTRANCE_KEY, 1);

			// 其它取值保持关闭
			if (0 == videoEntranceValue) {
				videoEntrance = false;
			} else if (1 == videoEntranceValue) {
				videoEntrance = true;

			} else if (2 == videoEntranceValue) {
				videoEntrance = true;

			}
		}

		protected boolean isAppealEnabled() {
			return appealEnable;
		}

		protected boolean isVideoEntranceEnabled() {
			return videoEntrance;
		}

	}

	/**
	 * Each instance copies seventeen string fields from one list element. optString without a
	 * fallback gives an empty string for a missing key, so getters return "" rather than null for
	 * values the server omitted.
	 */
	class Offer {
		private String id;
		private String actionString;
		private String actionUrl;
		private String adTag;
		private String description;
		private String details;
		private String launchPrompt;

		/**
		 * @return the launchPrompt
		 */
		public String getLaunchPrompt() {
			return launchPrompt;
		}

		/**
		 * @param launchPrompt
		 *            the launchPrompt to set
		 */
		public void setLaunchPrompt(String launchPrompt) {
			this.launchPrompt = launchPrompt;
		}

		private String logo;
		private String name;
		private String openDetails;
		private String packageName;
		/**
		 * Kept as the server's text; no numeric conversion happens here.
		 */
		private String point;
		private String size;
		private String tracking;
		private String version;
		private String screenshot;
		private String texts;

		private static final String ID_KEY = "id";
		private static final String ACTION_STR_KEY = "action_string";
		private static final String ACTION_URL_KEY = "action_url";
		private static final String AD_TAG_KEY = "ad_tag";
		private static final String DESCRIPTION_KEY = "description";
		private static final String DETAILS_KEY = "details";
		private static final String LOGO_KEY = "logo";
		private static final String NAME_KEY = "name";
		private static final String OPEN_DETAILS_KEY = "opendetails";
		private static final String PACKAGE_NAME_KEY = "pkg";
		private static final String POINT_KEY = "point";
		private static final String SIZE_KEY = "size";
		private static final String TRACKING_KEY = "tr";
		private static final String LAUNCH_PROMPT_KEY = "launch_prompt";
		private static final String VERSION_KEY = "ver";
		private static final String SCREENSHOT_KEY = "screenshot";
		private static final String TEXTS_KEY = "texts";

		Offer(JSONObject json) {
			this.id = json.optString(ID_KEY);
			this.actionString = json.optString(ACTION_STR_KEY);
			this.actionUrl = json.optString(ACTION_URL_KEY);
			this.adTag = json.optString(AD_TAG_KEY);
			this.description = json.optString(DESCRIPTION_KEY);
			this.details = json.optString(DETAILS_KEY);
			this.logo = json.optString(LOGO_KEY);
			this.name = json.optString(NAME_KEY);
			this.openDetails = json.optString(OPEN_DETAILS_KEY);
			this.packageName = json.optString(PACKAGE_NAME_KEY);
			this.point = json.optString(POINT_KEY);
			this.size = json.optString(SIZE_KEY);
			this.tracking = json.optString(TRACKING_KEY);
			// Set from the reply here, but setLaunchPrompt can replace it later.
			this.launchPrompt = json.optString(LAUNCH_PROMPT_KEY);
			this.version = json.optString(VERSION_KEY);
			this.screenshot = json.optString(SCREENSHOT_KEY);
			this.texts = json.optString(TEXTS_KEY);
		}

		protected String getId() {
			return id;
		}

		protected String getActionString() {
			return actionString;
		}

		protected String getActionUrl() {
			return actionUrl;
		}

		protected String getAdTag() {
			return adTag;
		}

		protected String getDescription() {
			return description;
		}

		protected String getDetails() {
			return details;
		}

		protected String getLogo() {
			return logo;
		}

		protected String getName() {
			return name;
		}

		protected String getOpenDetails() {
			return openDetails;
		}

		protected String getPackageName() {
			return packageName;
		}

		protected String getPoint() {
			return point;
		}

		protected String getSize() {
			return size;
		}

		protected String getTracking() {
			return tracking;
		}

		/**
		 * @return the version
		 */
		protected String getVersion() {
			return version;
		}

		/**
		 * @return the screenshot
		 */
		protected String getScreenshot() {
			return screenshot;
		}

		/**
		 * @return the texts
		 */
		protected String getTexts() {
			return texts;
		}

	}
}
