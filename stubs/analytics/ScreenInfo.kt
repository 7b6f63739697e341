// Stand-in for Firebase Analytics' screen info (zzlj).
package analytics

class ScreenInfo(@JvmField val id: Long, @JvmField val name: String?, @JvmField val className: String?)
