// Stand-in for the Facebook SDK's Utility (com.facebook.internal): cookie clearing and null-safe equality.
package util

import android.content.Context
import android.webkit.CookieManager

object AuthTokenUtility {
    @JvmStatic
    fun clearCache(context: Context) = CookieManager.getInstance().removeAllCookies(null)

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b
}
