package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.a;
import com.google.android.gms.ads.reward.b;
import com.google.android.gms.ads.reward.c;

import java.util.ArrayList;
import java.util.Set;

/**
 * Stand-in for the Google Mobile Ads SDK: the interstitial behind h. Nothing is ever loaded, so
 * b() shows nothing and no listener is called; the settings it is told stand in its Bundle.
 */
public class arf {
	private final Bundle state = new Bundle();

	public arf(Context context) {
	}

	public Bundle a() {
		return state;
	}

	public void b() {
	}

	/**
	 * Listeners passed here are dropped, unlike the SDK, which keeps them for its ad events.
	 */
	public void a(a listener) {
	}

	public void a(aoj listener) {
	}

	public void a(Set<String> testDevices) {
		state.putStringArrayList("testDevices", new ArrayList<String>(testDevices));
	}

	public void a(b listener) {
	}

	public void a(c listener) {
	}

	public void a(String adUnitId) {
		state.putString("adUnitId", adUnitId);
	}

	public void a(boolean immersive) {
		state.putBoolean("immersive", immersive);
	}

	public void b(boolean value) {
		state.putBoolean("b", value);
	}
}
