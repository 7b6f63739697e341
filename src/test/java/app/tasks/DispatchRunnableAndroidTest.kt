/*
 * Drives DispatchRunnable, which performs an action chosen by an int kind, or by the argument
 * types of its shorter constructors, on a target with one argument. These are the cases that need
 * Android classes, run under Robolectric: foreground work, install referrer, analytics session id,
 * DMA consent, current screen, lifecycle callbacks, ads, billing, typefaces and overlay
 * backgrounds. Each test builds fresh objects and checks their state after run().
 */
package app.tasks

import adsinit.SdkInitializer
import adtools.*
import adview.*
import analytics.*
import android.app.*
import android.graphics.*
import android.graphics.drawable.BitmapDrawable
import android.os.*
import androidx.work.ListenableWorker
import billing.*
import billingapi.BillingCallback
import com.google.android.gms.internal.ads.Vc
import com.google.android.gms.internal.measurement.*
import fontload.FontCallbackHolder
import java.util.concurrent.FutureTask
import lifecycle.ActivityCallbacks
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import overlay.*
import typeface.TypefaceReceiver
import work.ForegroundDetails
import workfuture.MutableFuture
import workmodel.WorkRecord
import workutil.*

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableAndroidTest {
    private val app = RuntimeEnvironment.getApplication()
    // Kind k picks the action performed on target a with argument b.
    private fun run(a: Any?, k: Int, b: Any?) = DispatchRunnable(a, k, b).run()

    @Test fun foreground() {
        // The notifier runs each task inline, so when kind 2 returns, the worker is already in the
        // foreground and the starter's future is done.
        val w = ListenableWorker(); val s = ForegroundStarter(app, WorkRecord("W"), w, ForegroundNotifier { it.run() })
        run(MutableFuture().apply { set(ForegroundDetails(1, null)) }, 2, s)
        assertTrue(w.runInForeground && s.future.isDone)
    }

    @Test fun referrer() {
        val hub = AnalyticsHub(); val c = ReferrerConnection(ReferrerClient(hub), "p")
        // Run with the kind from z_2(Binder()), the referrer connection logs a null-response error
        // and throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { DispatchRunnable(c, z_2(Binder()), c).run() }
        assertEquals("Install Referrer Service returned a null response", hub.log.error.lines[0])
    }

    @Test fun sessionId() {
        val hub = AnalyticsHub(); val got = ArrayList<Bundle?>(); val r = L_2 { got += it }
        // With last-active set to now and id 42 stored, the first run hands over a bundle with 42
        // as a Long under "r". After analytics storage consent is denied, the second run hands
        // over null.
        hub.prefs.lastActive = System.currentTimeMillis(); hub.prefs.sessionIdPref.value = 42
        DispatchRunnable(hub.eventController, r).run()
        hub.prefs.consent.denied.add(ConsentType.ANALYTICS_STORAGE)
        DispatchRunnable(hub.eventController, r).run()
        assertEquals(42L, got[0]!!.getLong("r"))
        assertNull(got[1])
    }

    @Test fun dmaConsent() {
        val hub = AnalyticsHub(); val p = app.getSharedPreferences("m", 0); val cl = hub.serviceClient
        fun set(s: Int) = DispatchRunnable(hub.eventController, DmaConsentSettings(s, "z$s")).run()
        hub.prefs.sharedPreferences = p; cl.serviceVersion = 2
        set(20); set(30) // ignored
        cl.serviceVersion = 1; set(10)
        // Only source 30 leaves the lower-precedence warning, and the stored value ends as source
        // 10 with its text, written as "10;z10". Exactly two tasks end up pending.
        assertEquals("10;z10", p.getString("dma_consent_settings", null))
        assertEquals(listOf(ServiceTask::class.java, MetadataServiceTask::class.java), cl.pending.map { it.javaClass })
        assertEquals("Lower precedence consent source ignored, proposed source: 30", hub.log.warning.lines[0])
    }

    @Test fun currentScreen() {
        val hub = AnalyticsHub().apply { context = app }; val cl = hub.serviceClient; val got = ArrayList<Any?>()
        val s = ScreenInfo(1, "n", "c"); DispatchRunnable(cl, s).run()
        cl.service = MeasurementService { id, n, c, p -> got.addAll(listOf(id, n, c, p)) }
        // Without a service the send logs a failure. With one, the screen's id, name and class go
        // out with the package name, and a null screen sends id 0 with null name and class.
        DispatchRunnable(cl, s).run(); DispatchRunnable(cl, null).run()
        val p = app.packageName
        assertEquals(listOf(1L, "n", "c", p, 0L, null, null, p), got)
        assertEquals("Failed to send current screen to service", hub.log.error.lines[0])
    }

    @Test fun unregister() {
        var got: Any? = null; val cb = ActivityCallbacks()
        run(object : Application() {
            // Kind 11 unregisters the argument callbacks from the Application target.
            override fun unregisterActivityLifecycleCallbacks(c: Application.ActivityLifecycleCallbacks) { got = c }
        }, 11, cb)
        assertSame(cb, got)
    }

    @Test fun ads() {
        val v = AdViewBase(app); val req = SetupRequest(app, "a", "b"); val ex = ArrayList<Runnable>()
        run(v, 16, AdRequestData("p"))
        // Kind 16 hands the request data to the ad view's controller. Over two kind 28 runs with
        // the same request, the executor receives a SetupTask only once. Kind 25 gives the
        // initializer the context.
        val vc = Vc { ex.add(it) }; run(req, 28, vc); run(req, 28, vc)
        assertTrue(v.controller.loaded == "p" && ex.single() is SetupTask)
        val i = SdkInitializer(); run(i, 25, app)
        assertSame(app, i.context)
    }

    @Test fun billing() {
        val b = BillingConnection(); val got = ArrayList<Any?>(); val t = BillingResults.SERVICE_TIMEOUT
        run(b, 18, PurchasesQueryListener { o, l -> got.add(o); got.add(l) })
        run(b, 20, PurchaseHistoryQueryListener { o, l -> got.add(o); got.add(l) })
        val cb = BillingCallback { got.add(it) }; run(b, 22, cb); run(b, 23, cb)
        run(b, 21, t) // no listener
        b.broadcastManager.listener = PurchaseUpdateListener { o, _ -> got.add(o) }
        run(b, 21, t)
        // Kinds 18 and 20 report SERVICE_TIMEOUT with an empty list and with null, 22 and 23 pass
        // it to the callback, and 21 reaches only a registered purchase update listener, so the
        // first kind 21 run adds nothing.
        assertEquals(listOf(t, emptyList<Any>(), t, null, t, t, t), got)
        val f = FutureTask<Any> { 0 }; var ran = 0
        val r = Runnable { ran++ }; run(f, 19, r); run(f, 19, r)
        // Kind 19 cancels the future and runs the runnable; on the second run the future is
        // already cancelled and the runnable does not run again.
        assertTrue(f.isCancelled && ran == 1)
    }

    @Test fun typefaceAndOverlay() {
        var tf: Typeface? = null
        // Kind 26 passes the typeface to the receiver, and kind 27 sets the drawable as the
        // background of the activity window's decor view.
        run(FontCallbackHolder(TypefaceReceiver { tf = it }), 26, Typeface.DEFAULT)
        assertSame(Typeface.DEFAULT, tf)
        val a = Robolectric.buildActivity(Activity::class.java).create().get()
        val d = BitmapDrawable()
        run(BackgroundLoader(OverlayScreen(a)), 27, d)
        assertSame(d, a.window.decorView.background)
    }
}
