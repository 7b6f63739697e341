// Stand-in for ExoPlayer 2's Metadata: passed to listeners as it is
package exometadata

class Metadata
