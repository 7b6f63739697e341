// Stand-in for the Facebook SDK's GraphRequest (com.facebook): keeps the request it is built with (no network).
package auth

import android.os.Bundle
import dispatch.AccessToken
import util.RequestCallback

class ApiRequest(
    val accessToken: AccessToken?,
    val graphPath: String,
    val parameters: Bundle,
    val httpMethod: HttpMethod,
    val callback: RequestCallback?,
)
