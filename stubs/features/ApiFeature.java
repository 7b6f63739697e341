// Stand-in for Play services' Feature (com.google.android.gms.common): an API feature a call requires.
package features;

public final class ApiFeature {
}
