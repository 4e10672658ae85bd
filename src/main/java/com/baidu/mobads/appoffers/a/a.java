/*
 * Holds two fixed Object constants and one mutable static int that starts at 5.
 */
package com.baidu.mobads.appoffers.a;

/*
 * 广告常量
 */
public final class a {
	public static final Object a = "androidwall";
	public static final Object b = "1.2";
	public static int c = 5;

}
