// Stand-in for AndroidX core's font callback: takes a loaded typeface.
package typeface;

import android.graphics.Typeface;

public interface TypefaceReceiver {
    void onTypeface(Typeface typeface);
}
