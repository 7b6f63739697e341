/*
 * Checks DispatchHolder, which is built through many constructors and acts on the object it is
 * given. Each test wraps a real or fake target, calls one method and asserts the effect it can see
 * on that target. Robolectric runs the framework on the JVM with a paused main looper, so delayed
 * messages run only when idle moves the clock forward. Media readers are compared by equality. SDK
 * callbacks are collected into lists and compared in order.
 */
package dispatch

import adrequest.AdRequestHolder
import android.app.Dialog
import android.graphics.Rect
import android.os.*
import android.view.*
import android.widget.TextView
import appevents.EventLoggerCore
import bannerads.AdComponentGraph
import carousel.PagerArrowController
import channel.PendingResult
import com.android.internal.policy.PhoneWindow
import com.google.android.gms.internal.ads.X9_2
import com.google.common.collect.ImmutableList
import connector.EventConnector
import delegate.ActivityDelegate
import elementary.*
import esinfo.StreamInfo
import format.MediaFormat
import fragments.*
import futures.FutureCompleter
import io.flutter.plugin.editing.h_2
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.time.Duration
import loader.LoaderDecisions
import loadgate.LoadGate
import manifest.ManifestLoadCallback
import menu.*
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenu
import pager.PageView
import prompt.HelpDialogFragment
import registry.ListenerRegistry
import sections.PassthroughSectionReader
import taskcore.SettableTask
import textchannel.*
import ts.*

@RunWith(RobolectricTestRunner::class)
class DispatchHolderTest {
    private val ctx = RuntimeEnvironment.getApplication()

    // Advances the main looper's fake clock by ms and runs the messages that fall due in that
    // time. This is how the help-text reset and the hover message are made to fire at an exact
    // millisecond.
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun tsReaders() {
        val h = DispatchHolder(12)
        val c1 = CaptionUserDataReader(ImmutableList.of<Any>(), 1)
        // c0 differs from c1 only in kind, so the table below also checks which kind each video
        // reader gets: 0 for H.264 and H.265, 1 for H.262 and H.263.
        val c0 = c1.copy(kind = 0)
        fun p(r: ElementaryStreamReader) = PesPacketReader(r)
        fun s(m: String) = SectionPacketReader(PassthroughSectionReader(m))
        // The same mp is listed under 3 and 4, and ac under 129 and 135. assertEquals compares
        // with equals, so each type must give a reader equal to the expected one, not the same
        // object.
        val mp = p(MpegAudioStreamReader("en", 0))
        val ac = p(DolbyStreamReader("en", 0))
        val subs = listOf(1)
        // Maps each stream type to the reader createPayloadReader must build from the same
        // StreamInfo. Type 6 expects null, meaning no reader for it. The type is the assertion
        // message, so a failure names it.
        mapOf(
            2 to p(H262StreamReader(c1)), 3 to mp, 4 to mp, 15 to p(AdtsStreamReader(false, "en")),
            16 to p(H263StreamReader(c1)), 17 to p(LatmStreamReader("en", 0)), 21 to p(MetadataStreamReader(3)),
            27 to p(H264StreamReader(c0, false, false)), 36 to p(H265StreamReader(c0)),
            89 to p(MetadataStreamReader(subs, 2)), 128 to p(H262StreamReader(c1)), 129 to ac,
            134 to s("application/x-scte35"), 135 to ac, 138 to p(DtsStreamReader("en", 0)),
            172 to p(DolbyStreamReader("en", 1)), 257 to s("application/vnd.dvb.ait"), 6 to null,
        ).forEach { (t, r) -> assertEquals("$t", r, h.createPayloadReader(t, StreamInfo("en", subs, byteArrayOf(5, 1, 0)))) }
    }

    @Test
    fun captionFormats() {
        // Tag 5 skipped; an empty 134, then 608 "eng", 708 "deu" ch 5 with 0x40, 708 "fra" ch 1.
        val b = "\u0005\u0001\u0000\u0086\u0001\u00e0\u0086\u0013\u00e3eng\u0000\u0000\u0000deu\u0085\u0040\u0000fra\u0081\u0000\u0000"
        val f = DispatchHolder(12).parseCaptionTracks(StreamInfo(null, null, b.toByteArray(Charsets.ISO_8859_1)))
        // substring(16) keeps only the tail of the caption MIME type, such as 608 or 708. The last
        // field is the first byte of the first initialization array, which is absent (null) for
        // the 608 track.
        assertEquals(
            listOf("608 eng 1 null", "708 deu 5 1", "708 fra 1 0"),
            f.map { it as MediaFormat; "${it.sampleMimeType!!.substring(16)} ${it.language} ${it.accessibilityChannel} ${it.initializationData?.get(0)?.get(0)}" },
        )
    }

