// Stand-in for the Facebook SDK's AuthenticationTokenCache (com.facebook): DispatchHolder(kind) opens its preferences.
package auth

import dispatch.DispatchHolder

class AuthTokenCache(kind: Int) : DispatchHolder(kind) {
    val sharedPreferences: Any?
        get() = target
}
