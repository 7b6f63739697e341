// Stand-in for a message channel's message, used only as a type.
package channelparts

class Message
