// Stand-in for Firebase Analytics' stored settings (zzha): consent, session state and the preferences file.
package analytics

import android.content.SharedPreferences
import prefstore.LongPreference

class AnalyticsPrefs {
    val consent = ConsentState()
    @JvmField val sessionIdPref = LongPreference()
    @JvmField var lastActive = 0L
    var sharedPreferences: SharedPreferences? = null

    // a session ends after half an hour without activity
    fun isSessionExpired(now: Long) = now - lastActive > 30 * 60 * 1000L

    fun verifyWorkerThread() = Unit
}
