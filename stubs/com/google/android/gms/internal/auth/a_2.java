// Stand-in for Play services' GoogleAuthServiceClient (internal.auth): runs a call on the in-memory token service and returns its task.
package com.google.android.gms.internal.auth;

import android.content.Context;

import api.ApiOptions;
import api.ApiSettings;

import com.google.android.gms.internal.ads.J6_2;

import googleauth.AuthUtil;
import googleauth.TokenService;

import pending.PendingTask;

import java.util.function.Function;

public final class a_2 {
    public static final J6_2 l = new J6_2();

    public a_2(Context context, Object activity, J6_2 api, ApiOptions options, ApiSettings settings) {
    }

    public PendingTask c(int kind, Function<TokenService, Object> call) {
        try {
            return new PendingTask(call.apply(AuthUtil.service), null);
        } catch (Exception e) {
            return new PendingTask(null, e);
        }
    }
}
