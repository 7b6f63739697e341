// Stand-in for Google Mobile Ads' executors (obfuscated, com.google.android.gms.internal.ads): the background executor.
package com.google.android.gms.internal.ads

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object Kc {
    @JvmField
    val b: Executor = Executors.newCachedThreadPool()
}
