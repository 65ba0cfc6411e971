/*
 * Keeps injected collaborators behind one tagged instance. a(Context) runs its setup only until
 * the flag f is set, and a(String) passes a message on.
 */
package com.amazon.device.ads;

import android.content.Context;

class z {
    private final cv a;

    private final ec b;

    private final cx e;

    private final cw d;

    private final dh c;

    /**
     * Set only after the setup steps in a(Context) finish, so if one of them throws, f stays false
     * and a later call runs the setup again.
     */
    private volatile boolean f = false;

    public z(final String tag) {
        this(tag, cv.a(), ec.a(), new cx(), new dh());
    }

    z(final String tag, final cv settings, final ec clientInfo, final cx factory,
            final dh store) {
        this.a = settings;
        this.b = clientInfo;

        this.e = factory;
        this.d = this.e.a(tag);

        this.c = store;
    }

    public void a(final Context context) {
        if (!f) {
            this.a.a(context);
            a.c().a(new ei());
            f = true;
        }
    }

    public void a(final String logMessage) {
        a.d().a(logMessage);
    }
}
