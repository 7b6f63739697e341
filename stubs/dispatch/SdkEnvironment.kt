// Stand-in for the Facebook SDK's FacebookSdk (com.facebook): the running application's context.
package dispatch

import android.app.ActivityThread
import android.content.Context

object SdkEnvironment {
    @JvmStatic
    fun getApplicationContext(): Context = ActivityThread.currentApplication()

    // The Graph API version the dialogs address.
    @JvmStatic
    fun getApiVersion(): String = "v21.0"
}
