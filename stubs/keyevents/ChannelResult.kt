// Stand-in for Flutter's KeyEventChannel.EventResponseHandler (io.flutter.embedding.engine.systemchannels): whether Dart handled a key
package keyevents

fun interface ChannelResult {
    fun complete(handled: Boolean)
}
