/*
 * Connects the ZkmmAppOffer offer-wall SDK to the adapter contract. The constructor gets the SDK
 * object for offer.key and registers a listener, showOffer opens the wall, getPoints reads the
 * SDK's currency total, and clear tears the object down. The static isOpenOffer flag is set only
 * when the listener reports onReceiveAd, and it decides whether getPoints forwards the total to
 * MogoOffer.pointChange. handle, spendPoints and addPoints do nothing.
 */
package com.adsmogo.offers.adapters;

import android.content.Context;

import com.adsmogo.offers.MogoOffer;
import com.adsmogo.offers.obj.Offer;
import com.adsmogo.offers.util.MogoOffersUtil;
import com.obnovex.appoffer.OfferListener;
import com.obnovex.appoffer.ZkmmAppOffer;

import net.cavas.show.util.L;

/**
 * @brief 安沃积分墙
 */

public class AdwoOfferAdapter extends MogoOfferAdapter {
	/**
	 * Static, so once any instance's listener sets it to true it stays true for every later
	 * instance in the process; nothing here resets it.
	 */
	private static boolean isOpenOffer = false;
	private ZkmmAppOffer appOffer;

	public AdwoOfferAdapter(Context context, Offer offer) {
		super(context, offer);
		L.i(MogoOffersUtil.ADSMOGO, "Adwo（安沃）积分墙 loaded");
		/*
		 * 创建ZkmmAppOffer的单例对象
		 */
		try {
			// If this call or setOfferListener throws, appOffer can stay null, and the later calls
			// in getPoints and showOffer then end in their own catch blocks.
			appOffer = ZkmmAppOffer.getInstance(context, offer.key);
			/*
			 * 设置OfferListener
			 */
			appOffer.setOfferListener(new OfferListener() {

				@Override
				public void onFailedToReceiveAd() {
					L.e(MogoOffersUtil.ADSMOGO, "Adwo（安沃）积分墙，打开失败,两次打开需要间隔60s");
				}

				@Override
				public void onReceiveAd() {
					isOpenOffer = true;

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			L.e(MogoOffersUtil.ADSMOGO, "Adwo（安沃）积分墙，初始化错误："+e.getMessage());
		}

	}

	@Override
	/**
	 * 处理积分墙数据
	 */
	@Deprecated
	public void handle(Context context) {

	}

	@Override
	/**
	 * 获取积分
	 */
	public long getPoints(Context context,int type) {
		L.i(MogoOffersUtil.ADSMOGO, "Adwo（安沃）积分墙 获取积分");
		int totalVirtualCurrency = 0;
		try {
			totalVirtualCurrency = appOffer
					.getTotalOfferVirtualCurrency(context);
			// The total is returned whether or not the flag is set; only the pointChange report is
			// skipped. For example, a total of 50 before any onReceiveAd returns 50 without
			// reporting it.
			if (isOpenOffer) {
				System.out.println("安沃获取的分数:" + totalVirtualCurrency);
				MogoOffer.pointChange(context, this, this.offer.type, totalVirtualCurrency);
			}
		} catch (Exception e) {
			L.e(MogoOffersUtil.ADSMOGO, "Adwo（安沃）积分墙，获取积分失败："+e.getMessage());
		}
		return totalVirtualCurrency;
	}

	@Override
	/**
	 * 方法： 使用多少积分
	 */
	@Deprecated
	public void spendPoints(Context context, int amount) {

	}
	@Override
	@Deprecated
	public void addPoints(Context context, int amount) {

	}


	@Override
	/**
	 * 展示积分墙
	 */
	public void showOffer(Context context) {
		L.i(MogoOffersUtil.ADSMOGO, "Adwo（安沃）积分墙 展示积分墙");
		/*
		 * 安沃积分墙：使用单例模式,在需要的时候再调用showOffer（）展示
		 */
		try {
		appOffer.showOffer(this.context);
		} catch (Exception e) {
			L.e(MogoOffersUtil.ADSMOGO, "Adwo（安沃）积分墙，展示失败："+e.getMessage());
		}
	}
	
	@Override
	public void clear() {
		L.i(MogoOffersUtil.ADSMOGO, "释放安沃积分墙");
		// The guard makes clear a no-op after a failed constructor or a previous clear, because
		// the field is nulled below.
		if(appOffer!=null){
			appOffer.dismissProgressDialog();
			appOffer.destroy();
			appOffer = null;
		}
	}

}
