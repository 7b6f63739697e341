// Stand-in for Play services' task listener entries (com.google.android.gms.tasks): a listener and the lock it is called under.
package taskcore

class ListenerEntry(@JvmField val listener: Any?) {
    @JvmField val lock = Any()
}
