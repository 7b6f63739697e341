// Stand-in for Play Billing's obfuscated type (play_billing.y_2), used only as a type.
package com.google.android.gms.internal.play_billing

class y_2
