// Stand-in for ExoPlayer 2's VideoFrameReleaseHelper: the display's vsync period and offset
package video

class FrameTimer {
    var displayPeriodNs = 0L
    var displayOffsetNs = 0L
}
