package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ad SDK: the shared client information.
 */
public class ec {
	private static final ec instance = new ec();

	public static ec a() {
		return instance;
	}
}
