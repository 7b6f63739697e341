// Stand-in for an R8-merged request class: datatransport's HTTP request (c URL, d payload, e API key) and Google-auth's token service call (c account, d scope, e extras)
package android.support.v4.media.session

import android.accounts.Account
import googleauth.TokenService
import java.util.function.Function

class v_2(@JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?, @JvmField val kind: Int) : Function<TokenService, Any?> {
    // The token service call: c account, d scope.
    override fun apply(service: TokenService): Any? = service.getToken(c as Account, d as String)
}
