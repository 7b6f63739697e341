// Stand-in for a protobuf message wrapper (com.google.protobuf): the wrapped message under a new instance.
package protoutil

import proto.ProtoMessage

class WrappedMessage(val message: ProtoMessage) : ProtoMessage by message
