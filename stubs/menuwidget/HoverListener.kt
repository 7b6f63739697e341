// Stand-in for AppCompat's MenuItemHoverListener (androidx.appcompat.widget).
package menuwidget

import menu.MenuEntry
import menu.MenuModel

interface HoverListener {
    fun cancelPending(l: MenuModel?, n: MenuEntry?)

    fun schedulePending(l: MenuModel?, n: MenuEntry?)
}
