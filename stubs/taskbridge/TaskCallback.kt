// Stand-in for FlutterFire's Pigeon VoidResult (firebase_core): a call's outcome without a value
package taskbridge

interface TaskCallback {
    fun onSuccess()

    fun onError(error: Exception?)
}
