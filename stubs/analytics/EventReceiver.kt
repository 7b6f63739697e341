// Stand-in for Firebase Crashlytics' AnalyticsEventReceiver (com.google.firebase.crashlytics.internal.analytics).
package analytics

import android.os.Bundle

interface EventReceiver {
    fun logAppEvent(bundle: Bundle?)
}
