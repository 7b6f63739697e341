// Stand-in for Kotlin's CharProgression (kotlin.ranges) with step 1, whose constructor is internal there.
package app.chars

open class CharProgression(start: Char, endInclusive: Char) : Iterable<Char> {
    val first: Char = start
    val last: Char = endInclusive

    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, 1)
}
