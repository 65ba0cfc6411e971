package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ad SDK: makes a logger for a tag.
 */
public class cx {
	public cx() {
	}

	public cw a(String tag) {
		return new cw(tag);
	}
}
