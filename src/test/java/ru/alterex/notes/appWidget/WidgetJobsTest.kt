/*
 * Shared helpers and tests for the note widgets under Robolectric. Broadcasts are sent straight to
 * NoteAppWidget.onReceive, storage is checked through NoteWidgetStorage, and the shadow manager's
 * last drawn view is inspected. The PendingListAdapter shadow captures the list's service intent
 * without connecting. rows then drives that service's factory the way a launcher does: onCreate,
 * then onDataSetChanged, then count and views. Note state lives in preferences, which is why a
 * fresh storage instance sees what another one saved.
 */
package ru.alterex.notes.appWidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetManager.*
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViewsAdapter
import android.widget.TextView
import app.prefs.prefKey
import app.widget.NoteData
import app.widget.NoteWidgetStorage
import app.widget.Subtask
import channels.MethodCall
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import ru.alterex.notes.MainActivity
import ru.alterex.notes.R

/**
 * Each of these getters builds its object again on every access, so state carries across calls
 * only through the framework and preferences.
 */
val ctx get() = RuntimeEnvironment.getApplication()
val mgr get() = AppWidgetManager.getInstance(ctx)
val storage get() = NoteWidgetStorage(ctx)

/**
 * uid and title are both t, and position is always 0.
 */
fun sub(t: String, done: Boolean) =
    """{"uid":"$t","completed":$done,"title":"$t","position":0,"removed":false,"taskId":"n"}"""

/**
 * Fixes textColor to opaque black and removed to false.
 */
fun note(uid: String, look: Int, text: String, color: Int, subs: String) =
    NoteData(uid, look, text, color, 0xFF000000.toInt(), false, subs)

/** A host that inflates each update afresh (the shadow's reapply drops the list's adapter). */
fun addWidget() = shadowOf(mgr).run {
    setAlwaysRecreateViewsDuringUpdate(true)
    createWidget(NoteAppWidget::class.java, R.layout.app_widget_row)
}

/** What the app's pin broadcast carries. */
fun pin(id: Int, n: NoteData) = NoteAppWidget().onReceive(ctx,
    Intent("ru.alterex.notes.appWidget.NoteAppWidget.ADDED_FROM_APP").putExtra(EXTRA_APPWIDGET_ID, id)
        .putExtra("uid", n.uid).putExtra("appearance", n.appearance).putExtra("text", n.text)
        .putExtra("backgroundColor", n.backgroundColor).putExtra("textColor", n.textColor)
        .putExtra("removed", n.removed).putExtra("subTasks", n.subTasks))

/**
 * An update broadcast naming a single widget id.
 */
fun update(id: Int) = NoteAppWidget().onReceive(ctx, Intent(ACTION_APPWIDGET_UPDATE).putExtra(EXTRA_APPWIDGET_IDS, intArrayOf(id)))

/**
 * setup drives the activity through create, start, resume and visible, so its configure logic has
 * run before this returns.
 */
fun configure(i: Intent) = Robolectric.buildActivity(NoteAppWidgetConfigureActivity::class.java, i).setup().get()

fun shown(id: Int): View = shadowOf(mgr).getViewFor(id)

/**
 * The drawn view keeps its layout resource id as a tag under this id, so tests compare it to
 * R.layout values.
 */
fun layoutOf(v: View) = v.getTag(com.android.internal.R.id.widget_frame)

/**
 * The !! fails for a drawn layout that has no widget_loader.
 */
fun tintOf(v: View) = v.findViewById<ImageView>(R.id.widget_loader)!!.colorFilter

/** The list rows, as a launcher gets them from the service the drawn list names. */
fun rows(id: Int): List<Triple<String, Boolean, Boolean?>> {
    // Under the shadow, the list's private adapter only remembers the service intent. That intent
    // is read from it here.
    val adapter = ReflectionHelpers.getField<Any>(shown(id).findViewById(R.id.widget_sub_tasks_list), "mRemoteAdapter")
    val intent = Shadow.extract<PendingListAdapter>(adapter).intent!!
    val factory = Robolectric.setupService(NoteAppWidgetSubTasksService::class.java).onGetViewFactory(intent)
    factory.onCreate()
    // onDataSetChanged must come before count. The shadow never readies data, so nothing else
    // loads the rows.
    factory.onDataSetChanged()
    return (0 until factory.count).map { i ->
        val v = factory.getViewAt(i).apply(ctx, FrameLayout(ctx))
        // The text row uses label and subtask rows use subTask; the !! fails if a row has neither.
        val t = v.findViewById<TextView>(R.id.label) ?: v.findViewById(R.id.subTask)!!
        // null for rows without a checkbox, which makes the third value null.
        val cb = v.findViewById<ImageView>(R.id.completed)
        // Toggling strike-through must keep the anti-alias flag set.
        assertTrue("${t.text} keeps anti-aliasing", t.paintFlags and Paint.ANTI_ALIAS_FLAG != 0)
        Triple(t.text.toString(), t.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0,
            cb?.let { shadowOf(it.drawable).createdFromResId == R.drawable.ic_cb_on })
    }
}

