// Stand-in for a Google Mobile Ads ad loader (obfuscated, com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads

import adcallback.LoadResultCallback
import android.content.Context

class Wa_2(context: Context, format: Int, request: Any?) {
    // No ad server is reachable from the stand-in, so every load ends with no fill (error code 3).
    fun P(callback: LoadResultCallback) = callback.onAdFailedToLoad(3)
}
