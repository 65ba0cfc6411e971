/*
 * Seven consecutive int constants, s1 to s7, whose range begins just past the highest value in
 * com.google.android.gms.a.a.b.
 */
package com.google.android.gms.ads.d;

public final class a {

  public static final class a_2 {

    public static final int s1 = 2131296275;
    public static final int s2 = 2131296276;
    public static final int s3 = 2131296277;
    public static final int s4 = 2131296278;
    public static final int s5 = 2131296279;
    public static final int s6 = 2131296280;
    public static final int s7 = 2131296281;
  }
}
