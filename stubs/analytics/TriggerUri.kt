// Stand-in for Firebase Analytics' trigger URI record (zzmu).
package analytics

class TriggerUri(@JvmField val uri: String)
