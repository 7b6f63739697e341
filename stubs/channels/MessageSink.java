// Stand-in for a message channel's receiving end: takes a message.
package channels;

import channelparts.Message;

public interface MessageSink {
    void deliver(Message message);
}
