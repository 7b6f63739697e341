// Stand-in for gson's JsonParseException under the name the code uses (com.google.gson).
package errors

import com.google.gson.JsonParseException

class JsonException(message: String, cause: Throwable) : JsonParseException(message, cause)
