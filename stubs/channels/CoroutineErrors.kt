// Stand-in for kotlinx.coroutines' handleCoroutineException: hands the error to the thread's uncaught-exception handler.
package channels

object CoroutineErrors {
    @JvmStatic
    fun handleException(context: Any, error: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
    }
}
