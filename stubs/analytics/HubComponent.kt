// Stand-in for Firebase Analytics' measurement components (com.google.android.gms.measurement.internal): a part bound to its hub.
package analytics

open class HubComponent(@JvmField val hub: AnalyticsHub)
