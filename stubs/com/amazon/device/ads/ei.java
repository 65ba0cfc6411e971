package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ad SDK: registration info handed to the settings.
 */
public class ei {
	public ei() {
	}
}
