// Stand-in for the Facebook SDK's Utility.buildUri and ServerProtocol.getDialogAuthority (com.facebook.internal).
package sdkutil

import android.net.Uri
import android.os.Bundle

object UriTools {
    @JvmStatic
    fun buildUri(authority: String, path: String, params: Bundle): Uri {
        val builder = Uri.Builder().scheme("https").authority(authority).path(path)
        for (key in params.keySet()) {
            (params.get(key) as? String)?.let { builder.appendQueryParameter(key, it) }
        }
        return builder.build()
    }

    /**
     * Fixed; the SDK builds it from a configurable domain.
     */
    @JvmStatic
    fun dialogAuthority() = "m.facebook.com"
}
