// Stand-in for ExoPlayer 2's DeviceInfo: passed to listeners as it is
package player

class DeviceInfo
