// Stand-in for Google Mobile Ads' obfuscated executor type (ads.Vc).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface Vc extends Executor {
}
