// Stand-in for Flutter's BasicMessageChannel.Reply (io.flutter.plugin.common): takes a reply message
package channels

fun interface MessageReply {
    fun reply(message: Any?)
}
