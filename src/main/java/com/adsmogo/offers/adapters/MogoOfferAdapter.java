/*
 * Base type for the offer-wall adapters, plus the static factory and dispatch layer around them.
 * getAdapter maps an Offer's numeric type to an adapter class: it first probes for a class from
 * that network's SDK, then builds the adapter by reflection, so a missing SDK yields null instead
 * of a crash. The static handle(Context, Offer) stores the built adapter in the shared adapter
 * field and runs the show sequence. getSinglePoints, spendSinglePoints, addSinglePoints and
 * showSingleOffer then forward to that stored adapter, and they throw until handle has stored a
 * non-null one.
 */
package com.adsmogo.offers.adapters;

import android.content.Context;
import android.util.Log;

import com.adsmogo.offers.MogoOffer;
import com.adsmogo.offers.obj.Offer;
import com.adsmogo.offers.util.MogoOffersUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * @brief 积分墙适配器
 */

public abstract class MogoOfferAdapter {

	/**
	 * Each instance starts its own single-thread scheduler, which nothing shuts down.
	 */
	protected final ScheduledExecutorService scheduler = Executors
			.newScheduledThreadPool(1);

	/**
	 * Context given at construction; subclass callbacks use it, and the ZkmmAppOffer adapter shows
	 * its wall with it rather than with the context passed to showOffer.
	 */
	protected Context context;

	public Offer offer;

	public MogoOfferAdapter(Context context, Offer offer) {
		this.context = context;
		this.offer = offer;
	}

	/* 当前使用的积分墙适配器 */
	static MogoOfferAdapter adapter;

	/**
	 * Returns null for unknown types, for a missing SDK class and for any reflective construction
	 * failure, so callers must check the result. For example, type 229 probes
	 * cn.domob.data.OManager and, if it loads, builds DomobAdapter; type 263 probes an
	 * AppOfferActivity class and builds AdwoOfferAdapter.
	 */
	public static MogoOfferAdapter getAdapter(Context context, Offer offer) {
		// This local shadows the static adapter field, so getAdapter never changes the stored
		// current adapter.
		MogoOfferAdapter adapter = null;

		Class<?> ct = null;

		try {
			// A missing probed class surfaces as a ClassNotFoundException, handled after the
			// switch, rather than as a null ct.
			switch (offer.type) {
			// Types 267 and -1 probe the adapter class itself rather than an SDK class.
			case 267:
				ct = Class
						.forName("com.adsmogo.offers.adapters.AduuOfferAdapter");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.AduuOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;

			case 258:
				ct = Class.forName("cn.waps.AppConnect");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.WanpuOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 224:
				ct = Class.forName("net.youmi.android.AdBrowser");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.YoumiOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 222:
				ct = Class.forName("com.wiyun.offer.OfferList");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.WiYunOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 265:
				ct = Class.forName("com.tapjoy.TJCOffersWebView");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.TapjoyOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 261:
				ct = Class
						.forName("com.bodong.dianjinweb.web.DianjinWebAcitivity");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.DianJinOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 234:
				ct = Class.forName("com.l.adlib_android.AdBrowseActivity");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.BaifenOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 247:
				ct = Class.forName("com.zestadz.android.ZestADZAdView");
				if (ct != null) {
					// This type resolves to an adapter in the com.admogo.adapters package; if that
					// class is absent or lacks a (Context, Offer) constructor, getOfferAdapter
					// returns null.
					adapter = getOfferAdapter(
							"com.admogo.adapters.ZestAdzAdapter", context,
							offer);
				} else
					adapter = unknownOffer(offer);
				break;

			case 256:
				ct = Class.forName("com.baidu.mobads.appoffers.OffersManager");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.BaiDuOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 257:
				ct = Class.forName("net.miidiwall.SDK.MyWallActivity");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.MiDiOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 229:
				ct = Class.forName("cn.domob.data.OManager");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.DomobAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case -1:
				ct = Class
						.forName("com.adsmogo.offers.adapters.YJFOfferAdapter");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.YJFOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 246:
				ct = Class
						.forName("cn.immob.sdk.util.LMActionHandler");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.LmmobOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 264:
				ct = Class
						.forName("net.adways.appdriver.sdk.AppDriverPromotionActivity");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.AppDriverOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 271:
				ct = Class
						.forName("com.rrgame.RGActivity");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.AderOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 273:
				ct = Class
						.forName("com.imopan.mpwall.MpWallActivity");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.MoPanAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 269:
				ct = Class.forName("com.ejf.score.sdk.view.WallActivity");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.YiJiFenSDKOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 270:
				// Type 270 skips the probe and constructs MogoOffersAdapter directly.
				adapter = new MogoOffersAdapter(context,offer);
				break;
			case 263:
				ct = Class
						.forName("com.obnovex.appoffer.AppOfferActivity");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.AdwoOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 266:
				ct = Class
						.forName("cn.momark.sdk.wall.control.activity.MomarkAppWallActivity");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.MomarkOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			case 272:
				ct = Class
						.forName("com.dlnetwork.DianleOfferActivity");
				if (ct != null) {
					adapter = getOfferAdapter(
							"com.adsmogo.offers.adapters.DianleOfferAdapter",
							context, offer);
				} else
					adapter = unknownOffer(offer);
				break;
			default:
				adapter = unknownOffer(offer);
				break;
			}
		} catch (ClassNotFoundException e) {
			adapter = unknownOffer(offer);
		} catch (VerifyError e) {
			Log.e(MogoOffersUtil.ADSMOGO, "Caught VerifyError", e);
			adapter = unknownOffer(offer);
		}

		return adapter;
	}

