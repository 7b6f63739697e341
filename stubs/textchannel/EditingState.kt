// Stand-in for Flutter's TextInputChannel.TextEditState (io.flutter.embedding.engine.systemchannels).
package textchannel

class EditingState(val text: String, val rangeStart: Int, val rangeEnd: Int)
