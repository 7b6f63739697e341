// Stand-in for Play services' clear-token remote call (internal.auth): clears the request's token on the service.
package com.google.android.gms.internal.auth;

import googleauth.TokenService;

import java.util.function.Function;

public final class S_2 implements Function<TokenService, Object> {
    private final b_2 request;

    public S_2(a_2 client, b_2 request) {
        this.request = request;
    }

    @Override
    public Object apply(TokenService service) {
        service.clearToken(request.c);
        return null;
    }
}
