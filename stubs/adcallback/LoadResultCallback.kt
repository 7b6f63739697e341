// Stand-in for Google Mobile Ads' AdLoadCallback (com.google.android.gms.ads): told when a load fails.
package adcallback

fun interface LoadResultCallback {
    fun onAdFailedToLoad(code: Int)
}
