// Stand-in for AppCompat's MenuItemHoverListener (androidx.appcompat.widget).
package menuwidget

import menu.MenuEntry
import menu.MenuModel

interface HoverListener {
    fun cancelPending(menu: MenuModel?, item: MenuEntry?)

    fun schedulePending(menu: MenuModel?, item: MenuEntry?)
}
