// Stand-in for a Firebase Analytics call queued for the measurement service (zzlz).
package analytics

open class ServiceTask(val client: ServiceClient, val kind: Int) : Runnable {
    override fun run() = Unit
}
