// Stand-in for Play services' GetToken service (com.google.android.gms.auth): issues OAuth tokens in memory, no network.
package googleauth;

import android.accounts.Account;
import android.os.Bundle;

import com.google.android.gms.auth.TokenData;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TokenService {
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public TokenData getToken(Account account, String scope) {
        return new TokenData(tokens.computeIfAbsent(account.name + "\n" + scope, k -> UUID.randomUUID().toString()));
    }

    // The service client's reply: a Bundle holding the token.
    public Bundle getTokenReply(Account account, String scope) {
        Bundle reply = new Bundle();
        reply.putString("authtoken", getToken(account, scope).c);
        return reply;
    }

    public void clearToken(String token) {
        tokens.values().remove(token);
    }
}
