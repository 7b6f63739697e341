/*
 * Runs the widget flow end to end and prints what each widget shows, without asserting anything.
 * It adds a widget and answers its configure screen over the method channel with a note built from
 * system properties. It then pins a second note to another widget and prints each widget's layout,
 * text, tint and list rows.
 */
package ru.alterex.notes.appWidget

import android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.widget.TextView
import channels.MethodCall
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.alterex.notes.R

/**
 * mvn -q test -Dtest=WidgetExample -Dsurefire.failIfNoSpecifiedTests=false [-Dnote.text=Shopping
 * -Dnote.subtasks=Milk,+Bread,Eggs (+ marks done) -Dnote.appearance=1 -Dnote.color=#FFFFE082 -Dpin.text=...]
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PendingListAdapter::class])
class WidgetExample {
    @Test
    fun run() {
        // Each -D property replaces the default given here.
        fun prop(name: String, default: String) = System.getProperty(name, default)
        // Entries are split on commas, and blank ones are dropped. A leading + marks a subtask
        // done, so "Milk,+Bread" gives Bread completed and Milk not. The result is a JSON array of
        // sub objects.
        val subs = prop("note.subtasks", "Milk,+Bread,Eggs").split(",").filter { it.isNotBlank() }
            .joinToString(",", "[", "]") { sub(it.removePrefix("+"), it.startsWith("+")) }
        // The launcher adds a widget and opens its configure screen.
        val first = addWidget()
        val screen = configure(Intent().putExtra(EXTRA_APPWIDGET_ID, first))
        // The Dart screen answers "done" with the note.
        val args = mapOf("uid" to "example-1", "appearance" to prop("note.appearance", "1").toInt(),
            "text" to prop("note.text", "Shopping"), "backgroundColor" to Color.parseColor(prop("note.color", "#FFFFE082")),
            "textColor" to Color.BLACK, "removed" to false, "subTasks" to subs)
        screen.flutterEngine!!.dartExecutor.invokeMethod("notes.alterex.ru/app_widget_configure", MethodCall("done", args)) {
            // Prints Dart's reply together with the activity's result code and whether it is
            // finishing.
            println("Dart got $it; screen result ${shadowOf(screen).resultCode}, finishing ${screen.isFinishing}")
        }
        // The app pins a second note to a second widget.
        val second = addWidget()
        pin(second, note("example-2", 0, prop("pin.text", "Call the bank"), Color.parseColor("#FF80CBC4"), "[]"))
        for (id in listOf(first, second)) {
            val v = shown(id)
            // A layout without widget_text prints no text part.
            val text = v.findViewById<TextView>(R.id.widget_text)?.let { ", text '${it.text}'" } ?: ""
            println("widget $id: layout ${ctx.resources.getResourceEntryName(layoutOf(v) as Int)}$text, " +
                "tint #%08X".format((tintOf(v) as PorterDuffColorFilter).color))
            for ((title, struck, on) in rows(id))
                // Rows without a checkbox, such as the note's text row, print no box. Struck rows
                // are flagged.
                println("  ${on?.let { if (it) "[x] " else "[ ] " } ?: ""}$title${if (struck) " (struck through)" else ""}")
        }
    }
}
