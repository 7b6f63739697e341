// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads): its request payload.
package adview

class AdRequestData(@JvmField val payload: Any?)
