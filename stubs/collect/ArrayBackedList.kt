// Stand-in for Guava's RegularImmutableList (com.google.common.collect): an array-backed FixedList and EMPTY.
package collect

class ArrayBackedList<E>(items: List<E>) : FixedList<E>(items) {
    companion object {
        @JvmField
        val EMPTY = ArrayBackedList<Any?>(emptyList())
    }
}
