// Stand-in for Google Mobile Ads' obfuscated crash reporter (ads.Za_2): keeps the reported errors by place.
package com.google.android.gms.internal.ads

import android.content.Context

class Za_2 {
    @JvmField val reports = HashMap<String, Throwable>()

    fun c(place: String, error: Throwable) {
        reports[place] = error
    }

    companion object {
        private val reporter = Za_2()

        @JvmStatic
        fun f(context: Context?) = reporter
    }
}
