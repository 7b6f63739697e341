// Stand-in for WorkManager's ForegroundInfo (androidx.work): the notification a foreground worker shows.
package work

import android.app.Notification

class ForegroundDetails(val notificationId: Int, val notification: Notification?)
