// Stand-in for the Adwo offer-wall SDK's offer record: the fields the wall page and its handlers
// read, kept through a Parcel; OfferParcelCreator is its CREATOR.
package com.obnovex.appoffer;

import android.os.Parcel;
import android.os.Parcelable;

public class AppOffer implements Parcelable {
	public static final Parcelable.Creator CREATOR = new OfferParcelCreator();

	int appId;
	String name;
	String iconUrl;
	String briefIntro;
	String bonusIntro;
	String detailIntro;
	String detailUrl;
	int points;
	int downloadConfirm;
	boolean isSetup;
	boolean downloaded;
	boolean downloadFailed;

	AppOffer(Parcel in) {
		appId = in.readInt();
		name = in.readString();
		iconUrl = in.readString();
		briefIntro = in.readString();
		bonusIntro = in.readString();
		detailIntro = in.readString();
		detailUrl = in.readString();
		points = in.readInt();
		downloadConfirm = in.readInt();
		isSetup = in.readInt() != 0;
		downloaded = in.readInt() != 0;
		downloadFailed = in.readInt() != 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(appId);
		out.writeString(name);
		out.writeString(iconUrl);
		out.writeString(briefIntro);
		out.writeString(bonusIntro);
		out.writeString(detailIntro);
		out.writeString(detailUrl);
		out.writeInt(points);
		out.writeInt(downloadConfirm);
		out.writeInt(isSetup ? 1 : 0);
		out.writeInt(downloaded ? 1 : 0);
		out.writeInt(downloadFailed ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
