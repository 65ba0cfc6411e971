/*
 * Exposes a final facade whose methods all forward to one arf built from the given Context. b()
 * returns arf's Bundle.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.reward.b;
import com.google.android.gms.ads.reward.c;
import com.google.android.gms.common.internal.z;
import com.google.android.gms.internal.ads.aoj;
import com.google.android.gms.internal.ads.arf;

public final class h {
    private final arf a;

    public h(Context context) {
        a = new arf(context);
        z.a(context, "Context cannot be null");
    }

    public final void a() {
        a.b();
    }

    /**
     * The listener goes to arf once as given. If it also implements aoj, it is passed again
     * through the aoj overload, and a null listener is passed to that overload as well.
     */
    public final void a(a listener) {
        a.a(listener);

        if (listener != null && listener instanceof aoj) {
            a.a((aoj) listener);
        } else if (listener == null) {
            a.a((aoj) null);
        }
    }

    /**
     * adRequest is unwrapped with its a() before forwarding, so a null request throws
     * NullPointerException here.
     */
    public final void a(com.google.android.gms.ads.c adRequest) {
        a.a(adRequest.a());
    }

    public final void a(b listener) {
        a.a(listener);
    }

    public final void a(c listener) {
        a.a(listener);
    }

    public final void a(String adUnitId) {
        a.a(adUnitId);
    }

    public final void a(boolean enabled) {
        a.a(enabled);
    }

    public final Bundle b() {
        return a.a();
    }

    public final void b(boolean val) {
        a.b(val);
    }
}
