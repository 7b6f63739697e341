// Stand-in for AppCompat's MenuPresenter.Callback (androidx.appcompat.view.menu).
package menu

interface PresenterCallback {
    fun openMenu(l: MenuModel): Boolean

    fun closeMenu(l: MenuModel?, z: Boolean)
}
