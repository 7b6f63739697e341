// Stand-in for Play services' Api.ApiOptions.NO_OPTIONS (com.google.android.gms.common.api).
package api;

public final class ApiOptionsHolder {
    public static final ApiOptions none = new ApiOptions() {};
}
