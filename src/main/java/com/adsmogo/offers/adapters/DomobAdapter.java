/*
 * Connects the OManager offer-wall SDK to the adapter contract, using one manager built from
 * offer.key in the constructor. getPoints and showOffer each register a listener and then start a
 * request. Results come back only through those callbacks, which log them; a successful points
 * check also reports the score through MogoOffer.pointChange. handle, spendPoints and addPoints do
 * nothing, and clear only logs.
 */
package com.adsmogo.offers.adapters;

import android.content.Context;

import cn.domob.data.OErrorInfo;
import cn.domob.data.OManager;

import com.adsmogo.offers.MogoOffer;
import com.adsmogo.offers.obj.Offer;
import com.adsmogo.offers.util.MogoOffersUtil;

import net.cavas.show.util.L;

/**
 * @brief 多盟积分墙
 */

public class DomobAdapter extends MogoOfferAdapter {
	private OManager mDomobOfferWallManager;

	public DomobAdapter(Context context, Offer offer) {
		super(context, offer);
		try{
			mDomobOfferWallManager = new OManager(context, offer.key);
			L.i(MogoOffersUtil.ADSMOGO, "多盟积分墙初始化");
		}catch(Exception e){
			L.e(MogoOffersUtil.ADSMOGO, "多盟积分墙初始化失败:"+e.getMessage());
		}
	}

	@Override
	/**
	 * 积分墙功能待完成
	 */
	@Deprecated
	public void handle(Context context) {

	}

	@Override
	/**
	 * 获取积分
	 */
	public long getPoints(Context context,int type) {
		try{
		// The listener is attached before checkPoints is called, so the callback is in place when
		// the check reports.
		mDomobOfferWallManager
				.setCheckPointsListener(new OManager.CheckPointsListener() {

					@Override
					public void onCheckPointsSucess(int score, int amount) {

						// Only score is forwarded and amount is dropped; the adapter's stored
						// context is used, not the context passed to getPoints.
						MogoOffer.pointChange(DomobAdapter.this.context,DomobAdapter.this, offer.type,score);
						L.i(MogoOffersUtil.ADSMOGO, "多盟积分墙获取积分成功，score:"+score);
					}

					@Override
					public void onCheckPointsFailed(
							OErrorInfo errorInfo) {
						L.e(MogoOffersUtil.ADSMOGO, "多盟积分墙获取积分失败:"+errorInfo.toString());
					}

				});
		mDomobOfferWallManager.checkPoints();
		}catch(Exception e){
			L.e(MogoOffersUtil.ADSMOGO, "多盟积分墙获取积分失败:"+e.getMessage());
		}
		
		// Always 0 here, since the real score is delivered later through onCheckPointsSucess;
		// getSinglePoints therefore sees 0 for this adapter.
		return 0;
	}

	@Override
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
				try{
				mDomobOfferWallManager
						.setAddWallListener(new OManager.AddWallListener() {

							@Override
							public void onAddWallFailed(
									OErrorInfo errorInfo) {
								L.e(MogoOffersUtil.ADSMOGO,"多盟积分墙打开失败:"+errorInfo.toString());
							}

							@Override
							public void onAddWallClose() {
								L.i(MogoOffersUtil.ADSMOGO, "多盟积分墙关闭");
							}

							@Override
							public void onAddWallSucess() {
								L.i(MogoOffersUtil.ADSMOGO, "多盟积分墙打开成功");
							}
						});
				// Started only after the wall listener is attached; the context argument of
				// showOffer is not used.
				mDomobOfferWallManager.loadOfferWall();

				}catch(Exception e){
					L.e(MogoOffersUtil.ADSMOGO, "多盟积分墙打开失败:"+e.getMessage());
				}
	}

	@Override
	public void clear() {
		L.i(MogoOffersUtil.ADSMOGO, "释放多盟积分墙");
	}

}
