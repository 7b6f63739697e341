// Stand-in for an R8-merged builder (here datatransport's ClientMetrics.Builder): window c, log-source metrics d, global metrics e, app namespace f
package com.google.android.gms.internal.ads;

import java.util.List;

public class jc {
    public final int a;
    public final boolean b;
    public Object c;
    public List<Object> d;
    public Object e;
    public String f;

    public jc(int a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
