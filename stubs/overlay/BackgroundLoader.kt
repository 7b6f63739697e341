// Stand-in for an ads SDK's overlay background loader: the screen it loads for.
package overlay

class BackgroundLoader(@JvmField val screen: Any?)
