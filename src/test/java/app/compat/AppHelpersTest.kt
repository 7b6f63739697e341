/*
 * Exercises the static utilities of AppHelpers under Robolectric, grouping several helpers per
 * test: parcel writing, span setting, view visibility state, message wrapping, JSON conversion and
 * parsing, drawable to bitmap, edge-to-edge windows, reflective resource cache flushing, a class
 * loader lookup, an authentication token store that broadcasts changes, a staging request builder
 * and crash event logging. The tests share only the application context. The token and Crashlytics
 * checks go through process-wide singletons.
 */
package app.compat

import android.app.Activity
import android.content.*
import android.content.res.ConfigurationBoundResourceCache
import android.graphics.*
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.*
import android.text.*
import android.text.style.StyleSpan
import android.util.LongSparseArray
import android.view.View
import auth.*
import broadcast.LocalBroadcastManager
import com.google.gson.JsonParseException
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import crashlytics.CrashlyticsHolder
import dispatch.AuthToken
import io.flutter.plugins.firebase.crashlytics.FlutterError
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import proto.ProtoMessage
import protoutil.WrappedMessage
import java.io.*
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AppHelpersTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    @Test
    fun parcelSpanVisibilityMessageAndEnum() {
        val p = Parcel.obtain()
        AppHelpers.writeParcelable(p, null)
        AppHelpers.writeParcelable(p, Uri.parse("a:b"))
        // writeParcelable writes an int flag first, 0 for null with nothing after it and 1 before
        // the value's own data, so reading two ints gives 0 then 1 and the Uri follows.
        p.setDataPosition(0)
        assertEquals(listOf(0, 1), listOf(p.readInt(), p.readInt()))
        assertEquals(Uri.parse("a:b"), Uri.CREATOR.createFromParcel(p))

        val t = SpannableStringBuilder("abcd")
        val kept = StyleSpan(1)
        t.setSpan(kept, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        AppHelpers.setUniqueSpan(t, StyleSpan(1), 0, 2)
        val last = StyleSpan(2)
        AppHelpers.setUniqueSpan(t, last, 0, 2)
        // A span of the same style over the same range is not added again, while a different style
        // is, so only the original span and the last one remain.
        assertEquals(listOf(kept, last), t.getSpans(0, 4, StyleSpan::class.java).toList())

        val v = View(ctx)
        val states = listOf(View.VISIBLE, View.GONE, View.INVISIBLE).map {
            v.visibility = it
            AppHelpers.getVisibilityState(v)
        }
        v.visibility = View.VISIBLE
        v.alpha = 0f
        // VISIBLE maps to 2, GONE to 3 and INVISIBLE to 4, and a VISIBLE view with alpha 0 also
        // maps to 4.
        assertEquals(listOf(2, 3, 4, 4), states + AppHelpers.getVisibilityState(v))
        // Any visibility outside the three constants throws, with the raw value in the message.
        val odd = object : View(ctx) {
            override fun getVisibility() = 1
        }
        assertEquals("Unknown visibility 1",
            assertThrows(IllegalArgumentException::class.java) { AppHelpers.getVisibilityState(odd) }.message)

        // A descriptor built with true gives a message that toWrappedMessage returns as is; one
        // built with false comes back inside a WrappedMessage that holds the original.
        val (lite, full) = listOf(true, false).map {
            object : ProtoMessage { override val descriptor = ProtoMessage.Descriptor(it) }
        }
        assertSame(lite, AppHelpers.toWrappedMessage(lite))
        assertSame(full, (AppHelpers.toWrappedMessage(full) as WrappedMessage).message)
        // mapToEnumValue maps 0, 1 and 2 to 1, 2 and 3, and the out-of-range 5 to 1.
        assertEquals(listOf(1, 2, 3, 1), listOf(0, 1, 2, 5).map(AppHelpers::mapToEnumValue))
    }

    @Test
    fun toJsonValue() {
        val json = AppHelpers.toJsonValue(mapOf(
            "l" to listOf(1, null, "s"), "a" to intArrayOf(1, 2), "d" to Date(0),
            "k" to (1 to 2), "m" to mapOf("b" to true),
        ))
        // Lists, primitive arrays and nested maps are converted recursively and a Date becomes its
        // toString text, but the Pair entry is dropped, so key "k" is missing.
        assertEquals("""{"l":[1,null,"s"],"a":[1,2],"d":"${Date(0)}","m":{"b":true}}""", json.toString())
        // A map with a non-string key yields null, not an object.
        assertNull(AppHelpers.toJsonValue(mapOf(1 to "x")))
        val array = JSONArray()
        // An existing JSONArray comes back as the same instance.
        assertSame(array, AppHelpers.toJsonValue(array))
    }

    @Test
    fun bitmapWindowResourceCacheAndDynamiteLoader() {
        val picture = Picture()
        picture.beginRecording(4, 3)
        picture.endRecording()
        val d = PictureDrawable(picture)
        d.setBounds(1, 2, 3, 4)
        val bitmap = AppHelpers.drawableToBitmap(d)
        // The bitmap takes the picture's intrinsic 4x3 size, not the 2x2 bounds, and the
        // drawable's bounds are left as they were.
        assertEquals(listOf(4, 3), listOf(bitmap.width, bitmap.height))
        assertEquals(Rect(1, 2, 3, 4), d.bounds)

        val window = Robolectric.buildActivity(Activity::class.java).create().get().window
        AppHelpers.setEdgeToEdgeLayout(window)
        assertFalse(window.decorFitsSystemWindows())

        val cache = ConfigurationBoundResourceCache<Any>()
        // The first flush runs before any entries are placed and must pass without error.
        AppHelpers.flushThemedResourceCache(cache)
        val entries = LongSparseArray<Any>().apply { put(1, "x") }
        // unthemedEntriesField is a reflective handle on the cache's entry map. Setting it lets
        // the test see that a flush empties that map.
        AppHelpers.unthemedEntriesField!!.set(cache, entries)
        AppHelpers.flushThemedResourceCache(cache)
        assertEquals(0, entries.size())

        // The loader is the context class loader of the thread returned by dynamiteLoaderThread,
        // which is named GmsDynamite in a group named dynamiteLoader. The lookup gives null at
        // first, then the test's loader once that thread carries it.
        assertNull(AppHelpers.getDynamiteClassLoader())
        val thread = AppHelpers.dynamiteLoaderThread!!
        assertEquals(listOf("GmsDynamite", "dynamiteLoader"), listOf(thread.name, thread.threadGroup!!.name))
        thread.contextClassLoader = javaClass.classLoader
        assertSame(javaClass.classLoader, AppHelpers.getDynamiteClassLoader())
    }

    @Test
    fun parseJsonLenientOnlyWhileLegacyStrict() {
        val reader = JsonReader(StringReader("{a:1}"))
        // Unquoted keys parse because the reader is at LEGACY_STRICT. Afterwards each reader still
        // has its own strictness, even when parsing failed, and a STRICT reader rejects the same
        // input.
        assertEquals("""{"a":1}""", AppHelpers.parseJson(reader).toString())
        val cut = JsonReader(StringReader("{\"a\":"))
        assertThrows(JsonParseException::class.java) { AppHelpers.parseJson(cut) }
        val strict = JsonReader(StringReader("{a:1}"))
        strict.strictness = Strictness.STRICT
        assertThrows(JsonParseException::class.java) { AppHelpers.parseJson(strict) }
        assertEquals(listOf(Strictness.LEGACY_STRICT, Strictness.LEGACY_STRICT, Strictness.STRICT), listOf(reader.strictness, cut.strictness, strict.strictness))
    }

    @Test
    fun authTokenStoredClearedAndBroadcastOnChange() {
        val sent = ArrayList<Any?>()
        LocalBroadcastManager.getInstance(ctx).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) {
                sent.add(i.extras!!.get("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN"))
            }
        }, IntentFilter("com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED"))
        val prefs = ctx.getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0)
        val key = "com.facebook.AuthenticationManager.CachedAuthenticationToken"
        AppHelpers.setCurrentAuthenticationToken(AuthToken("a"))
        AppHelpers.setCurrentAuthenticationToken(AuthToken("a"))
        // Setting an equal token twice stores it once as JSON under the cache key, and the sent
        // list shows a single broadcast for it; clearing removes the key and broadcasts null.
        assertEquals("""{"token_string":"a"}""", prefs.getString(key, null))
        AppHelpers.setCurrentAuthenticationToken(null)
        assertFalse(prefs.contains(key))
        // Delivery is queued on the main looper, so the receiver sees nothing until that looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AuthToken("a"), null), sent)
    }

    /**
     * Only the Uri is given to the request builder; its first and third arguments stay null.
     */
    private fun stage(uri: Uri) = AppHelpers.createStagingResourceRequest(null, uri, null)

    @Test
    fun stagingRequestAndFatalEvents() {
        val file = File.createTempFile("img", ".png")
        val request = stage(Uri.fromFile(file))
        // A file Uri becomes a POST to me/staging_resources whose "file" parameter holds an opened
        // ParcelFileDescriptor, while a content Uri is passed through as the same object.
        assertEquals(listOf("me/staging_resources", HttpMethod.POST), listOf(request.graphPath, request.httpMethod))
        assertTrue(request.parameters.getParcelable<ParcelableSource>("file")!!.resource is ParcelFileDescriptor)
        val content = Uri.parse("content://a/b")
        assertSame(content, stage(content).parameters.getParcelable<ParcelableSource>("file")!!.resource)
        file.delete()
        // After the file is deleted, opening it fails with FileNotFoundException. A Uri with any
        // other scheme is rejected with ValidationException.
        assertThrows(FileNotFoundException::class.java) { stage(Uri.fromFile(file)) }
        assertThrows(ValidationException::class.java) { stage(Uri.parse("http://a/b")) }

        val error = FlutterError("x")
        AppHelpers.logOnDemandFatalEvents(error)
        val core = CrashlyticsHolder.getInstance().core
        // Awaiting an empty task on Crashlytics' worker executor lets the queued logging run
        // before fatalEvents is checked.
        core.executors.worker.submit {}.get()
        assertTrue(error in core.fatalEvents)
    }
}
