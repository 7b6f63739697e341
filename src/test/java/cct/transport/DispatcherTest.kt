/*
 * Exercises Dispatcher, whose behavior is chosen by an int kind or by constructor argument types.
 * It covers a gzip JSON HTTP sender, a codec match check, frame timer updates on display change,
 * event store jobs, player listener events, a key event reply and task completion callbacks. The
 * HTTP tests use a local HttpServer on a free port that records each request's headers and
 * decompressed body in seen and answers by path.
 */
package cct.transport

import analytics.*
import android.support.v4.media.session.v_2
import codec.Job
import com.sun.net.httpserver.HttpServer
import exoanalytics.Renderer
import exometadata.Metadata as ExoMetadata
import exotext.Cues as ExoCues
import jsonencoding.EncoderConfig
import keyevents.ChannelResult
import media.*
import metrics.LogEventDroppedStats
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDisplay
import persistence.EventStore
import player.*
import playback.*
import runtime.PersistedEvent
import scheduling.*
import source.*
import taskbridge.*
import taskcore.SettableTask
import text.Cues
import transportmodel.RequestPayload
import video.FrameTimer
import java.io.IOException
import java.net.*
import java.util.zip.*

@RunWith(RobolectricTestRunner::class)
class DispatcherTest {
    private val seen = mutableListOf<String>()
    // Created on first use and stopped by the tests that use it; JUnit builds a new test object
    // for each method, so each test gets its own server.
    private val srv by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { x ->
                val h = x.requestHeaders
                // A header missing from the request is recorded as null.
                seen += listOf(h["User-Agent"], h["Content-Encoding"], h["Content-Type"], h["X-Goog-Api-Key"]).toString()
                // Request bodies are read as gzip.
                seen += GZIPInputStream(x.requestBody).readBytes().decodeToString()
                val r = x.responseHeaders
                when (x.requestURI.path) {
                    "/gz" -> {
                        // /gz answers gzip-encoded with the wait time as a string, and /plain
                        // answers uncompressed with it as a number.
                        r.add("Content-Encoding", "gzip"); x.sendResponseHeaders(200, 0)
                        GZIPOutputStream(x.responseBody).use { it.write("{\"nextRequestWaitMillis\":\"25\"}".toByteArray()) }
                    }
                    "/plain" -> { x.sendResponseHeaders(200, 0); x.responseBody.write("{\"nextRequestWaitMillis\":7}".toByteArray()) }
                    "/moved" -> { r.add("Location", "http://localhost/next"); x.sendResponseHeaders(302, -1) }
                    else -> x.sendResponseHeaders(404, -1)
                }
                x.close()
            }
            start()
        }
    }

    // Kind 0 with a BackendRequest sends one payload holding event e1 to the path, with the API
    // key header only when key is given; port can name a socket nothing listens on.
    private fun send(path: String, key: String? = null, port: Int = srv.address.port) =
        Dispatcher(0, BackendRequest(5000, BackendRequest.Holder(EncoderConfig("", true, null, true))))
            .sendRequest(v_2(URL("http://127.0.0.1:$port$path"), RequestPayload(listOf("e1")), key, 0))

    @Test
    fun sendRequest() {
        val gz = send("/gz", "k")
        val plain = send("/plain")
        srv.stop(0)
        // Both the string "25" and the number 7 come back as Long wait times.
        assertEquals(200 to 25L, gz.code to gz.nextRequestWaitMillis)
        assertEquals(7L, plain.nextRequestWaitMillis)
        // Each request records the user agent, gzip encoding, JSON content type and the key, which
        // is null when no key was given, followed by the body with the events under logRequest.
        assertEquals(listOf(
            "[[datatransport/3.3.0 android/], [gzip], [application/json], [k]]", "{\"logRequest\":[\"e1\"]}",
            "[[datatransport/3.3.0 android/], [gzip], [application/json], null]", "{\"logRequest\":[\"e1\"]}"), seen)
    }

    @Test
    fun sendRequestErrors() {
        val moved = send("/moved")
        // The 302 is returned with its code and its Location as the redirect URL.
        assertEquals(302 to "http://localhost/next", moved.code to moved.redirectUrl.toString())
        assertEquals(404, send("/gone").code)
        // Closing the socket leaves a port that nothing listens on, so the connection fails and
        // the result code is 500.
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        assertEquals(500, send("/", port = closed).code)
        srv.stop(0)
    }

    @Test
    fun match() {
        val d = Dispatcher(0, RequestSpec("video/dolby-vision", "dvhe.05"))
        val jobs = listOf(Job("video/hevc", setOf("dvhe.05")), Job("video/dolby-vision", setOf("dvhe.05")),
            Job("video/hevc", setOf()), Job("video/avc", setOf("dvhe.05")))
        // For dolby-vision with dvhe.05, a dolby-vision job and an hevc job that carry that codec
        // match. An hevc job without it and an avc job with it do not.
        assertEquals(listOf(1, 1, 0, 0), jobs.map { d.match(it) })
    }

    @Test
    fun onDisplayChanged() {
        val t = FrameTimer()
        Dispatcher(0, t).onDisplayChanged(ShadowDisplay.getDefaultDisplay())
        // The default display gives a frame period of 16666666 ns and an offset of 80% of it,
        // 13333332 ns after truncation; a null display resets both to -9223372036854775807.
        assertEquals(16666666L to 13333332L, t.displayPeriodNs to t.displayOffsetNs)
        Dispatcher(0, t).onDisplayChanged(null)
        assertEquals(-9223372036854775807L to -9223372036854775807L, t.displayPeriodNs to t.displayOffsetNs)
    }

    @Test
    fun execute() {
        var now = 1_000_000L
        val s = EventStore({ now }, EventStore.Config(600_000))
        for ((n, t) in listOf("a" to 100, "a" to 399_999, "b" to 5, "a" to 400_000))
            s.getDatabase().execSQL("INSERT INTO events VALUES (?, ?)", arrayOf(n, t))
        // With now at 1000000 and an age of 600000, the cutoff is 400000, so the events at 100,
        // 399999 and 5 are removed and kind 15 returns 3.
        assertEquals(3, Dispatcher(15, s).execute())
        val planned = mutableListOf<Any>()
        assertNull(Dispatcher(17, EventTask(s) { e, n, f -> planned.addAll(listOf(e, n, f)) }).execute())
        // Kind 17 passes the one event left, together with 1 and false, to the callback.
        assertEquals(listOf(PersistedEvent("a", 400_000), 1, false), planned)
        val stats = Dispatcher(14, s).execute() as LogEventDroppedStats
        // Kind 14 reports the removed events per source: two for a and one for b, all with reason
        // 1.
        assertEquals("[a=[Dropped(reason=1, count=2)], b=[Dropped(reason=1, count=1)]]", stats.logSourceMetrics.toString())
        now = 2_000_000L
        assertNull(Dispatcher(16, LogSourceHolder(s)).execute())
        val reset = Dispatcher(14, s).execute() as LogEventDroppedStats
        // Kind 16 resets the statistics at the new time, so the next report's window is
        // 2000000..2000000 with no metrics.
        assertEquals(now..now to listOf<Any>(), reset.window to reset.logSourceMetrics)
        s.getDatabase().close()
    }

    @Test
    fun invoke() {
        val got = mutableListOf<Any>()
        val l = object : PlayerEventListener, PlayerListener {
            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { got += mediaMetadata }
            override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) { got += audioAttributes }
            override fun onCues(cues: Cues) { got += cues }
            override fun onMetadata(metadata: Metadata) { got += metadata }
            override fun onMediaMetadataChanged(mediaMetadata: MetadataEvent) { got += mediaMetadata }
            override fun onCues(cues: ExoCues) { got += cues }
            override fun onMetadata(metadata: ExoMetadata) { got += metadata }
            override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) { got += deviceInfo }
        }
        val m = MediaMetadata(); val e = MetadataEvent()
        val args = listOf(MediaMetadata(), AudioAttributes(), Cues(), m, Metadata(), MetadataEvent(), ExoCues(), e, ExoMetadata(), DeviceInfo())
        val targets = args.toMutableList().apply { this[3] = PlaybackState(PlaybackState.PlayerRecord(m)); this[7] = PlayerMetadataHolder(PlayerMetadataHolder.Record(e)) }
        // Each kind calls one listener method with its target. For kinds 4 and 21 the target is a
        // holder and the listener gets the value inside it, so got matches args in order.
        listOf(1, 2, 3, 4, 5, 19, 20, 21, 22, 23).forEachIndexed { i, k -> Dispatcher(k, targets[i]).invoke(l) }
        assertEquals(args, got)
        val rs = RenderState(); val ps = PlayerStateHolder()
        Dispatcher(9, RenderDelta(2, 30)).invoke(rs)
        Dispatcher(10, ps).invoke(rs)
        Dispatcher(AnalyticsEvent(), LoadInfo(), Record(3), IOException(), false).invoke(rs)
        // Kind 9 copies right and vMax from the delta, kind 10 stores the holder, and the
        // five-argument form sets scroll from Record(3).
        assertEquals(listOf(2, 30, ps, 3), listOf(rs.right, rs.vMax, rs.playerStateHolder, rs.scroll))
        val r = Renderer(); val ti = TrackInfo()
        Dispatcher(25, ti).invoke(r)
        Dispatcher(6, RenderDelta(2, 30)).invoke(r)
        // Kind 25 stores the track info on the renderer, and kind 6 copies right and vMax there.
        assertEquals(listOf(2, 30, ti), listOf(r.right, r.vMax, r.trackInfo))
    }

    @Test
    fun reply() {
        val got = mutableListOf<Boolean>()
        val d = Dispatcher(0, Dispatcher(0, ChannelResult { got += it }))
        listOf(JSONObject("{\"handled\":true}"), JSONObject("{\"handled\":false}"), JSONObject("{}"), null).forEach { d.reply(it) }
        // reply reads "handled" from the JSON, false when the key or the whole object is missing,
        // and passes it through the inner dispatcher to the channel result.
        assertEquals(listOf(true, false, false, false), got)
    }

    @Test
    fun onComplete() {
        val got = mutableListOf<Any?>()
        val err = Exception()
        fun task(ok: Boolean) = SettableTask().apply { if (ok) setResult(5) else setException(err) }
        val tc = object : TaskCallback {
            override fun onSuccess() { got += "ok" }
            override fun onError(error: Exception?) { got += error }
        }
        val rc = object : ResultCallback {
            override fun success(result: Any?) { got += result }
            override fun onError(error: Exception?) { got += error }
        }
        for (d in listOf(Dispatcher(28, tc), Dispatcher(0, rc))) for (ok in listOf(true, false)) d.onComplete(task(ok))
        // Kind 28 reports success without the value and failure with the exception; kind 0 with a
        // ResultCallback passes either the result 5 or the exception.
        assertEquals(listOf("ok", err, 5, err), got)
    }
}
