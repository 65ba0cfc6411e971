package com.google.android.gms.ads.reward;

/**
 * Stand-in for the Google Mobile Ads SDK: a rewarded-ad listener type.
 */
public interface b {
}
