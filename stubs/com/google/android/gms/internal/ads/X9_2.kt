// Stand-in for a Google Mobile Ads ad listener (obfuscated, com.google.android.gms.internal.ads), used as a type.
package com.google.android.gms.internal.ads

class X9_2
