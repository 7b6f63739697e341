// Stand-in for the Facebook SDK's FacebookSdk.getApplicationContext (com.facebook), served by dispatch.SdkEnvironment.
package auth

import android.content.Context
import dispatch.SdkEnvironment

object AppContextHolder {
    @JvmStatic
    fun get(): Context = SdkEnvironment.getApplicationContext()
}
