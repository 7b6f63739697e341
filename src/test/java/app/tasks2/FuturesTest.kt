/*
 * Checks that a CancellableFuture completes once, so the first of set, setException or cancel wins
 * and later calls return false. Also checks how LazyLogger names and caches its logger.
 */
package app.tasks2

import app.tasks.CancellableFuture
import app.tasks.LazyLogger
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import org.junit.Assert.*
import org.junit.Test

class FuturesTest {
    @Test fun cancellableFuture() {
        val f = CancellableFuture()
        var runs = 0
        f.addListener({ runs++ }, Runnable::run)
        // A listener added before completion does not run until the future is set, and then runs
        // once.
        assertEquals(0, runs)
        assertTrue(f.set("v"))
        assertFalse(f.cancel(true))
        assertFalse(f.setException(IOException()))
        assertEquals(listOf("v", 1, false), listOf(f.get(), runs, f.isCancelled))
        val c = CancellableFuture()
        assertTrue(c.cancel(false))
        assertTrue(c.isCancelled)
        assertThrows(CancellationException::class.java) { c.get() }
        val e = CancellableFuture()
        e.setException(IOException())
        assertFalse(e.isCancelled)
        // A failure surfaces from get as ExecutionException with the original cause, and it does
        // not count as cancelled.
        assertTrue(assertThrows(ExecutionException::class.java) { e.get() }.cause is IOException)
    }

    @Test fun lazyLogger() {
        val l = LazyLogger()
        val g = l.getLogger()
        // By default the logger is named app.tasks.BaseFuture, and a class argument names it after
        // that class. The logger is created once and then reused.
        assertEquals("app.tasks.BaseFuture", g.name)
        assertSame(g, l.logger)
        assertSame(g, l.getOrCreateLogger())
        assertEquals("java.lang.String", LazyLogger(String::class.java).getOrCreateLogger().name)
    }
}
