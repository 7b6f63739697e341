// Stand-in for kotlinx.coroutines' LimitedDispatcher: its task queue and the dispatcher its workers run on.
package dispatch

import java.util.concurrent.ConcurrentLinkedQueue
import scheduler.Dispatcher

class LimitedQueue(@JvmField val dispatcher: Dispatcher) {
    @JvmField val queue = ConcurrentLinkedQueue<Runnable>()

    fun pollTask(): Runnable? = queue.poll()
}
