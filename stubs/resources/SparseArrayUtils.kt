// Stand-in for an AndroidX resources helper (androidx.appcompat): empties a LongSparseArray.
package resources

import android.util.LongSparseArray

object SparseArrayUtils {
    @JvmStatic
    fun clear(array: LongSparseArray<*>) = array.clear()
}
