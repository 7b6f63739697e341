/*
 * Tests TaskExecutor, which runs callables on a background pool and hands each resulting
 * CancellableFuture to a callback on the main looper. It also tests MainThreadExecutor, and
 * AccountTokenTask, which fetches or clears an account token through TokenService. The run helper
 * submits callables, shuts the pool down, waits up to 9 seconds, then idles the main looper so the
 * callbacks fire.
 */
package app.tasks2

import android.accounts.Account
import android.os.Bundle
import android.os.Looper
import android.os.Looper.getMainLooper
import api.ApiCallException
import app.tasks.CancellableFuture
import com.google.android.gms.internal.auth.x0_2
import com.yandex.mobile.ads.impl.P1_2
import googleauth.AuthUtil
import googleauth.TokenService
import java.io.IOException
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TasksTest {
    private fun run(te: TaskExecutor, vararg t: Callable<Any?>): List<CancellableFuture> {
        val out = mutableListOf<CancellableFuture>()
        // Each callback asserts that it runs on the main looper.
        t.forEach { te.submit(it) { f -> assertSame(getMainLooper(), Looper.myLooper()); out += f } }
        te.executor.shutdown()
        te.executor.awaitTermination(9, TimeUnit.SECONDS)
        shadowOf(getMainLooper()).idle()
        return out
    }

    @Test fun taskExecutor() {
        val order = mutableListOf<Int>()
        val f = run(TaskExecutor(), Callable { order += 1; "a" }, Callable { order += 2; throw IOException() }, Callable { order += 3; null })
        // The default pool runs tasks in submission order. A thrown exception becomes the cause of
        // the future's ExecutionException, and a null result stays null.
        assertEquals(listOf(1, 2, 3), order)
        assertEquals("a", f[0].get())
        assertTrue(assertThrows(ExecutionException::class.java) { f[1].get() }.cause is IOException)
        assertNull(f[2].get())
        // the cached pool runs the second task while the first waits for it
        val latch = CountDownLatch(1)
        val c = run(TaskExecutor(P1_2()), Callable { latch.await(9, TimeUnit.SECONDS) }, Callable { latch.countDown(); Thread.currentThread().name })
        // The result set holds true from the released latch and the worker thread name
        // P1_2-worker.
        assertEquals(setOf(true, "P1_2-worker"), c.map { it.get() }.toSet())
    }

    @Test fun mainThreadExecutor() {
        var ran = false
        MainThreadExecutor().execute { ran = true }
        // execute only posts the block to the main looper, so it runs after the looper is idled.
        assertFalse(ran)
        shadowOf(getMainLooper()).idle()
        assertTrue(ran)
    }

    @Test fun accountTokenTask() {
        var reply = 0
        val svc = object : TokenService() {
            // reply picks the service's behavior: 1 throws ApiCallException, 2 returns no bundle,
            // and any other value uses the default reply.
            override fun getTokenReply(a: Account, s: String): Bundle? = when (reply) {
                1 -> throw ApiCallException("no client")
                2 -> null
                else -> super.getTokenReply(a, s)
            }
        }
        AuthUtil.service = svc
        val p = TokenProvider(RuntimeEnvironment.getApplication(), listOf("email", "profile"))
        fun call(name: String, mode: Int) = run(TaskExecutor(), AccountTokenTask(p, name, mode))[0].get()
        fun issued() = svc.getToken(Account("me@x", "com.google"), "oauth2:email profile").c
        // Calling the task directly on the test thread throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { AccountTokenTask(p, "me@x", 1).call() }
        // For both flag values, mode 1 fetches the account's current token, and mode 0 takes that
        // token and clears it, returning null, so the next issued token differs.
        for (on in listOf(true, false)) {
            x0_2.b.on = on
            val t = call("me@x", 1)
            assertEquals(issued(), t)
            assertNull(call(t as String, 0))
            assertNotEquals(t, issued())
        }
        reply = 2
        // The loop left the flag off, and with no reply bundle a fetch still returns the token;
        // with the flag on, the same case fails with "Service unavailable.", while an
        // ApiCallException with the flag on still yields the token.
        assertEquals(issued(), call("me@x", 1))
        x0_2.b.on = true
        val e = assertThrows(ExecutionException::class.java) { call("me@x", 1) }
        assertEquals("Service unavailable.", e.cause!!.message)
        reply = 1
        assertEquals(issued(), call("me@x", 1))
    }
}
