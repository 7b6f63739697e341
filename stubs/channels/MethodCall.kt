// Stand-in for Flutter's MethodCall (io.flutter.plugin.common): a method name and its arguments
package channels

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {
    /**
     * The argument under [key] of a map of arguments; null when there are none.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as Map<*, *>?)?.get(key) as T?
}
