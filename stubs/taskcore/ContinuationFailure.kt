// Stand-in for Play services' RuntimeExecutionException (com.google.android.gms.tasks): a task failure rethrown by getResult.
package taskcore

class ContinuationFailure(cause: Throwable) : RuntimeException(cause)
