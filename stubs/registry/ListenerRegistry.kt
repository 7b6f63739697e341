// Stand-in for Google Mobile Ads' listener registry (com.google.android.gms.ads.internal): keeps registered listeners.
package registry

import listeners.HolderListener

class ListenerRegistry {
    val listeners = ArrayList<HolderListener>()

    fun register(listener: HolderListener) {
        listeners.add(listener)
    }
}
