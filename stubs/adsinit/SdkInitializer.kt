// Stand-in for Google Mobile Ads' SDK initializer: keeps the context it is initialized with.
package adsinit

import android.content.Context

class SdkInitializer {
    @JvmField val lock = Any()
    @JvmField var context: Context? = null

    fun initialize(context: Context) {
        if (this.context == null) this.context = context
    }
}
