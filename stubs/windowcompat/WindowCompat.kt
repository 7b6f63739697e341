// Stand-in for AndroidX WindowCompat (androidx.core): the API 30+ path of setDecorFitsSystemWindows.
package windowcompat

import android.view.Window

object WindowCompat {
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    }
}
