// Stand-in for Flutter's DartExecutor (io.flutter.embedding.engine.dart), the engine's messenger: runs the entrypoint, keeps channel handlers by name
package io.flutter.embedding.engine.dart

import channelimpl.MethodResultHandler
import channels.MessageReply
import channels.MethodCall
import channels.MethodCallHandler

class DartExecutor {
    /**
     * The Dart entrypoint function running in this engine, null before it starts.
     */
    var entrypoint: String? = null
        private set

    private val handlers = HashMap<String, MethodCallHandler>()

    fun executeDartEntrypoint(name: String) {
        entrypoint = name
    }

    fun setMethodCallHandler(channel: String, handler: MethodCallHandler) {
        handlers[channel] = handler
    }

    /**
     * The Dart side's invokeMethod: the handler on [channel] answers through [reply].
     */
    fun invokeMethod(channel: String, call: MethodCall, reply: MessageReply) {
        handlers.getValue(channel).onMethodCall(call, MethodResultHandler(reply))
    }
}
