// Stand-in for Play Billing's obfuscated shared instance holder (play_billing.B_2).
package com.google.android.gms.internal.play_billing

object B_2 {
    @JvmField val c = y_2()
}
