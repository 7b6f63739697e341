/*
 * Checks that CharRange iterates both ends inclusive, treats a reversed range as equal to EMPTY
 * with hash -1, and hashes a non-empty range as 31 * first code + last code.
 */
package app.chars

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class CharRangeTest {
    @Test
    fun iteratesComparesHashesAndPrints() {
        val r = CharRange('a', 'c')
        assertEquals(listOf('a', 'b', 'c'), r.toList())
        assertEquals(emptyList<Char>(), CharRange.EMPTY.toList())
        assertEquals(CharRange.EMPTY, CharRange('z', 'a'))
        assertEquals(-1, CharRange('z', 'a').hashCode())
        assertEquals(CharRange('a', 'c'), r)
        assertNotEquals(CharRange('a', 'b'), r)
        assertEquals(31 * 'a'.code + 'c'.code, r.hashCode())
        assertEquals("a..c", r.toString())
    }
}
