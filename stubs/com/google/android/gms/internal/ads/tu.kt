// Stand-in for Google Mobile Ads' obfuscated holder of a plugin result (ads.tu).
package com.google.android.gms.internal.ads

class tu {
    @JvmField var d: Any? = null
}
