// Stand-in for Play services' GoogleApi.Settings (com.google.android.gms.common.api): DEFAULT_SETTINGS.
package api;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
