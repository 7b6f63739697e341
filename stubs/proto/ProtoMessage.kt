// Stand-in for a protobuf message (com.google.protobuf): its descriptor says whether it is lite.
package proto

interface ProtoMessage {
    val descriptor: Descriptor

    class Descriptor(val isLite: Boolean)
}
