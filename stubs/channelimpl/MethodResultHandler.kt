// Stand-in for the Result Flutter's MethodChannel makes per call (io.flutter.plugin.common): sends the answer back as a reply envelope
package channelimpl

import channels.MessageReply
import channels.MethodResult

/**
 * Replies [result] on success, [code, message, details] on error and null when not implemented
 * (Dart's MissingPluginException).
 */
class MethodResultHandler(private val reply: MessageReply) : MethodResult {
    override fun success(result: Any?) = reply.reply(listOf(result))

    fun error(code: String, message: String?, details: Any?) = reply.reply(listOf(code, message, details))

    fun notImplemented() = reply.reply(null)
}
