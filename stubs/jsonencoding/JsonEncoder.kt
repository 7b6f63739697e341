// Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext: writes objects as JSON to a writer (through gson)
package jsonencoding

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.stream.JsonWriter
import encoders.EncodingException
import java.io.Writer

class JsonEncoder(
    val writer: Writer, indentation: String, ignoreNullValues: Boolean, dateFormat: String?, private val encodeDefaults: Boolean
) {
    private val gson = GsonBuilder().apply {
        if (!ignoreNullValues) serializeNulls()
        if (dateFormat != null) setDateFormat(dateFormat)
    }.create()
    private val json = JsonWriter(writer).apply { setIndent(indentation) }

    fun encode(value: Any?) {
        // gson turns any object into a tree by reflection here, while firebase-encoders needs an
        // encoder registered for each class and throws EncodingException when none is.
        val tree = gson.toJsonTree(value)
        try {
            gson.toJson(if (encodeDefaults) tree else prune(tree), json)
        } catch (e: JsonIOException) {
            throw EncodingException("Couldn't encode $value", e)
        }
    }

    fun finish() = json.flush()

    /**
     * Drops object members holding false, 0 or "".
     */
    private fun prune(element: JsonElement): JsonElement {
        if (element is JsonObject) element.entrySet().removeIf { prune(it.value) in DEFAULTS }
        if (element is JsonArray) element.forEach { prune(it) }
        return element
    }

    private companion object {
        val DEFAULTS = listOf(JsonPrimitive(false), JsonPrimitive(0), JsonPrimitive(""))
    }
}
