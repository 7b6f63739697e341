// Stand-in for ExoPlayer 2's CueGroup: passed to listeners as it is
package exotext

class Cues
