// Stand-in for Play services' GoogleAuthException (com.google.android.gms.auth): an auth failure.
package errors;

public class AuthException extends Exception {
}
