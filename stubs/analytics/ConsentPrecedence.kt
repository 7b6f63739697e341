// Stand-in for Firebase Analytics' consent source ranking (zzjj): a lower source number takes precedence.
package analytics

object ConsentPrecedence {
    @JvmStatic
    fun outranks(proposed: Int, stored: Int) = proposed <= stored
}
