/*
 * Raw Parcelable.Creator that rebuilds each AppOffer through its Parcel constructor and allocates
 * AppOffer arrays when a parcelled list is read.
 */
package com.obnovex.appoffer;

import android.os.Parcel;
import android.os.Parcelable;

class OfferParcelCreator implements  Parcelable.Creator{

	public AppOffer readOffer(Parcel in) {
		return new AppOffer(in) ;
	}

	public AppOffer[] newOfferArray(int size) {
		return new AppOffer[size] ;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		
		return readOffer(source);
	}

	@Override
	public Object[] newArray(int size) {
		
		return newOfferArray(size);
	}

}
