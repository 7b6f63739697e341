// Stand-in for media3's CueGroup: passed to listeners as it is
package text

class Cues
