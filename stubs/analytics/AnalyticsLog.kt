// Stand-in for Firebase Analytics' log (zzgo): one channel per level.
package analytics

class AnalyticsLog {
    @JvmField val info = LogChannel()
    @JvmField val error = LogChannel()
    @JvmField val debug = LogChannel()
    @JvmField val verbose = LogChannel()
    @JvmField val warning = LogChannel()
}
