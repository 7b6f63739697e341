// Stand-in for Flutter's MethodChannel.Result (io.flutter.plugin.common): the answer to one method call
package channels

interface MethodResult {
    fun success(result: Any?)

    fun error(code: String, message: String?, details: Any?)

    fun notImplemented()
}
