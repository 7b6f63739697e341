// Stand-in for Flutter's TextInputPlugin (io.flutter.plugin.editing): the input target and editing state of a view.
package io.flutter.plugin.editing

import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import inputtarget.ClientTarget
import textchannel.ClientConfiguration
import textchannel.EditingState

class h_2(val a: View) {
    // The IME; restartInput goes to the system InputMethodManager.
    fun interface Ime {
        fun restartInput(view: View)
    }

    var b = Ime { a.context.getSystemService(InputMethodManager::class.java)!!.restartInput(it) }
    var e = ClientTarget(0, 0)
    var f: ClientConfiguration? = null
    var h = e_2(null, a)
    var i = false
    var l: Rect? = null
    var n: EditingState? = null
    var o = false

    // notifyViewExited and updateAutofillConfigurationIfNeeded: no autofill service behind the stand-in.
    fun d() {}

    fun e(configuration: ClientConfiguration) {}
}
