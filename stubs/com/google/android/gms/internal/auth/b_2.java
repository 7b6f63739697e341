// Stand-in for Play services' ClearTokenRequest (internal.auth): c is the token to clear.
package com.google.android.gms.internal.auth;

public final class b_2 {
    public String c;
}
