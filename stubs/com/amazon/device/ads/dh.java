package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ad SDK: the registration store.
 */
public class dh {
	public dh() {
	}
}
