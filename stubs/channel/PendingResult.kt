// Stand-in for Flutter's MethodChannel.Result as the google_sign_in plugin answers (io.flutter.plugin.common).
package channel

interface PendingResult {
    fun success(result: Any?)

    fun error(code: String, message: String)
}
