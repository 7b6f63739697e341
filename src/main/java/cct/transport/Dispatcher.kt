/*
 * Routes one stored object, target, to several unrelated callback interfaces, and the integer kind
 * chooses which branch of execute, invoke and onComplete runs and what type target is cast to.
 * sendRequest, match, onDisplayChanged, reply and onMethodCall ignore kind and only cast target.
 * Across these methods an instance can send a gzipped JSON POST, run an EventStore database job,
 * notify a player or render listener, relay a task result, or handle a widget configuration call.
 * No state is kept besides the two constructor values, so a caller must pair each kind with the
 * target type its branch expects, or the first cast throws ClassCastException.
 */
package cct.transport

import analytics.AnalyticsEvent
import analytics.RenderState
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.support.v4.media.session.v_2
import android.util.Log
import android.view.Display
import channels.MessageReply
import channels.MethodCall
import channels.MethodCallHandler
import channels.MethodResult
import codec.Job
import codec.Matcher
import codec.RequestKeys
import collectors.StatsCollector
import com.google.android.gms.internal.ads.jc
import com.google.android.gms.tasks.Task
import completion.CompletionListener
import encoders.EncodingException
import exoanalytics.Renderer
import exometadata.Metadata as ExoMetadata
import exotext.Cues as ExoCues
import exoutil.ExoListenerEvent
import exoutil.ExoLog
import filters.EventFilter
import app.compat.AppHelpers
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import jsonencoding.JsonEncoder
import keyevents.ChannelResult
import logging.Logger2
import media.AudioAttributes
import media.MediaMetadata
import media.Metadata
import media.PlayerEventListener
import media.PlayerStateHolder
import media.RequestSpec
import mediautil.ListenerEvent
import metrics.EventReason
import metrics.LogEventDroppedStats
import org.json.JSONException
import org.json.JSONObject
import parsing.ArgsParser
import persistence.EventStore
import player.DeviceInfo
import player.MetadataEvent
import player.PlayerListener
import player.PlayerMetadataHolder
import player.TrackInfo
import playback.PlaybackState
import playback.RenderDelta
import ru.alterex.notes.appWidget.NoteAppWidgetConfigureActivity
import runtime.PersistedEvent
import scheduling.EventTask
import scheduling.LogSourceHolder
import source.LoadInfo
import source.Record
import synchronization.CriticalSection
import taskbridge.ResultCallback
import taskbridge.TaskCallback
import text.Cues
import transportmodel.RequestPayload
import transportmodel.ResponseParser
import video.FrameTimer

