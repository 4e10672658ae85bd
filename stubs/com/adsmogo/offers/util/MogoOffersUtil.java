// Stand-in for the AdsMogo offer-wall SDK's constants: the log tag.
package com.adsmogo.offers.util;

public class MogoOffersUtil {
	public static final String ADSMOGO = "AdsMogo";
}
