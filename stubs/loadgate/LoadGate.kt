// Stand-in for ExoPlayer's SntpClient state (com.google.android.exoplayer2.util): whether the time sync is initialized.
package loadgate

object LoadGate {
    @JvmField
    val lock = Any()

    @Volatile
    @JvmStatic
    var open = false
}
