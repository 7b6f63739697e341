package parsing

import app.widget.NoteData
import channels.MethodCall

object ArgsParser {
    /**
     * The note in a call's arguments map, or null when any of its fields is missing. Colors may
     * arrive as Long (Dart ints above 2^31).
     */
    @JvmStatic
    fun parseNote(call: MethodCall): NoteData? {
        return NoteData(
            call.argument<String>("uid") ?: return null,
            call.argument<Number>("appearance")?.toInt() ?: return null,
            call.argument<String>("text") ?: return null,
            call.argument<Number>("backgroundColor")?.toInt() ?: return null,
            call.argument<Number>("textColor")?.toInt() ?: return null,
            call.argument<Boolean>("removed") ?: return null,
            call.argument<String>("subTasks") ?: return null,
        )
    }
}
