// Stand-in for Play services' GoogleAuthUtilLight (com.google.android.gms.auth): runs token calls on the in-memory token service, no binding.
package googleauth;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import api.ApiCallException;

import com.google.android.gms.auth.TokenData;

import pending.PendingTask;

import java.io.IOException;
import java.util.Arrays;
import java.util.function.Function;

public final class AuthUtil {
    public static final String[] accountTypes = {"com.google", "com.google.work", "cn.google"};
    public static final ComponentName serviceComponent = new ComponentName("com.google.android.gms", "com.google.android.gms.auth.GetToken");
    public static final AuthLogger logger = new AuthLogger();
    public static TokenService service = new TokenService();

    public static void verifyContext(Context context) {
        // The in-memory token service is always installed.
    }

    public static boolean isClientSupported(Context context) {
        // The in-memory token service takes client calls too.
        return true;
    }

    public static void checkAccount(Account account) {
        if (!Arrays.asList(accountTypes).contains(account.type)) {
            throw new IllegalArgumentException("Account type not supported");
        }
    }

    public static Object awaitTask(PendingTask task, String what) throws ApiCallException, IOException {
        Exception e = task.getException();
        if (e instanceof ApiCallException) {
            throw (ApiCallException) e;
        }
        if (e != null) {
            throw new IOException("Unable to get a result for " + what, e);
        }
        return task.getResult();
    }

    public static Object callService(Context context, ComponentName component, Function<TokenService, Object> call) {
        return call.apply(service);
    }

    /**
     * A reply without an authtoken gives a TokenData holding null here, whereas Play services
     * reads the reply's error entry and throws.
     */
    public static TokenData toTokenData(Bundle reply) {
        return new TokenData(reply.getString("authtoken"));
    }
}
