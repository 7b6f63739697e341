// Stand-in for Play services' auth Features (com.google.android.gms.auth): the token feature a client call requires.
package googleauth;

import features.ApiFeature;

public final class AuthFeatures {
    public static final ApiFeature tokenFeature = new ApiFeature();
}
