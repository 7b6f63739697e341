// Stand-in for Flutter's TextInputPlugin.InputTarget (io.flutter.plugin.editing): target type and client id.
package inputtarget

class ClientTarget(val type: Int, val id: Int)
