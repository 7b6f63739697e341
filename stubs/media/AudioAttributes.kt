// Stand-in for media3's AudioAttributes: passed to listeners as it is
package media

class AudioAttributes
