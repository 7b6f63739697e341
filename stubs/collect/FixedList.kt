// Stand-in for Guava's ImmutableList (com.google.common.collect): a read-only list.
package collect

open class FixedList<E>(items: List<E>) : List<E> by items
