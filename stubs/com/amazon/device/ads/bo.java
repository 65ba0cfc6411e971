package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ad SDK: the ad listener that MainView.AdListener extends.
 */
public abstract class bo {
	public abstract void a(e ad);

	public abstract void a(e ad, m error);

	public abstract void b(e ad);

	public abstract void a(e ad, x properties);
}
