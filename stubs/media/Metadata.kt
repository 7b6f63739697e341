// Stand-in for media3's Metadata (timed metadata entries): passed to listeners as it is
package media

class Metadata
