// Stand-in for Play services' memoized flags supplier (internal.auth): i() hands out the auth flags.
package com.google.android.gms.internal.auth;

public final class v0_2 {
    public static final v0_2 c = new v0_2();

    public Object i() {
        return x0_2.b;
    }
}
