// Stand-in for Play services' get-token remote call (internal.auth): asks the service for the token reply Bundle.
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;

import googleauth.TokenService;

import java.util.function.Function;

public final class A0_2 implements Function<TokenService, Object> {
    private final Account account;
    private final String scope;

    public A0_2(a_2 client, Account account, String scope, Bundle extras) {
        this.account = account;
        this.scope = scope;
    }

    @Override
    public Object apply(TokenService service) {
        return service.getTokenReply(account, scope);
    }
}
