// Stand-in for Play Billing's obfuscated immutable list (play_billing.S_2): the empty list, no purchases.
package com.google.android.gms.internal.play_billing

object S_2 {
    @JvmField val f: List<Any> = emptyList()
}