// kind selects which of the wrapped callbacks runs against target
class Dispatcher(val kind: Int, val target: Any) : ListenerEvent, MethodCallHandler, CriticalSection, Matcher,
    ExoListenerEvent, MessageReply, CompletionListener {

    /**
     * Only record is kept, as the target of kind 11, which invoke later casts back to Record. The
     * event, load info, error and flag arguments are discarded.
     */
    constructor(event: AnalyticsEvent, loadInfo: LoadInfo, record: Record, error: IOException, flag: Boolean) : this(11, record)

    /**
     * owner is discarded, so this builds the same instance as the primary constructor.
     */
    constructor(owner: Any, kind: Int, target: Any) : this(kind, target)

    /**
     * Turns every connect, host lookup and write failure into a BackendResponse with status 500 or
     * 400 rather than throwing. An IOException raised after the body is sent, while reading the
     * status or the response, still reaches the caller.
     */
    @Throws(IOException::class)
    fun sendRequest(request: v_2): BackendResponse {
        val backendRequest = target as BackendRequest
        val logTag = Logger2.tag("CctTransportBackend")
        val isLoggable = Log.isLoggable(logTag, Log.INFO)
        val url = request.c as URL
        if (isLoggable) {
            Log.i(logTag, String.format("Making request to: %s", url))
        }
        // The connection opens lazily, so a ConnectException or UnknownHostException may only
        // appear once the output stream is requested inside the try.
        val httpUrlConnection = url.openConnection() as HttpURLConnection
        httpUrlConnection.connectTimeout = 30000
        // The read timeout comes from the backend request, while the connect timeout is fixed at
        // 30 seconds.
        httpUrlConnection.readTimeout = backendRequest.readTimeout
        httpUrlConnection.doOutput = true
        // Redirects are not followed here, so a 301, 302 or 307 comes back to the caller with its
        // Location for a retry.
        httpUrlConnection.instanceFollowRedirects = false
        httpUrlConnection.requestMethod = "POST"
        httpUrlConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is gzip-compressed below, and this header tells the server to expect that.
        httpUrlConnection.setRequestProperty("Content-Encoding", "gzip")
        httpUrlConnection.setRequestProperty("Content-Type", "application/json")
        httpUrlConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The key header is only sent when a key is present, and a null key leaves the request
        // without it.
        val apiKey = request.e as String?
        if (apiKey != null) {
            httpUrlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Both streams close in reverse order when the block ends, which writes the gzip
            // trailer before the connection's output stream closes.
            httpUrlConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoderConfigHolder = backendRequest.encoderConfigHolder
                    val payload = request.d as RequestPayload
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val encoderConfig = encoderConfigHolder.config
                    val jsonEncoder = JsonEncoder(
                        writer, encoderConfig.indentation, encoderConfig.ignoreNullValues, encoderConfig.dateFormat, encoderConfig.encodeDefaults
                    )
                    jsonEncoder.encode(payload)
                    jsonEncoder.finish()
                    // The BufferedWriter itself is never closed, so without this flush its
                    // buffered JSON would not reach the gzip stream before that stream closes.
                    jsonEncoder.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            Logger2.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logger2.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logger2.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            Logger2.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }
        // Reading the status code sends the request and waits for the server, so it may still
        // throw IOException outside the try.
        val responseCode = httpUrlConnection.responseCode
        val statusTag = Logger2.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logger2.debug("CctTransportBackend", "Content-Type: %s", httpUrlConnection.getHeaderField("Content-Type"))
        Logger2.debug("CctTransportBackend", "Content-Encoding: %s", httpUrlConnection.getHeaderField("Content-Encoding"))
        // The Location value is passed to URL unchecked, and a missing or malformed header makes
        // this constructor throw.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            // Redirects carry the new address in the Location header
            val location = httpUrlConnection.getHeaderField("Location")
            return BackendResponse(responseCode, URL(location), 0L)
        }
        // Any other non-200 status returns without reading the body, and the wait time is left at
        // 0.
        if (responseCode != 200) {
            return BackendResponse(responseCode, null, 0L)
        }
        return httpUrlConnection.inputStream.use { inputStream ->
            val stream = if ("gzip" == httpUrlConnection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use { body ->
                val nextRequestWaitMillis = ResponseParser.parse(BufferedReader(InputStreamReader(body))).nextRequestWaitMillis
                BackendResponse(responseCode, null, nextRequestWaitMillis)
            }
        }
    }

    /**
     * Returns 1 only when two things hold: the job's matcher equals the queue's id or the key
     * RequestKeys derives from the queue, and job.matches agrees. Every other case returns 0.
     */
    override fun match(other: Any): Int {
        val job = other as Job
        val queue = target as RequestSpec
        val id = queue.id
        val jobMatcher = job.matcher
        if (jobMatcher == id || jobMatcher == RequestKeys.matcher(queue)) {
            if (job.matches(queue, false)) {
                return 1
            }
        }
        return 0
    }

    /**
     * Derives the frame period from the refresh rate and puts the offset at 80 percent of it. At
     * 60 Hz the period is 1e9 / 60, which truncates to 16666666 ns, and the offset is 16666666 *
     * 80 / 100 = 13333332 ns.
     */
    fun onDisplayChanged(display: Display?) {
        val frameTimer = target as FrameTimer
        if (display != null) {
            frameTimer.displayPeriodNs = (1E09 / display.refreshRate).toLong()
            // Multiplying before dividing keeps integer precision, since dividing 80 by 100 first
            // would give zero.
            frameTimer.displayOffsetNs = frameTimer.displayPeriodNs * 80L / 100L
        } else {
            ExoLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // With no display, both fields are set to the same large negative value in place of a
            // measured period.
            frameTimer.displayPeriodNs = -9223372036854775807L
            frameTimer.displayOffsetNs = -9223372036854775807L
        }
    }

    /**
     * Each database branch commits only when setTransactionSuccessful is reached. If a statement
     * throws, endTransaction in the finally block rolls back everything done inside it.
     */
    override fun execute(): Any? {
        val owner = target
        when (kind) {
            14 -> {
                val eventStore = owner as EventStore
                // The builder and map are handed to StatsCollector, which fills them while it
                // walks each log_source, reason and count row of the cursor.
                val builder = jc(3, false)
                builder.c = null
                builder.d = ArrayList()
                builder.e = null
                builder.f = ""
                val map = HashMap<String, Any>()
                val database = eventStore.getDatabase()
                database.beginTransaction()
                return try {
                    val stats = EventStore.tryWithCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        StatsCollector(eventStore, map, builder, 4)
                    ) as LogEventDroppedStats
                    database.setTransactionSuccessful()
                    stats
                } finally {
                    database.endTransaction()
                }
            }

            15 -> {
                val eventStore = owner as EventStore
                // Events older than the configured age are expired. For example, with the clock at
                // 10000 ms and age 3000, the cutoff is 7000 and only rows stamped before 7000
                // qualify.
                val cutoff = eventStore.clock.getTime() - eventStore.config.age
                val database = eventStore.getDatabase()
                database.beginTransaction()
                try {
                    val selectionArgs = arrayOf(cutoff.toString())
                    // Rows are counted per transport_name before the delete, because once deleted
                    // they can no longer be reported as dropped for MESSAGE_TOO_OLD.
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val droppedCount = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            eventStore.recordDropped(droppedCount, EventReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The delete uses the same cutoff argument as the count, so the drops recorded
                    // match the rows removed, and the row count is the result.
                    val deletedCount = database.delete("events", "timestamp_ms < ?", selectionArgs)
                    database.setTransactionSuccessful()
                    return deletedCount
                } finally {
                    database.endTransaction()
                }
            }

            16 -> {
                val logSourceHolder = owner as LogSourceHolder
                val eventStore = logSourceHolder.store
                val database = eventStore.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the drop counters and stamping the upload time run in one
                    // transaction, so the counters are never reset without the new time being
                    // saved.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                // Every kind other than 14, 15 and 16 lands here. It schedules each persisted
                // event that the store returns for the filter with kind 17.
                val eventTask = owner as EventTask
                @Suppress("UNCHECKED_CAST")
                val iterable = eventTask.store.inTransaction(EventFilter(17)) as Iterable<PersistedEvent>
                for (persistedEvent in iterable) {
                    eventTask.scheduler.schedule(persistedEvent, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Kinds 9, 10 and 11 update a RenderState, 25 and any unlisted kind update a Renderer, and the
     * rest forward target to a listener callback.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            1 -> {
                val playerEventListener = listener as PlayerEventListener
                val mediaMetadata = target as MediaMetadata
                playerEventListener.onMediaMetadataChanged(mediaMetadata)
            }
            2 -> {
                val playerEventListener = listener as PlayerEventListener
                val audioAttributes = target as AudioAttributes
                playerEventListener.onAudioAttributesChanged(audioAttributes)
            }
            3 -> {
                val playerEventListener = listener as PlayerEventListener
                val cues = target as Cues
                playerEventListener.onCues(cues)
            }
            4 -> {
                val playerEventListener = listener as PlayerEventListener
                val playbackState = target as PlaybackState
                // Passes the metadata held in the playback state's record, not the state itself,
                // so listeners see the same callback as kind 1.
                playerEventListener.onMediaMetadataChanged(playbackState.playerRecord.mediaMetadata)
            }
            5 -> {
                val playerEventListener = listener as PlayerEventListener
                val metadata = target as Metadata
                playerEventListener.onMetadata(metadata)
            }
            9 -> {
                val renderState = listener as RenderState
                val delta = target as RenderDelta
                // Adds the delta into the running totals, so each invocation accumulates rather
                // than replaces. The else branch below does the same on a Renderer.
                renderState.right += delta.height
                renderState.vMax += delta.width
                return
            }
            10 -> {
                val renderState = listener as RenderState
                renderState.playerStateHolder = target as PlayerStateHolder
                return
            }
            11 -> {
                val renderState = listener as RenderState
                renderState.scroll = (target as Record).scroll
                return
            }
            19 -> {
                val playerListener = listener as PlayerListener
                val metadataEvent = target as MetadataEvent
                playerListener.onMediaMetadataChanged(metadataEvent)
            }
            20 -> {
                val playerListener = listener as PlayerListener
                val cues = target as ExoCues
                playerListener.onCues(cues)
            }
            21 -> {
                val playerListener = listener as PlayerListener
                val playerMetadataHolder = target as PlayerMetadataHolder
                playerListener.onMediaMetadataChanged(playerMetadataHolder.record.mediaMetadata)
            }
            22 -> {
                val playerListener = listener as PlayerListener
                val metadata = target as ExoMetadata
                playerListener.onMetadata(metadata)
            }
            23 -> {
                val playerListener = listener as PlayerListener
                val deviceInfo = target as DeviceInfo
                playerListener.onDeviceInfoChanged(deviceInfo)
            }
            25 -> {
                val renderer = listener as Renderer
                renderer.trackInfo = target as TrackInfo
            }
            else -> {
                // Every kind not listed above falls here, so an unexpected kind is cast as a
                // Renderer and RenderDelta.
                val renderer = listener as Renderer
                val delta = target as RenderDelta
                renderer.right += delta.height
                renderer.vMax += delta.width
            }
        }
    }

    /**
     * A null message or one whose JSON lacks a readable boolean "handled" counts as not handled.
     * The nested Dispatcher's target is the result that receives the outcome.
     */
    override fun reply(message: Any?) {
        var handled = false
        if (message != null) {
            try {
                handled = (message as JSONObject).getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e)
            }
        }
        ((target as Dispatcher).target as ChannelResult).complete(handled)
    }

    /**
     * Kind 28 reports only success or failure. Every other kind also passes the task's result to
     * the callback.
     */
    override fun onComplete(task: Task<*>) {
        when (kind) {
            28 -> {
                val isSuccessful = task.isSuccessful
                val taskCallback = target as TaskCallback
                if (isSuccessful) {
                    taskCallback.onSuccess()
                } else {
                    taskCallback.onError(task.exception)
                }
            }
            else -> {
                val isSuccessful = task.isSuccessful
                val resultCallback = target as ResultCallback
                if (isSuccessful) {
                    resultCallback.success(task.result)
                } else {
                    resultCallback.onError(task.exception)
                }
            }
        }
    }

    /**
     * Only the "done" method is handled. Any other method name is answered with notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        val activity = target as NoteAppWidgetConfigureActivity
        if (call.method == "done") {
            val noteData = ArgsParser.parseNote(call)
            // Missing or unusable arguments are reported as an error, and the activity stays open.
            if (noteData == null) {
                result.error("INVALID_ARGS", "Some of the arguments is null", null)
            } else {
                // The note is bound to the widget and the widget redrawn before the activity
                // finishes, so the host sees the new content as soon as configuration ends.
                activity.storage.bindWidget(noteData, activity.appWidgetId)
                val appWidgetManager = AppWidgetManager.getInstance(activity)
                AppHelpers.updateNoteAppWidget(activity, appWidgetManager, activity.appWidgetId)
                val intent = Intent()
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.appWidgetId)
                // The widget id extra tells the host which widget was configured.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                // Success is only sent after finish has been requested, and the reply carries
                // true.
                result.success(true)
            }
        } else {
            result.notImplemented()
        }
    }
}
