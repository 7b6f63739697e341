// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (androidx.appcompat.view.menu): a shown menu.
package menu

class ShownMenuInfo(val menu: MenuModel?)
