// Stand-in for the Chromium BoundaryInterfaceReflectionUtil (org.chromium.support_lib_boundary.util).
package boundary

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object BoundaryCasts {
    // Wraps the handler in a proxy implementing the support-library interface.
    @JvmStatic
    fun <T> castToSupportClass(clazz: Class<T>, handler: InvocationHandler?): T? =
        handler?.let { clazz.cast(Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz), it)) }
}
