package com.amazon.device.ads;

import android.util.Log;

/**
 * Stand-in for the Amazon ad SDK: a logger for one tag.
 */
public class cw {
	private final String tag;

	cw(String tag) {
		this.tag = tag;
	}

	public void d(String format, Object... args) {
		Log.d(tag, String.format(format, args));
	}
}
