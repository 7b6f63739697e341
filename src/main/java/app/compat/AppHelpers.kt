/*
 * Collects static Android helpers used by the note app and its login, reporting and widget code.
 * Most methods are stand-alone: parcel writing, span replacement, visibility codes, JSON
 * conversion and parsing, window and bitmap helpers. Two methods share cached state in this
 * object's fields. The themed-cache flags and fields make reflective lookups happen once per
 * process, and the dynamite fields keep the found loader thread and its class loader. The widget
 * path runs from updateNoteAppWidget through NoteWidgetStorage to RemoteViews, then to
 * createOpenNotePendingIntent for click handling, and ends with the AppWidgetManager update calls.
 */
package app.compat

import app.prefs.noteKey
import app.prefs.prefKey

import colorcompat.ContextColorCompat

import windowcompat.WindowCompat

import dispatch.AccessToken
import auth.ApiRequest
import auth.AppContextHolder
import dispatch.AuthToken
import auth.AuthTokenCache
import auth.AuthTokenManager
import auth.HttpMethod
import auth.ParcelableSource
import auth.ValidationException

import protoutil.WrappedMessage

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.Window
import android.widget.RemoteViews

import com.facebook.AuthenticationTokenManager.CurrentAuthenticationTokenChangedBroadcastReceiver
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.Strictness
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader

import app.appearance.NoteAppearance

import app.widget.NoteWidgetStorage

import io.flutter.plugins.firebase.crashlytics.FlutterError

import resources.SparseArrayUtils

import tasks.FatalEventTask

import java.io.File
import java.io.FileNotFoundException
import java.lang.reflect.Array
import java.lang.reflect.Field
import java.util.Date

import util.AuthTokenUtility
import util.RequestCallback

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import proto.ProtoMessage

import crashlytics.CrashlyticsHolder

import ru.alterex.notes.MainActivity
import ru.alterex.notes.R
import ru.alterex.notes.appWidget.NoteAppWidget
import ru.alterex.notes.appWidget.NoteAppWidgetSubTasksService

import broadcast.LocalBroadcastManager

object AppHelpers {

    /**
     * Записывает [parcelable] в [out]. Если [parcelable] равен null записывает 0.
     */
    @JvmStatic
    fun writeParcelable(out: Parcel, parcelable: Parcelable?) {
        // The leading int is a presence marker, so the reading side knows whether an object body
        // follows; the object is written with flags 0.
        if (parcelable != null) {
            out.writeInt(1)
            parcelable.writeToParcel(out, 0)
        } else {
            out.writeInt(0)
        }
    }

