// Stand-in for AndroidX ContextCompat (androidx.core): reads a colour resource of the context.
package colorcompat

import android.content.Context

object ContextColorCompat {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = context.getColor(id)
}
