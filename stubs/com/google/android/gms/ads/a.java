package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: the ad listener that h takes.
 */
public abstract class a {
}
