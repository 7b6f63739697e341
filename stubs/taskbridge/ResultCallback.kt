// Stand-in for FlutterFire's Pigeon Result (firebase_core): a call's value or error
package taskbridge

interface ResultCallback {
    fun success(result: Any?)

    fun onError(error: Exception?)
}
