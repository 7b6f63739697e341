// Stand-in for Play services' TaskImpl (com.google.android.gms.tasks): a task completed once with a result, a failure or cancellation.
package taskcore

import com.google.android.gms.tasks.Task

class SettableTask : Task<Any?>() {
    @JvmField var canceled = false
    private var complete = false
    private var value: Any? = null
    private var failure: Exception? = null

    @Synchronized
    fun setResult(result: Any?) {
        finish()
        value = result
    }

    @Synchronized
    fun setException(exception: Exception) {
        finish()
        failure = exception
    }

    @Synchronized
    fun setCanceled() {
        finish()
        canceled = true
    }

    /**
     * Unlike Play services, completing notifies no listeners.
     */
    private fun finish() {
        check(!complete) { "Task is already complete" }
        complete = true
    }

    @Synchronized
    override fun getResult(): Any? {
        check(complete) { "Task is not yet complete" }
        // Throws IllegalStateException; Play services throws CancellationException here.
        check(!canceled) { "Task is already canceled." }
        failure?.let { throw ContinuationFailure(it) }
        return value
    }

    @Synchronized
    override fun isSuccessful() = complete && !canceled && failure == null

    @Synchronized
    override fun getException() = failure
}
