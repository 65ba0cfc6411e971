/*
 * Holds one shared z, created once under the tag "y", and forwards messages to it.
 */
package com.amazon.device.ads;

public class y {
    private static final String a = "y";
    private static final z b = new z(a);

    private y() { }

    static z a() {
        return b;
    }

    public static final void a(final String message) {
        b.a(message);
    }
}
