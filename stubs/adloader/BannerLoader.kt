// Stand-in for Google Mobile Ads' banner ad loader (com.google.android.gms.ads.internal), used as a type.
package adloader

class BannerLoader
