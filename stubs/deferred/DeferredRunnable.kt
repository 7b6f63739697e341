// Stand-in for AppCompat's CascadingMenuPopup submenu hover task (androidx.appcompat.view.menu).
package deferred

import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenuInfo

class DeferredRunnable(
    owner: Any?,
    private val nextInfo: ShownMenuInfo?,
    item: MenuEntry?,
    menu: MenuModel?,
    kind: Int,
) : Runnable {
    // Closes the submenu shown after the hovered menu.
    override fun run() {
        nextInfo?.menu?.close()
    }
}
