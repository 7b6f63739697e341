/*
 * Routes one object through many unrelated callback interfaces, choosing behaviour by the integer
 * kind passed at construction and casting the untyped target to whatever that use needs. Each
 * secondary constructor fixes a kind and builds or wraps its target, for example a
 * SharedPreferences instance, a dialog Uri, an event logger or a character reader. Every callback
 * assumes that target has the matching type, so calling a method on a holder built for another use
 * fails with a ClassCastException. Among the methods, only onChanged reads kind.
 * createPayloadReader reaches parseCaptionTracks for several video stream types, so those calls
 * need a holder whose target is an ImmutableList.
 */
package dispatch

import adcallback.LoadResultCallback
import adloader.BannerLoader
import adrequest.AdRequestHolder
import adsclient.ClientSettings
import analytics.EventReceiver
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import appevents.EventLoggerCore
import arrows.ArrowClickHandler
import bannerads.AdComponentGraph
import boundary.BoundaryCasts
import carousel.PagerArrowController
import channel.PendingResult
import com.google.android.gms.internal.ads.E6_2
import com.google.android.gms.internal.ads.Kc
import com.google.android.gms.internal.ads.Wa_2
import com.google.android.gms.internal.ads.X9_2
import com.google.android.gms.internal.ads.c7_2
import com.google.android.gms.internal.ads.iu
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import completion.CompletionListener
import connector.EventConnector
import deferred.DeferredRunnable
import delegate.ActivityDelegate
import elementary.H264StreamReader
import elementary.H265StreamReader
import elementary.MetadataStreamReader
import esinfo.StreamInfo
import format.FormatBuilder
import format.MediaFormat
import fragments.DialogHostFragment
import fragments.FragmentRegistry
import futures.CompleterResolver
import futures.FutureCompleter
import holders.ValueBox
import inputtarget.ClientTarget
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import listeners.HolderListener
import loader.LoadCallback
import loader.Loadable
import loader.LoaderDecisions
import loadgate.LoadGate
import manifest.ManifestLoadCallback
import mediautil.LoadErrorDecision
import mediautil.ParsableBytes
import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuModel
import menu.PresenterCallback
import menuwidget.HoverListener
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import prompt.HelpDialogFragment
import registry.ListenerRegistry
import results.ActivityResultHandler
import runnables.ArgRunnable
import sdkutil.GamingDialog
import sdkutil.UriTools
import sections.PassthroughSectionReader
import textchannel.ClientConfiguration
import textchannel.EditingState
import textio.CharStreamReader
import ts.AdtsStreamReader
import ts.CaptionUserDataReader
import ts.DolbyStreamReader
import ts.DtsStreamReader
import ts.H262StreamReader
import ts.H263StreamReader
import ts.LatmStreamReader
import ts.MpegAudioStreamReader
import ts.PayloadReader
import ts.PesPacketReader
import ts.SectionPacketReader

