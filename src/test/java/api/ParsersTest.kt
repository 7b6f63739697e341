/*
 * Checks that both int-indexed response parsers turn the same small JSON tree into an ApiResponse
 * whose body is the parsed map and whose method name depends on the index, and checks the
 * per-index rules of ServiceResponseParser.isValid.
 */
package api

import api.parsers.MessagesResponseParser
import api.parsers.ServiceResponseParser
import com.google.gson.JsonParser
import com.vk.sdk.api.ApiResponse
import com.vk.sdk.api.ApiResponseParser
import org.junit.Assert.*
import org.junit.Test

class ParsersTest {
    private val tree = JsonParser.parseString("""{"count":2}""")

    /**
     * Gson reads the number 2 as a Double, so the body map holds 2.0; each call checks that body
     * before it returns the method name.
     */
    private fun method(p: ApiResponseParser<*>) = (p.parseResponse(tree) as ApiResponse).also { assertEquals(mapOf("count" to 2.0), it.body) }.method

    @Test fun messagesResponseParser() {
        assertEquals("yNbirESDeJBghtHoRQxMmpCKclaPkIy".map { "MessagesService.$it" }, (-1..29).map { method(MessagesResponseParser(it)) })
    }

    @Test fun serviceResponseParser() {
        // Indices 0 to 11 use MessagesService, 17 to 28 take one NewsfeedService letter each, and
        // every other index, -1, 12 to 16 and 29, falls back to the same NewsfeedService letter.
        val expected = (-1..29).map { i ->
            if (i in 0..11) "MessagesService." + "sfAznqOLdjvT"[i] else "NewsfeedService." + (if (i in 17..28) "lomcerjnkdip"[i - 17] else 'f')
        }
        assertEquals(expected, (-1..29).map { method(ServiceResponseParser(it)) })
        val p = ::ServiceResponseParser
        // Indices 12 and 0 reject an empty string and throw ClassCastException for a number, 13
        // accepts a number, and 14 accepts even an empty string.
        assertEquals(listOf(true, false, true, true, true, false),
            listOf(p(12).isValid("a"), p(12).isValid(""), p(13).isValid(5), p(14).isValid(""), p(0).isValid("t"), p(0).isValid("")))
        for (i in listOf(12, 14, 0)) assertThrows(ClassCastException::class.java) { p(i).isValid(5) }
        assertTrue(p(3).isValid(listOf(1)))
    }
}
