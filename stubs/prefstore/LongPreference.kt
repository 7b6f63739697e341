// Stand-in for Firebase Analytics' long preference (zzhe): the stored value.
package prefstore

class LongPreference {
    @JvmField var value = 0L

    fun get() = value
}
