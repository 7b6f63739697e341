// Stand-in for Play services' auth Phenotype flag (internal.auth): b says whether to use the service client (on unless set off).
package com.google.android.gms.internal.auth;

public final class x0_2 {
    public static final x0_2 b = new x0_2();
    public volatile boolean on = true;

    public Object b() {
        return on;
    }
}
