// Stand-in for AndroidX DialogFragment (androidx.fragment.app): its dialog and root view.
package fragments

import android.app.Dialog
import android.view.View

class DialogHostFragment(val dialog: Dialog?, private val rootView: View?, val showsDialog: Boolean = true) {
    fun requireRootView(): View = rootView ?: throw IllegalStateException("Fragment $this did not return a View")
}
