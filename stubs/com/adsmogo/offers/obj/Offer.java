// Stand-in for the AdsMogo offer-wall SDK's offer configuration: the platform type and its key.
package com.adsmogo.offers.obj;

public class Offer {
	public int type;
	public String key;
}