    /**
     * Устанавливает [what] в диапазоне [start] и [end], предварительно удаляя спаны того же класса
     * ровно на этом диапазоне с флагами [Spanned.SPAN_EXCLUSIVE_EXCLUSIVE].
     */
    @JvmStatic
    fun setUniqueSpan(text: SpannableStringBuilder, what: Any, start: Int, end: Int) {
        // getSpans returns every span of the same class that overlaps the range, but only an exact
        // match is removed. For example, an existing span on 2..5 stays when the new span is set
        // on 0..5, and so does a 0..5 span with other flags.
        for (oldSpan in text.getSpans(start, end, what.javaClass)) {
            val oldStart = text.getSpanStart(oldSpan)
            val oldEnd = text.getSpanEnd(oldSpan)
            val flags = text.getSpanFlags(oldSpan)
            if (oldStart == start && oldEnd == end && flags == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                text.removeSpan(oldSpan)
            }
        }
        text.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Возвращает 2 для видимого view, 3 для GONE и 4 для INVISIBLE или полностью прозрачного view
    @JvmStatic
    fun getVisibilityState(view: View): Int {
        // This check comes first because a fully transparent view still reports VISIBLE; with
        // alpha 0 it maps to 4, the same code as INVISIBLE.
        if (view.alpha == 0f && view.visibility == View.VISIBLE) {
            return 4
        }
        return when (val visibility = view.visibility) {
            View.VISIBLE -> 2
            View.INVISIBLE -> 4
            View.GONE -> 3
            else -> throw IllegalArgumentException("Unknown visibility $visibility")
        }
    }

    /**
     * Set once the ThemedResourceCache class lookup has been tried, even if it failed, so the
     * class search is not repeated on later calls.
     */
    @JvmField
    var themedCacheClassLoaded = false
    @JvmField
    var themedCacheLookedUp = false
    /**
     * Stays null when the class lookup failed, and flushThemedResourceCache then returns early on
     * every call.
     */
    @JvmField
    var themedResourceCacheClass: Class<*>? = null
    /**
     * Reflective handle to mUnthemedEntries, made accessible once and reused; it is null when the
     * field was not found.
     */
    @JvmField
    var unthemedEntriesField: Field? = null
    /**
     * Set after the first field lookup attempt, so a missing field is logged only once.
     */
    @JvmField
    var unthemedEntriesLookedUp = false
    @JvmField
    var themedImplField: Field? = null
    /**
     * Cached loader thread from getDynamiteClassLoader, kept so the thread-group search runs at
     * most once while a thread was found.
     */
    @JvmField
    var dynamiteLoaderThread: Thread? = null
    @JvmField
    var dynamiteLoaderChecked: Boolean = false
    /**
     * Cached result of getDynamiteClassLoader; while it is null, each call tries again to read the
     * thread's context class loader.
     */
    @JvmField
    var dynamiteClassLoader: ClassLoader? = null
    @JvmField
    var cacheField: Field? = null

    /**
     * Empties the unthemed entries of the given cache object res, which must be a
     * ThemedResourceCache instance. First it resolves the class, then the field, and each
     * resolution is cached by a flag. If either lookup fails, the method returns without touching
     * res, and IllegalAccessException is logged and ignored.
     */
    @JvmStatic
    fun flushThemedResourceCache(res: Any?) {
        if (!themedCacheClassLoaded) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
            } catch (e: ClassNotFoundException) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
            }
            themedCacheClassLoaded = true
        }
        if (themedResourceCacheClass == null) return

        if (!unthemedEntriesLookedUp) {
            try {
                unthemedEntriesField = themedResourceCacheClass!!.getDeclaredField("mUnthemedEntries").also {
                    it.isAccessible = true
                }
            } catch (e: NoSuchFieldException) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
            }
            unthemedEntriesLookedUp = true
        }
        if (unthemedEntriesField == null) return

        var entries: LongSparseArray<*>? = null
        try {
            // A null field value is allowed and leaves nothing to clear.
            entries = unthemedEntriesField!!.get(res) as LongSparseArray<*>?
        } catch (e: IllegalAccessException) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
        }
        if (entries != null) {
            SparseArrayUtils.clear(entries)
        }
    }

    /**
     * Оборачивает [message] в [WrappedMessage], если его дескриптор не помечен как lite.
     */
    @JvmStatic
    fun toWrappedMessage(message: ProtoMessage): ProtoMessage {
        // Messages whose descriptor is marked lite are returned unchanged; only the others are
        // wrapped.
        if (!message.descriptor.isLite) {
            return WrappedMessage(message)
        }
        return message
    }

    // Переводит номер 0..2 в значение 1..3, для остальных возвращает 1
    @JvmStatic
    fun mapToEnumValue(value: Int): Int = when (value) {
        0 -> 1
        1 -> 2
        2 -> 3
        else -> 1
    }

    /**
     * Builds an activity PendingIntent that opens MainActivity with action OPEN_NOTE and the note
     * uid. Extras are not part of PendingIntent matching, so the requestCode (the widget id at the
     * widget call sites) keeps each widget from reusing another widget's intent and uid.
     */
    @JvmStatic
    fun createOpenNotePendingIntent(context: Context, uid: String?, requestCode: Int): PendingIntent {
        val openNoteIntent = Intent(context, MainActivity::class.java)
        openNoteIntent.action = "OPEN_NOTE"
        openNoteIntent.putExtra("uid", uid)
        var flags = 0
        // The immutable flag exists only from API 23; older releases get flags 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getActivity(context, requestCode, openNoteIntent, flags)
    }

    /**
     * Stores the current authentication token, persists it as JSON in the manager cache's
     * SharedPreferences (or removes it when null), and broadcasts a change intent only when the
     * old and new tokens differ.
     */
    @JvmStatic
    fun setCurrentAuthenticationToken(currentAuthenticationToken: AuthToken?) {
        // Double-checked lazy creation. A second check inside the lock stops two threads from each
        // building a manager, and the new instance is published before the lock is released.
        val manager = AuthTokenManager.instance ?: synchronized(AuthTokenManager.lock) {
            AuthTokenManager.instance ?: AuthTokenManager(
                LocalBroadcastManager.getInstance(AppContextHolder.get()),
                AuthTokenCache(0),
            ).also { AuthTokenManager.instance = it }
        }

        val oldAuthenticationToken = manager.currentToken
        manager.currentToken = currentAuthenticationToken
        val tokenCache = manager.tokenCache
        // A null token clears both the persisted preference and the utility cache.
        if (currentAuthenticationToken == null) {
            (tokenCache.sharedPreferences as SharedPreferences).edit()
                .remove("com.facebook.AuthenticationManager.CachedAuthenticationToken")
                .apply()
            AuthTokenUtility.clearCache(AppContextHolder.get())
        } else {
            // If toJson throws, the exception is swallowed and the previously stored JSON stays in
            // preferences while the in-memory token has already changed.
            try {
                val jsonToken: JSONObject = currentAuthenticationToken.toJson()
                (tokenCache.sharedPreferences as SharedPreferences).edit()
                    .putString("com.facebook.AuthenticationManager.CachedAuthenticationToken", jsonToken.toString())
                    .apply()
            } catch (e: JSONException) {
                // Noop
            }
        }
        // The broadcast carries both old and new tokens as extras and goes through the manager's
        // local broadcast manager, so only this process receives it.
        if (!AuthTokenUtility.areEqual(oldAuthenticationToken, currentAuthenticationToken)) {
            val intent = Intent(
                AppContextHolder.get(), CurrentAuthenticationTokenChangedBroadcastReceiver::class.java
            )
            intent.action = "com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED"
            intent.putExtra("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN", oldAuthenticationToken)
            intent.putExtra("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN", currentAuthenticationToken)
            manager.localBroadcastManager.sendBroadcast(intent)
        }
    }

    // Растягивает содержимое окна под системные панели
    @JvmStatic
    fun setEdgeToEdgeLayout(window: Window) {
        // From API 30 the window inset handling is delegated to WindowCompat; older releases fall
        // through to the legacy flags.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            return
        }
        val decorView = window.decorView
        // The flags are OR-ed into the current value, so flags already set on the decor view are
        // kept.
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap and then puts back
     * the caller's bounds. Intrinsic width and height must be positive, or createBitmap throws.
     */
    @JvmStatic
    fun drawableToBitmap(svgDrawable: PictureDrawable): Bitmap {
        val intrinsicWidth = svgDrawable.intrinsicWidth
        val intrinsicHeight = svgDrawable.intrinsicHeight
        val pictureDrawableBounds = svgDrawable.bounds
        val pictureDrawableLeftBound = pictureDrawableBounds.left
        val pictureDrawableTopBound = pictureDrawableBounds.top
        val pictureDrawableRightBound = pictureDrawableBounds.right
        val pictureDrawableBottomBound = pictureDrawableBounds.bottom
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        // Bounds are reset so the picture fills the whole bitmap, for example 48x48 for a drawable
        // with a 48x48 intrinsic size, whatever its on-screen bounds are.
        svgDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        val canvas = Canvas(bitmap)
        svgDrawable.draw(canvas)
        // Restoring the saved bounds leaves the drawable unchanged for the views that still draw
        // it.
        svgDrawable.setBounds(
            pictureDrawableLeftBound,
            pictureDrawableTopBound,
            pictureDrawableRightBound,
            pictureDrawableBottomBound
        )
        return bitmap
    }

    /**
     * Writes the two on-demand counter values at debug level, but only when the tag is loggable at
     * DEBUG. It then hands the error to the core's worker executor as a FatalEventTask, so the
     * work runs off the calling thread.
     */
    @JvmStatic
    fun logOnDemandFatalEvents(e: FlutterError) {
        val core = CrashlyticsHolder.getInstance().core
        val counters = core.onDemandCounters
        val recorded = "Recorded on-demand fatal events: " + counters.c.get()
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", recorded, null)
        }
        val dropped = "Dropped on-demand fatal events: " + counters.d.get()
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", dropped, null)
        }
        core.executors.worker.submit(FatalEventTask(core, 2, e))
    }

    /**
     * Создает ApiRequest с файлом
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingResourceRequest(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: RequestCallback?
    ): ApiRequest {
        val uriPath = imageUri.path
        val parcelablePfd: ParcelableSource
        val parameters: Bundle
        // A file Uri without a path falls through to the content check and then to the exception.
        if ("file".equals(imageUri.scheme, ignoreCase = true) && uriPath != null) {
            val pfd =
                ParcelFileDescriptor.open(File(uriPath), ParcelFileDescriptor.MODE_READ_ONLY)
            // Opening the descriptor throws FileNotFoundException for a missing or unreadable
            // path, and that exception reaches the caller.
            parcelablePfd = ParcelableSource(pfd)
            parameters = Bundle(1)
            parameters.putParcelable("file", parcelablePfd)
        } else if ("content".equals(imageUri.scheme, ignoreCase = true)) {
            parcelablePfd = ParcelableSource(imageUri)
            parameters = Bundle(1)
            parameters.putParcelable("file", parcelablePfd)
        } else {
            // Any other scheme, such as http, is rejected before a request is built.
            throw ValidationException("The image Uri must be either a file:// or content:// Uri")
        }
        // The result is a POST to the me/staging_resources path with a single bundle parameter
        // named file.
        return ApiRequest(
            accessToken,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback,
        )
    }

    /**
     * Преобразует [obj] в значение для org.json: коллекции и массивы – в [JSONArray],
     * словари – в [JSONObject], примитивы и строки остаются как есть,
     * прочие классы из пакетов java.* – в строку, всё остальное – в null.
     */
    @JvmStatic
    fun toJsonValue(obj: Any?): Any? {
        // A Kotlin null becomes JSONObject.NULL, so it survives as an explicit JSON null inside
        // arrays and objects.
        if (obj == null) {
            return JSONObject.NULL
        }

        if (obj is JSONArray || obj is JSONObject || obj == JSONObject.NULL) {
            return obj
        }

        // Any exception during conversion makes the whole call return null. A map with a
        // non-String key, for example, fails the cast and yields null for the entire map.
        try {
            if (obj is Collection<*>) {
                val array = JSONArray()
                for (item in obj) {
                    array.put(toJsonValue(item))
                }
                return array
            }
            // Reflection covers primitive arrays too. For example, intArrayOf(1, 2) becomes a
            // JSONArray [1, 2], each element converted recursively.
            if (obj.javaClass.isArray) {
                val array = JSONArray()
                var i = 0
                val l = Array.getLength(obj)
                while (i < l) {
                    array.put(toJsonValue(Array.get(obj, i)))
                    i += 1
                }
                return array
            }
            if (obj is Map<*, *>) {
                val map = JSONObject()
                for (e in obj.entries) {
                    map.put(e.key as String, toJsonValue(e.value))
                }
                return map
            }
            if (obj is Boolean ||
                obj is Byte ||
                obj is Char ||
                obj is Double ||
                obj is Float ||
                obj is Int ||
                obj is Long ||
                obj is Short ||
                obj is String
            ) {
                return obj
            }
            // Types not handled above fall back by package: a java.util.Date becomes its toString
            // text, and a class from the app's own packages becomes null.
            val type = obj.javaClass
            val typePackage = type.getPackage()
            if (typePackage.name.startsWith("java.")) {
                return obj.toString()
            }
            return null
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Разбирает [reader] в [JsonElement].
     *
     * @throws JsonParseException если при разборе возникает {@link StackOverflowError} или {@link OutOfMemoryError}.
     */
    @JvmStatic
    fun parseJson(reader: JsonReader): JsonElement {
        // На время разбора режим LEGACY_STRICT заменяется режимом LENIENT, затем прежний режим восстанавливается
        val previousStrictness = reader.strictness
        if (previousStrictness == Strictness.LEGACY_STRICT) {
            reader.strictness = Strictness.LENIENT
        }
        // The two Error types are turned into JsonParseException, which callers can catch; other
        // exceptions from Streams.parse pass through unchanged.
        try {
            return Streams.parse(reader)
        } catch (e: StackOverflowError) {
            val message = "Failed parsing JSON source: " + reader + " to Json"
            throw JsonParseException(message, e)
        } catch (e: OutOfMemoryError) {
            val message = "Failed parsing JSON source: " + reader + " to Json"
            throw JsonParseException(message, e)
        } finally {
            // This runs on both success and failure, so the caller's reader always gets back the
            // strictness it had before the call.
            reader.setStrictness(previousStrictness)
        }
    }

    /**
     * Возвращает контекстный [ClassLoader] потока "GmsDynamite" из группы "dynamiteLoader",
     * при необходимости создавая группу и поток.
     */
    @Synchronized
    @JvmStatic
    fun getDynamiteClassLoader(): ClassLoader? {
        // The method is synchronized on this object, so only one caller at a time runs the search
        // and fills the cache.
        if (dynamiteClassLoader == null) {
            var thread: Thread? = dynamiteLoaderThread
            var classLoader: ClassLoader? = null
            if (thread == null) {
                // The search starts from the main looper thread's group; with no group, no thread
                // is found and the cached loader stays null.
                val mainGroup = Looper.getMainLooper().thread.threadGroup
                if (mainGroup == null) {
                    thread = null
                } else {
                    // The lock on Void::class.java is shared with any other code in the process
                    // that locks the same class object, which keeps group and thread creation from
                    // running twice.
                    synchronized(Void::class.java) {
                        try {
                            // Direct subgroups are snapshotted into an array sized by
                            // activeGroupCount, and the group named dynamiteLoader is reused if
                            // present, otherwise created under the main group.
                            val dynamiteLoaderThreadGroup = mainGroup.activeGroupCount().let {
                                val dynamiteLoaderThreadGroups = arrayOfNulls<ThreadGroup>(it)
                                mainGroup.enumerate(dynamiteLoaderThreadGroups)

                                dynamiteLoaderThreadGroups
                            }.firstOrNull {
                                "dynamiteLoader" == it!!.name
                            } ?: ThreadGroup(mainGroup, "dynamiteLoader")


                            // Threads in that group are searched by the name GmsDynamite the same
                            // way, so an existing loader thread is reused.
                            thread = dynamiteLoaderThreadGroup.activeCount().let {
                                val dynamiteLoaderThreads = arrayOfNulls<Thread>(it)
                                dynamiteLoaderThreadGroup.enumerate(dynamiteLoaderThreads)

                                dynamiteLoaderThreads
                            }.firstOrNull {
                                "GmsDynamite" == it!!.name
                            }

                            if (thread == null) {
                                val newThread = DynamiteLoaderThread(dynamiteLoaderThreadGroup, "GmsDynamite")
                                thread = newThread
                                // A newly started thread has a null context class loader, so the
                                // read below can return null until something sets it; the next
                                // call then tries again.
                                newThread.contextClassLoader = null
                                newThread.start()
                            }
                        } catch (e: SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup ${e.message}")
                        }
                    } // synchronized
                }
                // The thread is cached even when the search failed and left it null.
                dynamiteLoaderThread = thread
            } // if (dynamiteLoaderThread == null)

            val loaderThread = thread
            if (loaderThread != null) {
                // The context class loader is read while holding the thread's own monitor.
                synchronized(loaderThread) {
                    try {
                        classLoader = dynamiteLoaderThread!!.contextClassLoader
                    } catch (e: SecurityException) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader ${e.message}")
                    }
                } // synchronized
            }
            dynamiteClassLoader = classLoader
        }

        return dynamiteClassLoader
    } // getDynamiteClassLoader

    /**
     * Refreshes one home-screen widget from its stored note. If no note is bound to the id, it
     * tries to adopt a recently saved temporary note; if that fails too, it returns without
     * updating. The note's appearance ordinal must be a valid index into NoteAppearance.
     */
    @JvmStatic
    fun updateNoteAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
    ) {
        // Получаем заметку для запрашиваемого widget ID
        val storage = NoteWidgetStorage(context)
        val note = storage.loadNote(appWidgetId) ?: run {
            // Заметка, сохранённая под временным id -1 не более 10 секунд назад, привязывается к этому виджету
            val tmpKey = (-1).noteKey()
            val tmpUid = storage.preferences.getString(tmpKey, null) ?: return
            val tmpPreferences = storage.preferences
            val key = "tmpDate".prefKey(tmpUid)
            val timestamp = if (tmpPreferences.contains(key)) {
                tmpPreferences.getLong(key, 0L)
            } else {
                0L
            }
            // A missing or non-positive timestamp means there is no usable temporary note.
            if (timestamp <= 0) return
            val tmpDate = Date(timestamp)
            // Example: a note saved 9000 ms ago is adopted, while one saved 12000 ms ago makes the
            // method return without updating the widget.
            if (Date().time - tmpDate.time > 10_000) return
            val tmpNote = storage.loadNote(-1) ?: return
            // The temporary entry under -1 is deleted before binding, so a second widget cannot
            // claim the same note.
            storage.deleteNote(-1)
            storage.bindWidget(tmpNote, appWidgetId)
            tmpNote
        }

        val appearance = NoteAppearance.values()[note.appearance]

        // Removed notes get a separate layout with fixed resource colors and no list adapter; live
        // notes choose the Row or Card layout.
        val rv = if (!note.removed) {
            when (appearance) {
                NoteAppearance.Row -> R.layout.app_widget_row
                NoteAppearance.Card -> R.layout.app_widget_card
            }.let { RemoteViews(context.packageName, it) }
                .also { rv ->
                    // Адаптер для списка
                    val adapterIntent =
                        Intent(context, NoteAppWidgetSubTasksService::class.java).apply {
                            // Добавляем параметры
                            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            putExtra(
                                AppWidgetManager.EXTRA_APPWIDGET_OPTIONS,
                                NoteAppWidget.darkTheme,
                            )
                            // Extras are ignored when intents are compared, so setting data to the
                            // intent's own URI (which includes the widget id) keeps each widget's
                            // list service intent distinct.
                            val dataUri = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
                            data = dataUri
                        }
                    // The list under widget_sub_tasks_list is filled by
                    // NoteAppWidgetSubTasksService using the widget id and theme flag from these
                    // extras.
                    rv.setRemoteAdapter(R.id.widget_sub_tasks_list, adapterIntent)
                }
        } else {
            RemoteViews(context.packageName, R.layout.app_widget_removed).also { rv ->
                rv.setInt(R.id.widget_loader, "setColorFilter",
                    ContextColorCompat.getColor(context, R.color.widget_loader_color))
                val iconColor = ContextColorCompat.getColor(context, R.color.widget_foreground)
                rv.setInt(R.id.widget_extra_overdue, "setColorFilter", iconColor)
                rv.setTextColor(R.id.widget_text, iconColor)
            }
        }

        // For live notes, the loader view is tinted with the note's own background color; the
        // removed layout already set its tint above.
        if (!note.removed) {
            rv.setInt(R.id.widget_loader, "setColorFilter", note.backgroundColor)
        }

        // Обработчик нажатия
        val uid = note.uid
        // The whole-widget click and the list item template both use the same PendingIntent, so
        // tapping anywhere opens the note identified by uid.
        rv.setOnClickPendingIntent(R.id.widget_button, createOpenNotePendingIntent(context, uid, appWidgetId))
        rv.setPendingIntentTemplate(R.id.widget_sub_tasks_list, createOpenNotePendingIntent(context, uid, appWidgetId))

        // Обновляем виджет для запрашиваемого widget ID
        appWidgetManager.updateAppWidget(appWidgetId, rv)
        // Обновляем список
        appWidgetManager.notifyAppWidgetViewDataChanged(
            appWidgetId,
            R.id.widget_sub_tasks_list
        )
    }
}
