// Stand-in for a Google Mobile Ads banner-loader provider (obfuscated, com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads

import adloader.BannerLoader

interface iu {
    fun i_5(): BannerLoader
}
