// Stand-in for AppCompat's MenuBuilder (androidx.appcompat.view.menu): a menu, backed by a platform menu.
package menu

import android.view.Menu

class MenuModel(menu: Menu) : Menu by menu
