package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: a listener type that h also registers.
 */
public interface aoj {
}
