/*
 * Inclusive char range whose equals and hashCode treat every range with first above last as one
 * empty value, like EMPTY.
 */
package app.chars

class CharRange(start: Char, endInclusive: Char) :
    CharProgression(start, endInclusive) {

    companion object {
        val EMPTY = CharRange('\u0001', '\u0000')
    }

    // All empty ranges are equal to each other.
    override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last || first == other.first && last == other.last)

    /**
     * Empty ranges all hash to -1 to match equals; 'a'..'b' gives 31*97+98 = 3105.
     */
    override fun hashCode(): Int =
        if (first > last) -1 else (31 * first.toInt() + last.toInt())

    override fun toString(): String = "$first..$last"

}
