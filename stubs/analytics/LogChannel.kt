// Stand-in for one level of Firebase Analytics' log (zzgq): keeps the lines written to it.
package analytics

class LogChannel {
    @JvmField val lines = ArrayList<String>()

    fun log(message: String) {
        lines += message
    }

    fun logValue(value: Any?, message: String) {
        lines += "$message: $value"
    }
}
