// Stand-in for Play services' ApiException (com.google.android.gms.common.api): a failed call through a service client.
package api;

public class ApiCallException extends Exception {
    public ApiCallException(String message) {
        super(message);
    }
}
