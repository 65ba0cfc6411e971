package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: a banner size.
 */
public final class d {
	/**
	 * This size carries no width or height, unlike the SDK's banner sizes, which always have both.
	 */
	public static final d g = new d();
}
