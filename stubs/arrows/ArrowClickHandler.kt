// Stand-in for a carousel's arrow click handler: pages back from an arrow.
package arrows

import android.view.View

interface ArrowClickHandler {
    fun selectPreviousPage(arrowView: View)
}