/**
 * Robolectric's list adapter asks the rows factory for its count before onDataSetChanged, which a
 * launcher's never does: this one, like a launcher's before the service connects, has no rows yet.
 */
@Implements(RemoteViewsAdapter::class)
class PendingListAdapter {
    var intent: Intent? = null

    /**
     * Replaces the constructor so it only stores the intent and never binds to the service.
     */
    @Implementation
    fun __constructor__(c: Context, i: Intent, cb: RemoteViewsAdapter.RemoteAdapterConnectionCallback?, a: Boolean) {
        intent = i
    }

    @Implementation
    fun isDataReady() = false

    @Implementation
    fun getRemoteViewsServiceIntent() = intent
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PendingListAdapter::class])
class WidgetJobsTest {
    private val subs = "[${sub("Milk", false)},${sub("Bread", true)},${sub("Eggs", false)}]"
    private val card = note("n1", 1, "Shop", 0xFFFFE082.toInt(), subs)

    @Test
    fun w1PinStoresBindsAndDrawsTheCard() {
        // Appearance 1 draws the card layout. The loader image is tinted with the background color
        // using SRC_ATOP.
        val id = addWidget()
        pin(id, card)
        assertEquals(card, storage.loadNote(id))
        assertEquals(R.layout.app_widget_card, layoutOf(shown(id)))
        assertEquals(PorterDuffColorFilter(card.backgroundColor, PorterDuff.Mode.SRC_ATOP), tintOf(shown(id)))
    }

    @Test
    fun w2UpdateDrawsRowOrRemovedAndTakesAFreshTemporaryNote() {
        // Two widgets created in one call, destructured in id order.
        val (a, b) = shadowOf(mgr).createWidgets(NoteAppWidget::class.java, R.layout.app_widget_row, 2).toList()
        pin(a, card.copy(appearance = 0))
        assertEquals(R.layout.app_widget_row, layoutOf(shown(a)))
        // Marking n1 removed changes what the next update draws: the removed layout with text
        // color 0xFF212121.
        storage.saveNoteData(card.copy(removed = true))
        update(a)
        assertEquals(R.layout.app_widget_removed, layoutOf(shown(a)))
        assertEquals(0xFF212121.toInt(), shown(a).findViewById<TextView>(R.id.widget_text)!!.currentTextColor)

        val tmp = note("t", 1, "Tmp", 7, "[]")
        // A temporary note is bound to -1. Its stored timestamp is then moved back to make it
        // older.
        storage.bindWidget(tmp, -1)
        val date = "tmpDate".prefKey("t")
        // 12 s old: the update of b does not take it.
        storage.preferences.edit().putLong(date, System.currentTimeMillis() - 12_000).apply()
        update(b)
        assertNull(storage.loadNote(b))
        // 8 s old: b takes it over and -1 no longer loads, so the age limit lies between 8 and 12
        // seconds.
        storage.preferences.edit().putLong(date, System.currentTimeMillis() - 8_000).apply()
        update(b)
        assertEquals(tmp, storage.loadNote(b))
        assertNull(storage.loadNote(-1))
        assertEquals(PorterDuffColorFilter(7, PorterDuff.Mode.SRC_ATOP), tintOf(shown(b)))
    }

