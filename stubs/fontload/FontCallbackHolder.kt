// Stand-in for AndroidX core's ResourcesCompat.FontCallback holder: the receiver of a loaded typeface.
package fontload

class FontCallbackHolder(@JvmField val receiver: Any?)