// `kind` is fixed by the constructor and picks the behaviour of callbacks shared between uses.
open class DispatchHolder(val kind: Int, var target: Any?) :
    LoadCallback,
    iu,
    CompletionListener,
    CompleterResolver,
    ArrowClickHandler,
    webkit.ProviderFactory,
    PresenterCallback,
    Observer<Any?>,
    ActivityResultHandler,
    HoverListener,
    EventReceiver {

    /**
     * Kind 25 wraps an ad listener and registers a HolderListener around this holder, so the
     * registry keeps a reference to it after construction.
     */
    constructor(registry: ListenerRegistry, adListener: X9_2) : this(25, adListener) {
        registry.register(HolderListener(this))
    }

    constructor(kind: Int) : this(kind, null) {
        // Kind 11 gets a fresh counter at 0 and kind 12 an empty ImmutableList, the default list
        // parseCaptionTracks returns; every other kind gets a private SharedPreferences file, read
        // through the application context from SdkEnvironment at construction time.
        when (kind) {
            11 -> target = AtomicInteger(0)
            12 -> target = ImmutableList.of<Any>()
            else -> {
                val sharedPreferences: SharedPreferences = SdkEnvironment.getApplicationContext()
                    .getSharedPreferences(
                        "com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE
                    )
                target = sharedPreferences
            }
        }
    }

    /**
     * Kind 22 holds a dialog Uri; a null parameter bundle is replaced by an empty one before it is
     * used.
     */
    constructor(parameters: Bundle?, action: String?) : this(22, null) {
        var bundle = parameters
        if (bundle == null) {
            bundle = Bundle()
        }
        val gamingDialogs = GamingDialog.values()
        val dialogNames = ArrayList<Any?>(gamingDialogs.size)
        for (gamingDialog in gamingDialogs) {
            dialogNames.add(gamingDialog.value)
        }
        val uri: Uri
        // An action equal to some GamingDialog value gets a path of the action followed by
        // /dialog/; any other action goes after the API version under the dialog authority, e.g.
        // version v1 and action x give the path v1/dialog/x.
        if (dialogNames.contains(action)) {
            uri = UriTools.buildUri(String.format("%s", "fb.gg"), action + "/dialog/", bundle)
        } else {
            uri = UriTools.buildUri(
                UriTools.dialogAuthority(),
                SdkEnvironment.getApiVersion() + "/dialog/" + action,
                bundle
            )
        }
        target = uri
    }

    /**
     * Both Context constructors build a kind 4 holder around an event logger; this one passes a
     * null application id.
     */
    constructor(context: Context) : this(4, EventLoggerCore(context, null))

    constructor(context: Context, applicationId: String?) : this(4, EventLoggerCore(context, applicationId))

    /**
     * Kind 14 stores the resolver lambda, which transform later invokes.
     */
    constructor(resolver: (FutureCompleter?) -> Any?) : this(14, resolver)

    /**
     * Kind 2 reads box.content once, so reassigning that property later does not change target.
     */
    constructor(box: ValueBox) : this(2, box.content)

    constructor(text: EditText) : this(21, com.google.android.gms.internal.auth.i_2(text))

    /**
     * Kind 13 decodes the stream as UTF-8 characters.
     */
    constructor(stream: InputStream) : this(13, CharStreamReader(stream, Charsets.UTF_8))

    /**
     * Most stream types get a PES packet reader around an elementary-stream reader, types 134 and
     * 257 get a section reader that passes sections through under a fixed MIME type, and unknown
     * types give null. Types 2, 16, 27, 36 and 128 read caption tracks through parseCaptionTracks,
     * so they need a holder whose target is an ImmutableList.
     */
    fun createPayloadReader(streamType: Int, streamInfo: StreamInfo): PayloadReader? =
        when (streamType) {
            // The caption reader's second argument is 1 for the H262 and H263 readers and 0 for
            // the H264 and H265 readers.
            2 -> PesPacketReader(H262StreamReader(CaptionUserDataReader(parseCaptionTracks(streamInfo), 1)))

            // Types 3 and 4 build the same MPEG audio reader; likewise 129 and 135 build the same
            // Dolby reader, and 172 differs from them only in passing 1.
            3 -> PesPacketReader(MpegAudioStreamReader(streamInfo.language, 0))

            4 -> PesPacketReader(MpegAudioStreamReader(streamInfo.language, 0))

            15 -> PesPacketReader(AdtsStreamReader(false, streamInfo.language))

            16 -> PesPacketReader(H263StreamReader(CaptionUserDataReader(parseCaptionTracks(streamInfo), 1)))

            17 -> PesPacketReader(LatmStreamReader(streamInfo.language, 0))

            21 -> PesPacketReader(MetadataStreamReader(3))

            27 -> PesPacketReader(
                H264StreamReader(CaptionUserDataReader(parseCaptionTracks(streamInfo), 0), false, false)
            )

            36 -> PesPacketReader(H265StreamReader(CaptionUserDataReader(parseCaptionTracks(streamInfo), 0)))

            // Types 21 and 89 both use the metadata reader; 89 also passes the subtitle
            // descriptors and uses 2 instead of 3.
            89 -> PesPacketReader(MetadataStreamReader(streamInfo.subtitleInfos, 2))

            128 -> PesPacketReader(H262StreamReader(CaptionUserDataReader(parseCaptionTracks(streamInfo), 1)))

            129 -> PesPacketReader(DolbyStreamReader(streamInfo.language, 0))

            134 -> SectionPacketReader(PassthroughSectionReader("application/x-scte35"))

            135 -> PesPacketReader(DolbyStreamReader(streamInfo.language, 0))

            138 -> PesPacketReader(DtsStreamReader(streamInfo.language, 0))

            172 -> PesPacketReader(DolbyStreamReader(streamInfo.language, 1))

            257 -> SectionPacketReader(PassthroughSectionReader("application/vnd.dvb.ait"))

            else -> null
        }

    /**
     * Kind 23 treats a non-null value as a signal to put the fragment's root view into its dialog;
     * every other kind shows the value as help text and restarts a 2000 ms reset timer.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            23 -> {
                if (value != null) {
                    val fragment = target as DialogHostFragment
                    // Only fragments that show a dialog are touched, and a root view that already
                    // has a parent cannot be moved into the dialog, so that case throws.
                    if (fragment.showsDialog) {
                        val view: View = fragment.requireRootView()
                        if (view.parent != null) {
                            throw IllegalStateException("DialogFragment can not be attached to a container view")
                        }
                        if (fragment.dialog != null) {
                            if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                                Log.d("FragmentManager", "DialogFragment $this setting the content view on ${fragment.dialog}")
                            }
                            fragment.dialog.setContentView(view)
                        }
                    }
                }
            }

            else -> {
                // The value is cast to CharSequence, so a value of any other type throws here.
                val sequence = value as CharSequence?
                val fragment = target as HelpDialogFragment
                val handler = fragment.handler
                val resetTask = fragment.resetTask
                // Removing the pending reset task before posting it again keeps at most one
                // queued, so each new value pushes the reset to 2000 ms after the latest change.
                handler.removeCallbacks(resetTask)
                val helpView = fragment.helpView
                if (helpView != null) {
                    helpView.text = sequence
                }
                fragment.handler.postDelayed(resetTask, 2000L)
            }
        }
    }

    /**
     * Switches the plugin to a new client: it stores the configuration, wraps the client id in a
     * ClientTarget of type 2 and replaces h with an object built from the autofill data and
     * plugin.a.
     */
    fun setInputConnection(client: Int, configuration: ClientConfiguration) {
        val plugin = target as io.flutter.plugin.editing.h_2
        plugin.d()
        plugin.f = configuration
        plugin.e = ClientTarget(2, client)
        // The old h receives the plugin through e before h is replaced, and the new h receives it
        // through a at the end; moving this call below the assignment would hand the plugin to the
        // new object instead.
        plugin.h.e(plugin)

        val autofill = configuration.autofill
        plugin.h = io.flutter.plugin.editing.e_2(
            if (autofill != null) autofill.e else null,
            plugin.a
        )

        plugin.e(configuration)
        // Setting i makes the next updateEditingState call restartInput on the view and then clear
        // i.
        plugin.i = true
        if (plugin.e.type == 3) {
            plugin.o = false
        }

        // l is cleared here; updateEditableRect is what sets it to a pixel Rect.
        plugin.l = null
        plugin.h.a(plugin)
    }

    /**
     * Turns a map of permission name to Boolean into parallel arrays, relying on keys and values
     * iterating in matching order; true becomes PERMISSION_GRANTED, false PERMISSION_DENIED, and a
     * null or non-Boolean value throws.
     */
    override fun onRequestPermissionsResult(result: Any?) {
        val map = result as Map<*, *>
        val permissions = map.keys.map { it as String? }.toTypedArray()
        val grants = ArrayList<Any?>(map.values)
        val grantResults = IntArray(grants.size)
        for (i in grants.indices) {
            grantResults[i] = if (grants[i] as Boolean) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        val registry = target as FragmentRegistry
        // Results are matched to the oldest pending request; with none queued, or when no fragment
        // is stored under the request's who, only a warning is logged and the result is dropped.
        val request = registry.pendingPermissionRequests.pollFirst()
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
        } else {
            val who = request.who
            val fragment = registry.store.findByWho(who)
            if (fragment == null) {
                Log.w(
                    "FragmentManager",
                    "Permission request result delivered for unknown Fragment $who"
                )
            } else {
                fragment.deliverPermissionResult(request.requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Always returns true, and a missing window callback just skips the notification.
     */
    override fun openMenu(menu: MenuModel): Boolean {
        val callback = (target as ActivityDelegate).window.callback
        // 108 is the support action bar feature id.
        callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * Valid only for kind 14, where target is the resolver lambda; the completer, possibly null,
     * is passed straight to it and its result returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun transform(completer: FutureCompleter?): Any? =
        (target as (FutureCompleter?) -> Any?).invoke(completer)

    /**
     * Reads the caption service descriptors (tag 134) from the stream's descriptor bytes;
     * without one, the held list is returned.
     */
    fun parseCaptionTracks(streamInfo: StreamInfo): List<*> {
        val data = ParsableBytes(streamInfo.descriptorBytes)
        // Without any tag 134 descriptor the list held in target is returned, so target must be an
        // ImmutableList here.
        var trackList: List<*> = target as ImmutableList<*>
        // Each descriptor is a tag byte, a length byte and that many body bytes; the position is
        // reset to the end of the body after each one, so unknown or partly read bodies are
        // skipped.
        while (data.bytesLeft() > 0) {
            val descriptorTag = data.readUnsignedByte()
            val descriptorLength = data.readUnsignedByte()
            val nextDescriptorPosition = data.position + descriptorLength
            // A later tag 134 descriptor replaces the list built from an earlier one, so only the
            // last one counts.
            if (descriptorTag == 134) {
                val captionTracks = ArrayList<MediaFormat>()
                trackList = captionTracks
                // The low five bits give the service count, so at most 31 services; e.g. byte 0xE2
                // gives 2.
                val captionServiceCount: Int = data.readUnsignedByte() and 0x1F

                for (i in 0 until captionServiceCount) {
                    // Each service takes six bytes: a three-byte ASCII language, a flags byte, an
                    // aspect byte and one skipped byte.
                    val language = data.readString(3, Charsets.US_ASCII)
                    val flags = data.readUnsignedByte()

                    val cea708: Boolean = (flags and 0x80) != 0
                    val mimeType: String
                    val accessibilityChannel: Int

                    // The top bit of flags selects CEA-708 with the low six bits as channel, e.g.
                    // flags 0x85 give channel 5; otherwise the track is CEA-608 on channel 1.
                    if (cea708) {
                        accessibilityChannel = flags and 0x3F
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        accessibilityChannel = 1
                    }

                    val aspectFlags = data.readUnsignedByte().toByte()
                    data.skipBytes(1)
                    // Only CEA-708 tracks carry initialization data: a single byte, 1 when bit
                    // 0x40 of the aspect byte is set and 0 otherwise.
                    val initializationData: List<ByteArray>? =
                        if (cea708)
                            Collections.singletonList(
                                if ((aspectFlags.toInt() and 0x40) != 0)
                                    byteArrayOf(1)
                                else
                                    byteArrayOf(0)
                            )
                        else
                            null

                    val builder = FormatBuilder()
                    builder.sampleMimeType = mimeType
                    builder.language = language
                    builder.accessibilityChannel = accessibilityChannel
                    builder.initializationData = initializationData

                    captionTracks.add(MediaFormat(builder))
                }
            }
            data.setPosition(nextDescriptorPosition)
        }
        return trackList
    }

    /**
     * Events are dropped silently until SdkStatus reports full initialization; only then is target
     * cast, and it must be the EventLoggerCore from the Context constructors.
     */
    fun logEvent(bundle: Bundle?, eventName: String?) {
        if (SdkStatus.isFullyInitialized()) {
            (target as EventLoggerCore).logEvent(bundle, eventName)
        }
    }

    /**
     * Builds a banner ad component from the graph's own context, passing null for the other
     * optional arguments, and returns the banner loader it provides.
     */
    override fun i_5(): BannerLoader {
        val graph = target as AdComponentGraph
        return graph.createAdComponent(graph.adContext, null, "BANNER", null, null).bannerLoader.get()
    }

    /**
     * Removes only the hover callbacks that schedulePending posted with this menu as token; a null
     * menu removes every pending callback and message on the handler.
     */
    override fun cancelPending(menu: MenuModel?, item: MenuEntry?) {
        (target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Every pending hover callback is cleared, then one is posted with menu as its token so
     * cancelPending(menu) can remove it.
     */
    override fun schedulePending(menu: MenuModel?, item: MenuEntry?) {
        val popup = target as CascadingPopup

        popup.hoverHandler.removeCallbacksAndMessages(null)

        val shownMenus = popup.shownMenus
        var prevIndex = -1

        // Finds the first shown entry whose menu is this exact instance; a menu that is not shown
        // leaves nothing scheduled, though the earlier clear has already happened.
        for (i in 0 until shownMenus.size) {
            if (menu === shownMenus[i].menu) {
                prevIndex = i
                break
            }
        }

        if (prevIndex == -1) {
            return
        }

        val nextIndex = prevIndex + 1
        // The menu shown after this one, or null when it is the last one.
        val nextItem = if (nextIndex < shownMenus.size) shownMenus[nextIndex] else null
        val message = DeferredRunnable(this, nextItem, item, menu, 25)

        // The delay counts 200 ms of uptime, so time spent in deep sleep does not count toward it.
        val uptimeMillis = SystemClock.uptimeMillis() + 200L
        popup.hoverHandler.postAtTime(message, menu, uptimeMillis)
    }

    /**
     * target must be the WebViewProviderFactoryBoundaryInterface, as getFeatures also assumes; the
     * converter it returns is cast through BoundaryCasts to the boundary interface.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? {
        return BoundaryCasts.castToSupportClass(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
        ) as WebkitToCompatConverterBoundaryInterface?
    }

    override fun selectPreviousPage(arrowView: View) {
        val viewPager = (target as PagerArrowController).pager
        // One before the pager's current item; nothing scrolls while user input is disabled.
        val centerIndex = viewPager.currentItem - 1
        // With currentItem 0 the requested index is -1 and is passed on unchanged.
        if (viewPager.userInputEnabled) {
            viewPager.scrollTo(centerIndex, true)
        }
    }

    /**
     * Decides whether input must restart before storing the new state: when no restart is already
     * pending and the old state had a non-empty range, a restart is needed unless the new range
     * has the same length and the same characters.
     */
    fun updateEditingState(state: EditingState) {
        val plugin = target as io.flutter.plugin.editing.h_2

        val view = plugin.a
        if (!plugin.i) {
            val oldState = plugin.n
            if (oldState != null) {
                val oldFocusStart = oldState.rangeStart
                if (oldFocusStart >= 0) {
                    val oldFocusEnd = oldState.rangeEnd
                    if (oldFocusEnd > oldFocusStart) {
                        val length = oldFocusEnd - oldFocusStart
                        var restartNeeded = true
                        // E.g. old text "hello" with range 1..3 and new text "xel" with range 1..3
                        // compare "el" with "el", so no restart; a different length skips the loop
                        // and keeps restartNeeded true.
                        if (length == state.rangeEnd - state.rangeStart) {
                            var i = 0
                            while (true) {
                                if (i >= length) {
                                    restartNeeded = false
                                    break
                                }
                                if (oldState.text[i + oldFocusStart] != state.text[i + state.rangeStart]) {
                                    break
                                }
                                i++
                            }
                        }
                        plugin.i = restartNeeded
                    }
                }
            }
        }
        // plugin.n always ends up as the latest state, which is what the next call compares
        // against.
        plugin.n = state

        plugin.h.f(state)

        // i is cleared right after restartInput, so each request causes one restart.
        if (plugin.i) {
            plugin.b.restartInput(view)
            plugin.i = false
        }
    }

    /**
     * Any load error is reported to the listener once, and retries are refused regardless of
     * errorCount.
     */
    override fun onLoadError(loadable: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException?, errorCount: Int): LoadErrorDecision {
        val callback = target as ManifestLoadCallback
        callback.listener.onLoadFailed(error)
        return LoaderDecisions.noRetry
    }

    override fun onLoadCanceled(loadable: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        // No-op
    }

    /**
     * Reads the gate's open flag under LoadGate.lock and then acts outside the lock; a closed gate
     * turns the completed load into a failure whose cause is a ConcurrentModificationException.
     */
    override fun onLoadCompleted(loadable: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val callback = target as ManifestLoadCallback
        val open = synchronized(LoadGate.lock) {
            LoadGate.open
        }
        if (!open) {
            callback.listener.onLoadFailed(IOException(ConcurrentModificationException()))
        } else {
            callback.complete()
        }
    }

    override fun getFeatures(): Array<String>? {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Reports success with a null payload, or an error with code status, depending only on
     * isSuccessful; the task's result and exception are not read.
     */
    override fun onComplete(task: Task<*>) {
        val successful = task.isSuccessful
        val result = target as PendingResult
        if (successful) {
            result.success(null)
        } else {
            result.error("status", "Failed to signout.")
        }
    }

    override fun closeMenu(menu: MenuModel?, allMenusAreClosing: Boolean) {
        (target as ActivityDelegate).closeActionMenu(menu)
    }

    /**
     * Origin and event name are fixed, so only the bundle varies from call to call.
     */
    override fun logAppEvent(bundle: Bundle?) {
        (target as EventConnector).logEvent("clx", "_ae", bundle)
    }

    /**
     * Maps the width by height rectangle through the 4x4 transform, keeps its bounding box in
     * logical units, then scales it by display density into a pixel Rect stored in plugin.l.
     */
    fun updateEditableRect(width: Double, height: Double, transform: DoubleArray) {
        val plugin = target as io.flutter.plugin.editing.h_2

        // Holds min x, max x, min y, max y; starts at the transformed origin.
        val bounds = DoubleArray(4)
        val canBeRoot: Boolean = transform[3] == 0.0 && transform[7] == 0.0 && transform[15] == 1.0
        // Bounds hold min x, max x, min y and max y, all seeded with the transformed origin; e.g.
        // transform[12]=40, transform[15]=2 gives 20 for both x bounds.
        val originX = transform[12] / transform[15]
        bounds[0] = originX
        bounds[1] = originX
        val originY = transform[13] / transform[15]
        bounds[2] = originY
        bounds[3] = originY

        val minMax = J1_2(canBeRoot, transform, bounds)
        // These three calls pass the remaining corners (width,0), (width,height) and (0,height) of
        // the rectangle.
        minMax.d(width, 0.0)
        minMax.d(width, height)
        minMax.d(0.0, height)

        val density: Float = plugin.a.context.resources.displayMetrics.density
        val scale = density.toDouble()
        // Left and top truncate while right and bottom round up, so the box is not cut short on
        // the far edges; e.g. x bounds 10.4 to 20.2 at density 2 give 20 and 41.
        plugin.l = Rect(
            (bounds[0] * scale).toInt(),
            (bounds[2] * scale).toInt(),
            Math.ceil(bounds[1] * scale).toInt(),
            Math.ceil(bounds[3] * scale).toInt()
        )
    }

    companion object {
        @JvmStatic
        fun loadAd(context: Context, request: AdRequestHolder, callback: LoadResultCallback) {
            E6_2.a(context)
            if (c7_2.j.s() as Boolean) {
                val flag = E6_2.K9
                if (ClientSettings.instance.flags.read(flag) as Boolean) {
                    Kc.b.execute(ArgRunnable(context, request, callback, 20, false))
                    return
                }
            }
            Wa_2(context, 0, request.request).P(callback)
        }
    }
}
