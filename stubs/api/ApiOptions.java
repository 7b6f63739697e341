// Stand-in for Play services' Api.ApiOptions (com.google.android.gms.common.api): options of a service client.
package api;

public interface ApiOptions {
}