    @Test
    fun dialogAndHelpText() {
        val v = View(ctx)
        val h = DispatchHolder(23, DialogHostFragment(Dialog(ctx), v))
        // null leaves the view detached and 1 attaches it. A second 1 throws
        // IllegalStateException, since the same view would be attached again.
        h.onChanged(null)
        assertNull(v.parent)
        h.onChanged(1)
        assertNotNull(v.parent)
        assertThrows(IllegalStateException::class.java) { h.onChanged(1) }
        val t = TextView(ctx)
        // The message shows first and the default prompt returns 2000 ms later. At 1999 ms the
        // message is still there; one more millisecond brings the prompt back.
        DispatchHolder(0, HelpDialogFragment(t)).onChanged("Try again")
        idle(1999)
        assertEquals("Try again", "${t.text}")
        idle(1)
        assertEquals("Touch the fingerprint sensor", "${t.text}")
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun flutterTextInput() {
        val p = h_2(View(ctx))
        var restarts = 0
        p.b = h_2.Ime { restarts++ }
        // old is the editing state in use before the client is set, with p registered on it, so
        // the test can check that p is moved off it.
        val old = p.h.also { it.a(p) }
        val s = EditingState("", 0, 0)
        val cfg = ClientConfiguration(ClientConfiguration.Autofill(s))
        p.l = Rect()
        val h = DispatchHolder(0, p)
        // Setting client 7 must record type 2 and id 7 in p.e, keep cfg in p.f, set p.i and clear
        // p.l. It must also move p's listener from old to a new state that holds the autofill
        // editing state.
        h.setInputConnection(7, cfg)
        assertTrue(p.e.type == 2 && p.e.id == 7 && p.f === cfg && p.i && p.l == null)
        assertTrue(old.listeners.isEmpty() && p.h.listeners == listOf(p) && p.h.state === s)
        // Pending restart; same "el" in 1..3; then "al".
        for ((text, n) in listOf("hello" to 1, "yell" to 1, "hallo" to 2)) {
            h.updateEditingState(EditingState(text, 1, 3))
            assertEquals(n, restarts)
        }
        val m = DoubleArray(16)
        // An identity transform whose slots 12 and 13 carry a translation of x 10.3 and y 5.0.
        m[0] = 1.0; m[5] = 1.0; m[12] = 10.3; m[13] = 5.0; m[15] = 1.0
        // At xhdpi's density of 2, the 9.9 by 4.0 box moved by (10.3, 5.0) covers x 20.6 to 40.4
        // and y 10 to 18 in pixels. The expected Rect(20, 10, 41, 18) is that box widened outward
        // to whole pixels.
        h.updateEditableRect(9.9, 4.0, m)
        assertEquals(Rect(20, 10, 41, 18), p.l)
    }

    @Test
    fun permissionsToOldestRequest() {
        val r = FragmentRegistry()
        var got = ""
        r.store.fragments["a"] = object : FragmentRegistry.Member() {
            override fun deliverPermissionResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
                got = "$requestCode ${permissions.toList()} ${grantResults.toList()}"
            }
        }
        // Two requests are pending, but only the oldest, "a" with code 5, must receive the result.
        r.pendingPermissionRequests += listOf(PermissionRequestInfo("a", 5), PermissionRequestInfo("b", 6))
        // The map's order sets the order of permissions and results. true becomes 0 and false
        // becomes -1, the framework's granted and denied codes.
        DispatchHolder(0, r).onRequestPermissionsResult(linkedMapOf("cam" to true, "mic" to false))
        assertEquals("5 [cam, mic] [0, -1]", got)
    }

    @Test
    fun menusAndHover() {
        val calls = ArrayList<String>()
        val menu = MenuModel(RoboMenu())
        val w = PhoneWindow(ctx)
        // This proxy callback records each call's method name, its first argument, and whether its
        // second argument is this very menu. It returns true to every call.
        w.callback = Proxy.newProxyInstance(Window::class.java.classLoader, arrayOf(Window.Callback::class.java)) { _, m, a ->
            calls += "${m.name} ${a[0]} ${a[1] === menu}"
            true
        } as Window.Callback
        val d = DispatchHolder(0, ActivityDelegate(w))
        assertTrue(d.openMenu(menu))
        d.closeMenu(menu, true)
        assertEquals(listOf("onMenuOpened 108 true", "onPanelClosed 108 true"), calls)
        val pop = CascadingPopup()
        pop.shownMenus += ShownMenuInfo(menu)
        val hh = pop.hoverHandler
        val other = MenuModel(RoboMenu())
        val h = DispatchHolder(0, pop)
        // A menu that is not in shownMenus gets no hover message.
        h.schedulePending(other, null)
        assertFalse(hh.hasMessages(0, other))
        // For a shown menu, a message keyed by the menu is posted with a 200 ms delay. It is still
        // queued at 199 ms and has run and gone at 200 ms.
        h.schedulePending(menu, null)
        idle(199)
        assertTrue(hh.hasMessages(0, menu))
        idle(1)
        assertFalse(hh.hasMessages(0, menu))
        h.schedulePending(menu, null)
        h.cancelPending(menu, null)
        assertFalse(hh.hasMessages(0, menu))
    }

