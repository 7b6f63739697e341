// Stand-in for an ads SDK's runtime singleton: its setup registry.
package adsruntime

import adtools.SetupRegistry

object AdsRuntime {
    @JvmField val setupRegistry = SetupRegistry()
}
