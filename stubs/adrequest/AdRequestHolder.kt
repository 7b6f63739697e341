// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads): wraps the request data.
package adrequest

class AdRequestHolder(val request: Any?)
