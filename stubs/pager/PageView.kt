// Stand-in for AndroidX ViewPager2 (androidx.viewpager2.widget): the current page and whether input may page.
package pager

import android.content.Context
import android.view.View

class PageView(context: Context) : View(context) {
    var currentItem = 0
    var userInputEnabled = true

    fun scrollTo(item: Int, smooth: Boolean) {
        currentItem = item
    }
}
