// Stand-in for an ads SDK's setup step for a registered request.
package adtools

class SetupTask(val request: SetupRequest, val kind: Int) : Runnable {
    override fun run() = Unit
}
