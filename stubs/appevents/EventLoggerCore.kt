// Stand-in for the Facebook SDK's AppEventsLoggerImpl (com.facebook.appevents): queues logged event names.
package appevents

import android.content.Context
import android.os.Bundle

class EventLoggerCore(context: Context, val applicationId: String?) {
    val loggedEvents = ArrayList<String?>()

    fun logEvent(bundle: Bundle?, eventName: String?) {
        loggedEvents.add(eventName)
    }
}
