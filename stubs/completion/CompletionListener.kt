// Stand-in for Play services' OnCompleteListener (com.google.android.gms.tasks): told when a task completes
package completion

import com.google.android.gms.tasks.Task

interface CompletionListener {
    fun onComplete(task: Task<*>)
}