	/* 得到指定的广告平台的广告适配器 */
	@SuppressWarnings("unchecked")
	private static MogoOfferAdapter getOfferAdapter(String adapterClassName,
			Context context, Offer config) {
		Class<? extends MogoOfferAdapter> clazz;
		Constructor<? extends MogoOfferAdapter> cons = null;
		MogoOfferAdapter adapter = null;

		try {
			clazz = (Class<? extends MogoOfferAdapter>) Class
					.forName(adapterClassName);
			// Requires a public constructor taking exactly (Context, Offer), because
			// getConstructor sees only public constructors.
			cons = clazz.getConstructor(new Class[] { Context.class,
					Offer.class });
			// An exception thrown by the adapter's constructor arrives wrapped in
			// InvocationTargetException. Like every reflective failure here, it becomes a null
			// return with nothing logged.
			adapter = cons.newInstance(new Object[] { context, config });
		} catch (ClassNotFoundException e) {

			return adapter;
		} catch (SecurityException e) {

			return adapter;
		} catch (NoSuchMethodException e) {

			return adapter;
		} catch (InvocationTargetException e) {
			return adapter;
		} catch (IllegalAccessException e) {
			return adapter;
		} catch (InstantiationException e) {
			return adapter;
		}
		return adapter;
	}

	public abstract void handle(Context context);

	/**
	 * Must run before the single-adapter static methods, because it stores its result in the
	 * static adapter field they read. A null result is stored before the exception is thrown, so
	 * those methods then throw as well.
	 */
	public static void handle(Context context, Offer offer) throws Throwable {

		// Initiate the corresponding integration.
		adapter = getAdapter(context, offer);
		if (adapter == null)
			throw new Exception("Invalid adapter");

		Log.d(MogoOffersUtil.ADSMOGO, "Valid adapter, calling handle()");

		adapter.handle(context);

		// Counted only once a non-null adapter exists and after its own handle step, so
		// unsupported types never count an impression.
		MogoOffer.mogoOffersManager.countImpression(adapter.offer);

		adapter.showOffer(context);

		// Only type 269 fetches points right after showing; other types wait for a getSinglePoints
		// call.
		if (offer.type == 269) {
			adapter.getPoints(context, offer.type);
		}

	}

	/* GET 积分 */
	public abstract long getPoints(Context context, int type);

	/* 获取一次积分 */
	public static int getSinglePoints(Context context) throws Throwable {
		if (adapter == null) {
			throw new Exception("Invalid adapter");
		}
		// Passes type 0 and narrows the long result to int, so totals beyond the int range wrap.
		return (int) adapter.getPoints(context, 0);
	}

	/* 花费积分 */
	public abstract void spendPoints(Context context, int points);

	/* 增加积分 */
	public abstract void addPoints(Context context, int points);

	/* 花费积分 */
	public static void spendSinglePoints(Context context, int points)
			throws Throwable {
		if (adapter == null) {
			throw new Exception("Invalid adapter");
		}
		adapter.spendPoints(context, points);
	}
	/* 增加积分 */
	public static void addSinglePoints(Context context, int points)
			throws Throwable {
		if (adapter == null) {
			throw new Exception("Invalid adapter");
		}
		adapter.addPoints(context, points);
	}
	/* 展示积分墙 */
	public abstract void showOffer(Context context);

	/* 展示积分墙 */
	public static void showSingleOffer(Context context) throws Throwable {
		if (adapter == null) {
			throw new Exception("Invalid adapter");
		}
		adapter.showOffer(context);
	}

	/**
	 * Logs the unsupported type and returns null, which is the signal getAdapter's callers test
	 * for.
	 */
	private static MogoOfferAdapter unknownOffer(Offer offer) {
		Log.w(MogoOffersUtil.ADSMOGO,
				"Unsupported ration type: " + offer.type);
		return null;
	}

	public static void clear(Context context, Offer config) {
		MogoOfferAdapter offerAdapter;
		try {
			// Builds a fresh adapter for config instead of using the static adapter field, so
			// clear runs on that new instance and the stored current adapter is left as it is. Any
			// Exception is swallowed.
			offerAdapter = MogoOfferAdapter.getAdapter(context, config);
			if (null != offerAdapter) {
				offerAdapter.clear();
			}
		} catch (Exception e) {

			return;
		}

	}

	public abstract void clear();

}
