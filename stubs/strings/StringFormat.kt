// Stand-in for an outlined string concatenation (R8): prefix followed by the value.
package strings

object StringFormat {
    @JvmStatic
    fun format(value: Int, prefix: String): String = prefix + value
}
