// Stand-in for Play services' Preconditions (com.google.android.gms.common.internal): state and argument checks.
package checks;

import android.os.Looper;
import android.text.TextUtils;

public final class Checks {
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkNotMainThread(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns nothing here, while Play services' checkNotEmpty returns the checked string.
     */
    public static void checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }
}
