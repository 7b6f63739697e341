// Stand-in for Guava's Futures.getDone (com.google.common.util.concurrent): the result of a future that is done.
package futureutil

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

object FutureResults {
    @JvmStatic
    @Throws(ExecutionException::class)
    fun getDone(future: Future<*>): Any? {
        check(future.isDone) { "Future was expected to be done: $future" }
        return future.get()
    }
}
