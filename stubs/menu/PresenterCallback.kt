// Stand-in for AppCompat's MenuPresenter.Callback (androidx.appcompat.view.menu).
package menu

interface PresenterCallback {
    fun openMenu(menu: MenuModel): Boolean

    fun closeMenu(menu: MenuModel?, allMenusAreClosing: Boolean)
}
