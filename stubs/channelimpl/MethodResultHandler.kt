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

    override fun error(code: String, message: String?, details: Any?) = reply.reply(listOf(code, message, details))

    override fun notImplemented() = reply.reply(null)
}
