// Stand-in for Play services' TaskApiCall.Builder (com.google.android.gms.common.api.internal): builds the call a service client runs.
package calls;

import features.ApiFeature;
import googleauth.TokenService;

import java.util.function.Function;

public final class ApiCallBuilder {
    public boolean autoResolve;
    public ApiFeature[] features;
    public Function<TokenService, Object> remoteCall;
    public int methodKey;

    public Function<TokenService, Object> build() {
        return remoteCall;
    }
}
