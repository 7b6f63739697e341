// Stand-in for Google Mobile Ads' banner component graph (com.google.android.gms.ads.internal): makes banner loaders.
package bannerads

import adloader.BannerLoader
import java.util.function.Supplier

class AdComponentGraph(val adContext: Any?) {
    class Component(val bannerLoader: Supplier<BannerLoader>)

    fun createAdComponent(context: Any?, a: Any?, format: String, b: Any?, c: Any?) = Component { BannerLoader() }
}
