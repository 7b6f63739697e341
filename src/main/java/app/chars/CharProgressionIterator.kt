/*
 * Yields chars from first toward last by step, ending once the yielded value equals last; a range
 * running against the step's sign starts empty, and next() then throws NoSuchElementException.
 */
package app.chars

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, last: Char, private val step: Int) : Iterator<Char> {
    private val last = last.toInt()
    private var hasMore = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first.toInt() else last.toInt()

    override fun hasNext(): Boolean = hasMore

    override fun next(): Char {
        val value = next.toChar()
        if (value.toInt() == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}
