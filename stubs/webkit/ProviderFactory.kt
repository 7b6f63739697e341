// Stand-in for AndroidX WebKit's WebViewProviderFactory (androidx.webkit.internal).
package webkit

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

interface ProviderFactory {
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface?

    fun getFeatures(): Array<String>?
}
