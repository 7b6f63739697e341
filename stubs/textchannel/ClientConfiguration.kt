// Stand-in for Flutter's TextInputChannel.Configuration (io.flutter.embedding.engine.systemchannels): its autofill part.
package textchannel

class ClientConfiguration(val autofill: Autofill?) {
    class Autofill(@JvmField val e: EditingState?)
}
