// Stand-in for Google Mobile Ads' flag registry (obfuscated, com.google.android.gms.internal.ads): flag setup and a flag.
package com.google.android.gms.internal.ads

import android.content.Context

object E6_2 {
    @JvmField
    val K9 = c7_2(false)

    // Flags keep their defaults here: there is no flag service to load from.
    @JvmStatic
    fun a(context: Context) {}
}
