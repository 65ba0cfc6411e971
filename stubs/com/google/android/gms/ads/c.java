package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Google Mobile Ads SDK: an ad request, built with c.a; its a() gives the test
 * devices it names.
 */
public final class c {
	private final Set<String> testDevices;

	private c(Set<String> testDevices) {
		this.testDevices = testDevices;
	}

	public Set<String> a() {
		return testDevices;
	}

	public static final class a {
		private final Set<String> testDevices = new HashSet<String>();

		public a b(String testDevice) {
			testDevices.add(testDevice);
			return this;
		}

		public c a() {
			// The built request shares the builder's set, so later b calls on the same builder
			// also change it.
			return new c(testDevices);
		}
	}
}
