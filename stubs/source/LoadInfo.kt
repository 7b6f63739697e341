// Stand-in for media3's LoadEventInfo: passed along as it is
package source

class LoadInfo
