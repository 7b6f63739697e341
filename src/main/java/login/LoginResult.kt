package login

import dispatch.AccessToken
import dispatch.AuthToken

/**
 * Result of login attempt.
 */
data class LoginResult(
    val accessToken: AccessToken,
    val authenticationToken: AuthToken?,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
