package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads SDK: the banner view. It loads nothing; it keeps what it is
 * told.
 */
public class e extends View {
	d size;
	String adUnitId;
	c request;
	boolean paused, destroyed;

	public e(Context context) {
		super(context);
	}

	public void setAdSize(d size) {
		this.size = size;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void a(c request) {
		this.request = request;
	}

	public void a() {
		paused = false;
	}

	public void b() {
		paused = true;
	}

	public void c() {
		destroyed = true;
	}
}