    @Test
    fun w3ConfigureAnswersTheChannelAndEndsOk() {
        val id = addWidget()
        val act = configure(Intent().putExtra(EXTRA_APPWIDGET_ID, id))
        val dart = act.flutterEngine!!.dartExecutor
        // The engine runs the widgetConfig entry point, not the main one.
        assertEquals("widgetConfig", dart.entrypoint)
        // The colors go in as Long because the literals exceed Int, yet the stored note must equal
        // card's Int colors.
        val args = mapOf("uid" to "n1", "appearance" to 1, "text" to "Shop", "backgroundColor" to 0xFFFFE082,
            "textColor" to 0xFF000000, "removed" to false, "subTasks" to subs)
        val replies = ArrayList<Any?>()
        fun call(method: String, a: Map<String, Any>) = dart.invokeMethod(
            "notes.alterex.ru/app_widget_configure", MethodCall(method, a)) { replies += it }
        // close gets a null reply and does not end the screen. A done without text or without
        // subTasks gets an INVALID_ARGS error triple.
        call("close", args)
        call("done", args - "text")
        call("done", args - "subTasks")
        assertFalse(act.isFinishing)
        // A complete done replies true, stores the note, draws the card and finishes with
        // RESULT_OK carrying the widget id.
        call("done", args)
        val bad = listOf("INVALID_ARGS", "Some of the arguments is null", null)
        assertEquals(listOf(null, bad, bad, listOf(true)), replies)
        assertTrue(act.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals(id, shadowOf(act).resultIntent.getIntExtra(EXTRA_APPWIDGET_ID, 0))
        assertEquals(card, storage.loadNote(id))
        assertEquals(R.layout.app_widget_card, layoutOf(shown(id)))

        // A second configure of an already bound id finishes at once with RESULT_OK. An intent
        // without a widget id finishes with RESULT_CANCELED.
        val again = configure(Intent().putExtra(EXTRA_APPWIDGET_ID, id))
        assertTrue(again.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        val none = configure(Intent().putExtra("other", 1))
        assertTrue(none.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).resultCode)
    }

    @Test
    fun w4FactoryListsTextThenSubtasks() {
        val id = addWidget()
        pin(id, card)
        // The note text comes first with no checkbox. Subtasks follow in order, and done ones are
        // both struck and checked.
        assertEquals(listOf(Triple("Shop", false, null), Triple("Milk", false, false),
            Triple("Bread", true, true), Triple("Eggs", false, false)), rows(id))
        // Empty text drops the text row.
        pin(id, card.copy(text = ""))
        assertEquals(listOf("Milk", "Bread", "Eggs"), rows(id).map { it.first })
    }

    @Test
    fun w5DeleteKeepsAShownNoteAndDropsTheLast() {
        val (a, b) = shadowOf(mgr).createWidgets(NoteAppWidget::class.java, R.layout.app_widget_row, 2).toList()
        pin(a, card)
        pin(b, card)
        // Deleting a drops only its binding, and b still loads the shared note n1. Deleting the
        // last widget leaves the preferences empty.
        NoteAppWidget().onReceive(ctx, Intent(ACTION_APPWIDGET_DELETED).putExtra(EXTRA_APPWIDGET_ID, a))
        assertNull(storage.loadNote(a))
        assertEquals(card, storage.loadNote(b))
        NoteAppWidget().onReceive(ctx, Intent(ACTION_APPWIDGET_DELETED).putExtra(EXTRA_APPWIDGET_ID, b))
        assertEquals(emptyMap<String, Any>(), storage.preferences.all)
        pin(a, card)
        // Disabling clears the preferences even while a still holds a pinned note.
        NoteAppWidget().onReceive(ctx, Intent(ACTION_APPWIDGET_DISABLED))
        assertEquals(emptyMap<String, Any>(), storage.preferences.all)
    }

    @Test
    fun w6NightModeSetsDarkThemeAndRedraws() {
        val id = addWidget()
        pin(id, card)
        // darkTheme is static and outlives a test, so it is reset here before night mode is
        // switched on.
        NoteAppWidget.darkTheme = false
        RuntimeEnvironment.setQualifiers("+night")
        // Changing the stored background to 5 makes the redraw visible through the tint.
        storage.putIntField(5, "backgroundColor", "n1")
        NoteAppWidget().onReceive(ctx, Intent(ACTION_APPWIDGET_OPTIONS_CHANGED)
            .putExtra(EXTRA_APPWIDGET_ID, id).putExtra(EXTRA_APPWIDGET_OPTIONS, Bundle()))
        assertTrue(NoteAppWidget.darkTheme)
        assertEquals(PorterDuffColorFilter(5, PorterDuff.Mode.SRC_ATOP), tintOf(shown(id)))
    }

    @Test
    fun w7EachWidgetsButtonOpensItsNote() {
        val (a, b) = addWidget() to addWidget()
        pin(a, card)
        pin(b, card.copy(uid = "n2"))
        for ((id, uid) in listOf(a to "n1", b to "n2")) {
            // Each click starts MainActivity with OPEN_NOTE and the uid of that widget's own note.
            // nextStartedActivity takes the started intents in order.
            shown(id).findViewById<View>(R.id.widget_button)!!.performClick()
            val started = shadowOf(ctx).nextStartedActivity
            assertEquals(MainActivity::class.java.name, started.component!!.className)
            assertEquals("OPEN_NOTE", started.action)
            assertEquals(uid, started.getStringExtra("uid"))
        }
    }

    @Test
    fun loadNoteNeedsMappingTextRemovedAndSubTasks() {
        // An id with no binding loads null.
        assertNull(storage.loadNote(3))
        // Each pass binds a fresh card and removes one field. Losing text, removed or subTasks
        // makes loadNote return null.
        for (field in listOf("text", "removed", "subTasks")) {
            storage.bindWidget(card, 3)
            storage.removeField(field, "n1")
            assertNull(field, storage.loadNote(3))
        }
        storage.bindWidget(card, 3)
        listOf("appearance", "backgroundColor", "textColor").forEach { storage.removeField(it, "n1") }
        // The three color and appearance fields are optional and load as 0 when missing.
        assertEquals(card.copy(appearance = 0, backgroundColor = 0, textColor = 0), storage.loadNote(3))
    }

    @Test
    fun subtaskNeedsEachField() {
        for (key in listOf("uid", "completed", "title", "position", "removed", "taskId"))
            // The Subtask constructor throws JSONException when any one of the six keys is
            // missing.
            assertThrows(key, JSONException::class.java) { Subtask(JSONObject(sub("a", true)).apply { remove(key) }) }
    }
}
