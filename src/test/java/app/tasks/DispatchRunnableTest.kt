/*
 * Covers the DispatchRunnable kinds that need no Android runtime: trigger URI futures, sequential
 * executor steps, the analytics event interceptor, service connection tasks, constraint tracking
 * workers, task continuations and listeners, method channel results, message sinks and a limited
 * queue worker. Each test builds its own targets and checks their state after run().
 */
package app.tasks

import analytics.*
import androidx.work.impl.workers.ConstraintTrackingWorker
import channelparts.Message
import channels.*
import com.google.android.gms.internal.ads.tu
import com.google.android.gms.internal.auth.i_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.Task
import completion.CompletionListener
import components.ServiceOwner
import dispatch.LimitedQueue
import java.util.concurrent.Callable
import org.junit.Assert.*
import org.junit.Test
import taskcore.*
import work.RetryResult
import workfuture.MutableFuture
import workutil.SequentialExecutor

class DispatchRunnableTest {
    private fun run(a: Any?, k: Int, b: Any?) = DispatchRunnable(a, k, b).run()
    /**
     * Each call builds a fresh i_2. The tests read its c, d, succeeded and failure fields.
     */
    private fun cb() = i_2('\u0000', 0)

    @Test fun triggerUri() {
        val hub = AnalyticsHub(); val ec = hub.eventController.apply { registeringTrigger = true }
        val ok = cb().apply { c = TriggerUri("u"); d = ec }
        run(CancellableFuture().apply { set(null) }, 0, ok)
        // Kind 0 on a future already set marks the callback as succeeded, clears
        // registeringTrigger, sets the backoff to 1, counts one registered trigger and logs the
        // URI.
        assertTrue(ok.succeeded && !ec.registeringTrigger && ec.triggerBackoff == 1 && ec.triggersRegistered == 1)
        assertEquals("Successfully registered trigger URI: u", hub.log.info.lines[0])
        val e = Exception(); val f = CancellableFuture().apply { setException(e) }; val bad = cb()
        run(f, 0, bad) // fast path
        // An exception already set on the future reaches the callback as its failure.
        assertSame(e, bad.failure)
        // toString wraps the callback's own text.
        assertEquals("DispatchRunnable{$bad}", DispatchRunnable(f, 0, bad).toString())
    }

    @Test fun sequentialStep() {
        val q = ArrayDeque<Runnable>(); val log = StringBuilder()
        val ex = SequentialExecutor { q.add(it) }
        ex.tasks.add(DispatchRunnable(ex, 1, Runnable { log.append('b') }))
        // Kind 1 runs its runnable and then submits the next queued task to the executor, so 'b'
        // runs only when the test drains the queue.
        run(ex, 1, Runnable { log.append('a') }) // then the next
        q.removeFirst().run()
        assertEquals("ab", "$log")
    }

    @Test fun eventInterceptor() {
        val s = AppMeasurementDynamiteService().apply { b = AnalyticsHub() }; val i = cb()
        DispatchRunnable(s, i).run()
        // The two-argument form installs the callback as the event interceptor, and installing a
        // different one afterwards throws IllegalStateException.
        assertSame(i, s.b.eventController.eventInterceptor)
        assertThrows(IllegalStateException::class.java) { DispatchRunnable(s, cb()).run() }
    }

    @Test fun serviceTasks() {
        val cl = AnalyticsHub().serviceClient.apply { service = MeasurementService { _, _, _, _ -> } }
        // Kind 8 with a null target leaves the client without a service.
        run(null, 8, ServiceConnector(cl))
        assertNull(cl.service)
        var ran = 0
        // The three-argument form with an owner and a runner runs the runnable exactly once.
        DispatchRunnable(ServiceOwner(), ServiceRunner(), Runnable { ran++ }).run()
        assertEquals(1, ran)
    }

    @Test fun constraintWorker() {
        val w = ConstraintTrackingWorker(); val inner = MutableFuture()
        // The inner future is set only after kind 10 has run, and the worker's j future still
        // reports its value. The worker built with i = true gets a RetryResult instead.
        run(inner, 10, w); inner.set("ok")
        assertEquals("ok", w.j.get())
        val r = ConstraintTrackingWorker().apply { i = true }
        run(inner, 10, r)
        assertTrue(r.j.get() is RetryResult)
    }

    @Test fun tasks() {
        fun task(v: Any?) = SettableTask().apply { if (v is Exception) setException(v) else setResult(v) }
        val out = SettableTask(); val failed = SettableTask(); val canceled = SettableTask(); val e = Exception()
        run(task(2), 12, ContinuationEntry({ it.result as Int + 1 }, out))
        run(task(e), 12, ContinuationEntry({ it.result }, failed)) // failure unwrapped
        run(SettableTask().apply { setCanceled() }, 12, ContinuationEntry({ 0 }, canceled))
        // Kind 12 continues a task: 2 becomes 3, a failed source's exception reaches the output
        // unwrapped, and a cancelled source cancels the output.
        assertTrue(out.result == 3 && failed.exception === e && canceled.canceled)
        val seen = ArrayList<Any?>()
        run(task("r"), 13, ListenerEntry(object : CompletionListener { override fun onComplete(task: Task<*>) { seen.add(task.result) } }))
        run(task("s"), 14, ListenerEntry(SuccessListener { seen.add(it) }))
        // Kinds 13 and 14 call the completion listener and the success listener with the task's
        // result.
        assertEquals(listOf("r", "s"), seen)
        // Kind 15 runs the callable and stores its value, 7, in the task.
        val t = SettableTask(); run(t, 15, Callable { 7 })
        assertEquals(7, t.result)
    }

    @Test fun resultAndSink() {
        val got = ArrayList<Any?>(); val m = hashMapOf("a" to 1); val msg = Message()
        run(m, 17, tu().apply { d = object : MethodResult {
            override fun success(result: Any?) { got.add(result) }
            override fun error(code: String, message: String?, details: Any?) {}
            override fun notImplemented() {}
        } })
        run(MessageSink { got.add(it) }, 24, msg)
        // Kind 17 passes the map to the method result's success, and kind 24 passes the message to
        // the sink.
        assertEquals(listOf(m, msg), got)
    }

    @Test fun limitedWorker() {
        var n = 0; val handed = ArrayList<Any>(); val errs = ArrayList<Throwable>()
        val q = LimitedQueue { c, b -> handed.add(c); handed.add(b) }
        repeat(20) { q.queue.add(Runnable { n++ }) }
        val w = DispatchRunnable(Runnable { throw IllegalStateException() }, 99, q)
        Thread(w).apply { setUncaughtExceptionHandler { _, e -> errs.add(e) }; start(); join() }
        // On its thread the worker runs 15 queued runnables, leaves 4 in the queue, raises one
        // uncaught exception and hands the queue and itself to the callback; running it again
        // brings the count to all 20.
        assertTrue(n == 15 && errs.size == 1 && q.queue.size == 4)
        assertEquals(listOf(q, w), handed)
        w.run()
        assertEquals(20, n)
    }
}
