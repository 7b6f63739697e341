// Stand-in for AppCompat's MenuItemImpl (androidx.appcompat.view.menu), used as a type.
package menu

class MenuEntry
