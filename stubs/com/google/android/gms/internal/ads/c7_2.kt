// Stand-in for a Google Mobile Ads flag (obfuscated, com.google.android.gms.internal.ads): holds its value.
package com.google.android.gms.internal.ads

class c7_2(private val value: Any?) {
    fun s(): Any? = value

    companion object {
        @JvmField
        val j = c7_2(false)
    }
}
