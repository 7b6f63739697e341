// Stand-in for the Facebook SDK's AuthenticationTokenManager (com.facebook): holds the current token, its cache and broadcaster.
package com.facebook

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import auth.AuthTokenCache
import broadcast.LocalBroadcastManager
import dispatch.AuthToken

class AuthenticationTokenManager(
    val localBroadcastManager: LocalBroadcastManager,
    val tokenCache: AuthTokenCache,
) {
    var currentToken: AuthToken? = null

    class CurrentAuthenticationTokenChangedBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = Unit
    }

    companion object {
        @JvmStatic
        var instance: AuthenticationTokenManager? = null
        @JvmField
        val lock = Any()
    }
}
