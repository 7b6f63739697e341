// Stand-in for Flutter's ListenableEditingState (io.flutter.plugin.editing): the editing state and its listeners.
package io.flutter.plugin.editing

import android.view.View
import textchannel.EditingState

class e_2(var state: EditingState?, view: View) {
    val listeners = ArrayList<h_2>()

    fun a(listener: h_2) {
        listeners.add(listener)
    }

    fun e(listener: h_2) {
        listeners.remove(listener)
    }

    fun f(newState: EditingState) {
        state = newState
    }
}
