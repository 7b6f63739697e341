package login

import V2.a_2
import V2.k

/**
 * Result of login attempt.
 */
data class LoginResult(
    val accessToken: a_2,
    val authenticationToken: k?,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
