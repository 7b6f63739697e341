// Stand-in for Flutter's MethodChannel (io.flutter.plugin.common): a named channel on a messenger that hands its calls to a handler
package O9

import channels.MethodCallHandler
import io.flutter.embedding.engine.dart.DartExecutor

class r_2(private val messenger: DartExecutor, private val name: String) {
    fun b(handler: MethodCallHandler) {
        messenger.setMethodCallHandler(name, handler)
    }
}
