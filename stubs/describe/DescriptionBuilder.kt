// Stand-in for Guava's MoreObjects.ToStringHelper (com.google.common.base): a class name and a chain of value nodes.
package describe

import com.google.android.gms.internal.auth.i_2

class DescriptionBuilder(private val className: String) {
    private val head = i_2('\u0000', 24)
    @JvmField var tail: Any = head

    override fun toString() = generateSequence(head.d as i_2?) { it.d as i_2? }.joinToString(", ", "$className{", "}") { "${it.c}" }
}
