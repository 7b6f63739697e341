// Stand-in for AndroidX Observer (androidx.lifecycle): told of each new value.
package androidx.lifecycle

fun interface Observer<T> {
    fun onChanged(value: T)
}
