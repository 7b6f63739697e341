// Stand-in for Play Billing's obfuscated BillingHelper (play_billing.o0_2): warning logs.
package com.google.android.gms.internal.play_billing

import android.util.Log

object o0_2 {
    @JvmStatic
    fun g(tag: String, message: String) {
        Log.w(tag, message)
    }
}
