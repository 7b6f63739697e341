// Stand-in for Play services' clear-token service call (GoogleAuthUtilLight): clears a token on the token service.
package googleauth;

import android.os.Bundle;

import java.util.function.Function;

public final class TokenCall implements Function<TokenService, Object> {
    private final String token;

    public TokenCall(String token, int kind, Bundle extras) {
        this.token = token;
    }

    @Override
    public Object apply(TokenService service) {
        service.clearToken(token);
        return null;
    }
}
