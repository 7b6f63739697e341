// Stand-in for Play services' TokenData (com.google.android.gms.auth): c is the access token.
package com.google.android.gms.auth;

public final class TokenData {
    public final String c;

    public TokenData(String token) {
        this.c = token;
    }
}
