// Stand-in for datatransport's LogResponse (transport-backend-cct): the backend's JSON reply
package transportmodel

import com.google.gson.JsonParser
import java.io.Reader

class ResponseParser(val nextRequestWaitMillis: Long) {
    companion object {
        /**
         * Reads nextRequestWaitMillis (a number or a numeric string; 0 when absent).
         */
        fun parse(reader: Reader) =
            ResponseParser(JsonParser.parseReader(reader).asJsonObject.get("nextRequestWaitMillis")?.asLong ?: 0L)
    }
}
