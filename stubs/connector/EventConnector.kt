// Stand-in for Firebase's AnalyticsConnector (com.google.firebase.analytics.connector): logs an event.
package connector

import android.os.Bundle

fun interface EventConnector {
    fun logEvent(origin: String, name: String, params: Bundle?)
}