    @Test
    fun transform() {
        val c = FutureCompleter()
        // An identity function hands back the very completer passed in.
        assertSame(c, DispatchHolder { it }.transform(c))
    }

    @Test
    fun facebook() {
        val n = "com.facebook.AuthenticationTokenManager.SharedPreferences"
        // The single-Int constructor targets the application's preferences file with this name.
        // getSharedPreferences returns one instance per name, so assertSame holds.
        assertSame(ctx.getSharedPreferences(n, 0), DispatchHolder(0).target)
        assertEquals("https://fb.gg/join_tournament/dialog/", "${DispatchHolder(null, "join_tournament").target}")
        val b = Bundle().apply { putString("a", "b") }
        assertEquals("https://m.facebook.com/v21.0/dialog/share?a=b", "${DispatchHolder(b, "share").target}")
        val h = DispatchHolder(ctx, "id")
        val core = h.target as EventLoggerCore
        // Events logged before SdkStatus.fullyInitialize are dropped, not queued, so only "late"
        // reaches the core.
        h.logEvent(null, "early")
        SdkStatus.fullyInitialize()
        h.logEvent(null, "late")
        assertEquals(listOf("late"), core.loggedEvents)
    }

    @Test
    fun adsRun() {
        val reg = ListenerRegistry()
        // Building the holder adds a listener to reg whose holder is this object.
        assertSame(DispatchHolder(reg, X9_2()), reg.listeners[0].holder)
        DispatchHolder(0, AdComponentGraph(null)).i_5()
        var code = 0
        // A request holding null fails to load, and the callback gets code 3.
        DispatchHolder.loadAd(ctx, AdRequestHolder(null)) { code = it }
        assertEquals(3, code)
    }

    @Test
    fun webkitAndPager() {
        val ih = InvocationHandler { _, _, _ -> null }
        val wk = DispatchHolder(0, object : WebViewProviderFactoryBoundaryInterface {
            override fun getWebkitToCompatConverter() = ih
            override fun getSupportedFeatures() = arrayOf("A")
        })
        assertSame(ih, Proxy.getInvocationHandler(wk.getWebkitToCompatConverter()))
        assertArrayEquals(arrayOf("A"), wk.getFeatures())
        // The arrow is a plain view; the page comes from the pager.
        val arrow = View(ctx)
        val pv = PageView(ctx).apply { currentItem = 3 }
        val pg = DispatchHolder(0, PagerArrowController(pv))
        // Steps the pager back one page, from 3 to 2, only while user input is enabled. With input
        // disabled, the item stays at 2.
        pg.selectPreviousPage(arrow)
        assertEquals(2, pv.currentItem)
        pv.userInputEnabled = false
        pg.selectPreviousPage(arrow)
        assertEquals(2, pv.currentItem)
    }

    @Test
    fun loaderSignOutAndAppEvent() {
        val log = ArrayList<String>()
        val ld = DispatchHolder(0, ManifestLoadCallback({ log += "${it!!.cause ?: it.message}" }, { log += "done" }))
        // An IOException yields noRetry and is reported with its message, x, because it has no
        // cause.
        assertSame(LoaderDecisions.noRetry, ld.onLoadError(null, 0, 0, IOException("x"), 1))
        LoadGate.open = false
        // With LoadGate closed, completion reports an error caused by a
        // ConcurrentModificationException. Once the gate is open, completion reports done.
        ld.onLoadCompleted(null, 0, 0)
        LoadGate.open = true
        ld.onLoadCompleted(null, 0, 0)
        assertEquals(listOf("x", "${ConcurrentModificationException()}", "done"), log)
        val r = object : PendingResult {
            override fun success(result: Any?) { log += "ok $result" }
            override fun error(code: String, message: String) { log += "$code $message" }
        }
        val so = DispatchHolder(0, r)
        // A successful task gives success(null), not the task's result. A failed one gives error
        // with code "status". drop(3) below skips the three loader entries.
        so.onComplete(SettableTask().apply { setResult(1) })
        so.onComplete(SettableTask().apply { setException(Exception()) })
        // logAppEvent hands origin clx and name _ae to the connector.
        DispatchHolder(0, EventConnector { o, n, _ -> log += "$o $n" }).logAppEvent(null)
        assertEquals(listOf("ok null", "status Failed to signout.", "clx _ae"), log.drop(3))
    }
}
