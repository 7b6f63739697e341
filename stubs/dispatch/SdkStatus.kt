// Stand-in for the Facebook SDK's FacebookSdk init state (com.facebook): set once the SDK is fully initialized.
package dispatch

object SdkStatus {
    @Volatile
    private var fullyInitialized = false

    @JvmStatic
    fun fullyInitialize() {
        fullyInitialized = true
    }

    @JvmStatic
    fun isFullyInitialized() = fullyInitialized
}
