/*
 * Wraps one subtask JSON object and exposes completed and title. Construction throws JSONException
 * unless uid, completed, title, position, removed and taskId are all present and readable as their
 * types. Equality and hashing follow the wrapped JSONObject.
 */
package app.widget

import org.json.JSONObject

class Subtask(val json: JSONObject) {
    val completed: Boolean
    val title: String

    init {
        // These reads only check that each key is present and of the right type; their results are
        // discarded.
        json.getString("uid")

        completed = json.getBoolean("completed")
        title = json.getString("title") ?: ""

        json.getInt("position")

        json.getBoolean("removed")

        json.getString("taskId")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Subtask) return false

        if (json != other.json) return false

        return true
    }

    override fun hashCode(): Int {
        return json.hashCode()
    }

    override fun toString(): String {
        return "Subtask(args=$json)"
    }
}
