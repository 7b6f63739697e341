// Stand-in for Play services' Logger (com.google.android.gms.common.logging): formatted warnings to logcat.
package googleauth;

import android.util.Log;

public final class AuthLogger {
    public void w(String format, Object... args) {
        Log.w("GoogleAuthUtil", String.format(format, args));
    }
}
