// Stand-in for Play services' continuation completion listener (com.google.android.gms.tasks): a continuation and the task it completes.
package taskcore

class ContinuationEntry(@JvmField val continuation: Continuation, @JvmField val resultTask: SettableTask)
