package com.amazon.device.ads;

import android.content.Context;

/**
 * Stand-in for the Amazon ad SDK: the shared registration settings (context, app key,
 * registration info) that z sets up; c() and d() give the parts z calls, here the settings
 * themselves.
 */
public class cv {
	private static final cv instance = new cv();
	private Context context;
	private String appKey;
	private ei info;

	public static cv a() {
		return instance;
	}

	public void a(Context context) {
		this.context = context.getApplicationContext();
	}

	public cv c() {
		return this;
	}

	public cv d() {
		return this;
	}

	public void a(ei info) {
		this.info = info;
	}

	public void a(String appKey) {
		this.appKey = appKey;
	}
}
