// Stand-in for AppCompat's CascadingMenuPopup (androidx.appcompat.view.menu): shown menus and the submenu hover handler.
package menu

import android.os.Handler
import android.os.Looper

class CascadingPopup {
    val hoverHandler = Handler(Looper.getMainLooper())
    val shownMenus = ArrayList<ShownMenuInfo>()
}
