// Stand-in for Google Mobile Ads' ad view controller (zzea): keeps the request it loads.
package adview

class AdController {
    @JvmField var loaded: Any? = null

    fun loadAd(request: Any?) {
        loaded = request
    }
}
