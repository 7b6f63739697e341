// Stand-in for AndroidX Biometric's FingerprintDialogFragment (androidx.biometric): help text and its reset.
package prompt

import android.os.Handler
import android.os.Looper
import android.widget.TextView

class HelpDialogFragment(val helpView: TextView?) {
    val handler = Handler(Looper.getMainLooper())
    val resetTask = Runnable { helpView?.text = "Touch the fingerprint sensor" }
}
