// Stand-in for Flutter's MethodChannel.MethodCallHandler (io.flutter.plugin.common): takes a channel's method calls
package channels

interface MethodCallHandler {
    fun onMethodCall(call: MethodCall, result: MethodResult)
}
