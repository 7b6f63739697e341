// Stand-in for Google Mobile Ads' BaseAdView (com.google.android.gms.ads): a view with its ad controller.
package adview

import android.content.Context
import android.view.ViewGroup

open class AdViewBase(context: Context) : ViewGroup(context) {
    @JvmField val controller = AdController()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit
}
