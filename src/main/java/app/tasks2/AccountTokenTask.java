/*
 * Runs a blocking operation against Google account tokens for one account name, with mode choosing
 * between clearing a cached token (0) and fetching a token for the provider's scopes (any other
 * value). Both paths refuse to run on the main thread and build a Bundle naming the calling
 * package. They then try a Play services client call when a runtime check passes and the context
 * supports the client, and fall back to a direct service call after an ApiCallException. The
 * provider supplies only the context and scopes, and the task keeps no state between calls, so
 * each call() repeats the whole sequence.
 */
package app.tasks2;

import api.ApiCallException;
import api.ApiOptions;
import api.ApiOptionsHolder;
import api.ApiSettings;

import calls.ApiCallBuilder;

import checks.Checks;

import errors.AuthException;

import features.ApiFeature;

import googleauth.AuthFeatures;
import googleauth.AuthUtil;
import googleauth.TokenCall;

import pending.PendingTask;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.session.v_2;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.internal.ads.J6_2;
import com.google.android.gms.internal.auth.A0_2;
import com.google.android.gms.internal.auth.S_2;
import com.google.android.gms.internal.auth.m_2;
import com.google.android.gms.internal.auth.v0_2;
import com.google.android.gms.internal.auth.x0_2;
import com.google.common.base.Joiner;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class AccountTokenTask implements Callable {
    /**
     * Selects the branch in call(): 0 clears, and every other value retrieves.
     */
    public final int mode;
    /**
     * Its context is used in both branches; its scopes are read only when retrieving.
     */
    public final TokenProvider client;
    public final String accountName;

    public AccountTokenTask(TokenProvider client, String accountName, int mode) {
        this.mode = mode;
        this.client = client;
        this.accountName = accountName;
    }

    @Override
    public final Object call() throws AuthException, IOException {
        ApiFeature tokenFeature = AuthFeatures.tokenFeature;
        TokenProvider provider = this.client;
        String name = this.accountName;

        switch (this.mode) {
            case 0: {
                Context context = provider.context;
                // Throws before any service work if called on the main thread, because the waits
                // below block the calling thread.
                Checks.checkNotMainThread("Calling this from your main thread can lead to deadlock");
                AuthUtil.verifyContext(context);
                Bundle bundle = new Bundle();
                String packageName = context.getApplicationInfo().packageName;
                bundle.putString("clientPackageName", packageName);
                // The bundle is new, so this test always passes and androidPackageName gets the
                // same package name as clientPackageName.
                if (!bundle.containsKey("androidPackageName")) {
                    bundle.putString("androidPackageName", packageName);
                }
                m_2.d(context);
                Objects.requireNonNull((x0_2) v0_2.c.i());
                // The client path runs only when both checks pass; otherwise control goes straight
                // to the direct call after this block.
                if (((Boolean) x0_2.b.b()) && AuthUtil.isClientSupported(context)) {
                    ApiOptions apiOptions = ApiOptionsHolder.none;
                    ApiSettings settings = ApiSettings.DEFAULT;
                    J6_2 clientKey = com.google.android.gms.internal.auth.a_2.l;
                    com.google.android.gms.internal.auth.a_2 serviceClient = new com.google.android.gms.internal.auth.a_2(context, null, clientKey, apiOptions, settings);
                    com.google.android.gms.internal.auth.b_2 clearRequest = new com.google.android.gms.internal.auth.b_2();
                    clearRequest.c = name;
                    ApiCallBuilder builder = new ApiCallBuilder();
                    builder.autoResolve = true;
                    builder.features = new ApiFeature[] {tokenFeature};
                    builder.remoteCall = new S_2(serviceClient, clearRequest);
                    builder.methodKey = 1513;
                    PendingTask task = serviceClient.c(1, builder.build());
                    try {
                        // On success the method returns null at once. An ApiCallException is
                        // logged and control drops to the fallback below; any other exception
                        // propagates out of call().
                        AuthUtil.awaitTask(task, "clear token");
                        return null;
                    } catch (ApiCallException e) {
                        Object[] logArgs = {"clear token", Log.getStackTraceString(e)};
                        AuthUtil.logger.w("%s failed via GoogleAuthServiceClient, falling back to previous approach:\n%s", logArgs);
                    }
                }
                // The fallback reuses the same bundle, so the package keys set above reach this
                // call as well.
                TokenCall clearCall = new TokenCall(name, 0, bundle);
                AuthUtil.callService(context, AuthUtil.serviceComponent, clearCall);
                // Clearing yields no value, so mode 0 returns null whichever path ran.
                return null;
            }
            default: {
                Account account = new Account(name, "com.google");
                Joiner joiner = Joiner.on(' ');
                // Scopes are joined with single spaces after the oauth2: prefix, so scopes [a, b]
                // give "oauth2:a b"; an empty scope list leaves only the prefix.
                String scope = "oauth2:" + joiner.join(provider.scopes);
                Bundle extras = new Bundle();
                AuthUtil.checkAccount(account);
                Checks.checkNotMainThread("Calling this from your main thread can lead to deadlock");
                Checks.checkNotEmpty(scope, "Scope cannot be empty or null.");
                AuthUtil.checkAccount(account);
                Context context = provider.context;
                AuthUtil.verifyContext(context);
                // Copies the empty extras, so the keys added next go only into this request
                // bundle.
                Bundle requestExtras = new Bundle(extras);
                String packageName = context.getApplicationInfo().packageName;
                requestExtras.putString("clientPackageName", packageName);
                // isEmpty also replaces an empty-string value, unlike the containsKey test in mode
                // 0; with a fresh bundle the key is always set.
                if (TextUtils.isEmpty(requestExtras.getString("androidPackageName"))) {
                    requestExtras.putString("androidPackageName", packageName);
                }
                // Records when the service connection attempt starts; elapsedRealtime counts from
                // boot, so changes to the wall clock do not affect it.
                requestExtras.putLong("service_connection_start_time_millis", SystemClock.elapsedRealtime());
                m_2.d(context);
                Objects.requireNonNull((x0_2) v0_2.c.i());
                TokenData tokenData;
                // Try the service client first; on failure fall back to the direct service call.
                retrieval:
                {
                    // Inside the labeled block, break retrieval skips the fallback once tokenData
                    // has been set from the client result.
                    if (((Boolean) x0_2.b.b()) && AuthUtil.isClientSupported(context)) {
                        ApiOptions apiOptions = ApiOptionsHolder.none;
                        ApiSettings settings = ApiSettings.DEFAULT;
                        J6_2 clientKey = com.google.android.gms.internal.auth.a_2.l;
                        com.google.android.gms.internal.auth.a_2 serviceClient = new com.google.android.gms.internal.auth.a_2(context, null, clientKey, apiOptions, settings);
                        Checks.checkNotEmpty(scope, "Scope cannot be null!");
                        ApiCallBuilder builder = new ApiCallBuilder();
                        builder.autoResolve = true;
                        builder.features = new ApiFeature[] {tokenFeature};
                        builder.remoteCall = new A0_2(serviceClient, account, scope, requestExtras);
                        builder.methodKey = 1512;
                        PendingTask task = serviceClient.c(1, builder.build());
                        try {
                            Bundle result = (Bundle) AuthUtil.awaitTask(task, "token retrieval");
                            // A null Bundle does not count as a client failure: the IOException
                            // escapes call() instead of reaching the fallback, since only
                            // ApiCallException is caught.
                            if (result == null) {
                                AuthUtil.logger.w("Service call returned null.", new Object[0]);
                                throw new IOException("Service unavailable.");
                            }
                            tokenData = AuthUtil.toTokenData(result);
                            break retrieval;
                        } catch (ApiCallException e) {
                            Object[] logArgs = {"token retrieval", Log.getStackTraceString(e)};
                            AuthUtil.logger.w("%s failed via GoogleAuthServiceClient, falling back to previous approach:\n%s", logArgs);
                        }
                    }
                    // Reached when the client path is off or unsupported, or after it threw
                    // ApiCallException; it sends the same account, scope and extras.
                    v_2 tokenCall = new v_2(account, scope, requestExtras, 15);
                    tokenData = (TokenData) AuthUtil.callService(context, AuthUtil.serviceComponent, tokenCall);
                }
                // Returns field c of the TokenData from whichever path ran.
                return tokenData.c;
            }
        }
    }
}
