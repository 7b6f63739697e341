// Stand-in for Flutter's MethodChannel (io.flutter.plugin.common): a named channel on a messenger that hands its calls to a handler
package io.flutter.plugin.common

import channels.MethodCallHandler
import io.flutter.embedding.engine.dart.DartExecutor

class MethodChannel(private val messenger: DartExecutor, private val name: String) {
    fun setMethodCallHandler(handler: MethodCallHandler) {
        messenger.setMethodCallHandler(name, handler)
    }
}
