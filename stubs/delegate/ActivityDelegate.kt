// Stand-in for AppCompat's AppCompatDelegateImpl (androidx.appcompat.app): the window and closing the action menu.
package delegate

import android.view.Window
import menu.MenuModel

class ActivityDelegate(val window: Window) {
    // 108 is the support action bar feature id.
    fun closeActionMenu(menu: MenuModel?) {
        if (menu != null) window.callback?.onPanelClosed(108, menu)
    }
}
