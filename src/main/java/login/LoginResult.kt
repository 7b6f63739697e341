package login

import dispatch.AccessToken as a_2
import dispatch.AuthToken as k

/**
 * Result of login attempt.
 */
data class LoginResult(
    val accessToken: a_2,
    val authenticationToken: k?,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
