// Stand-in for media3's AnalyticsListener.EventTime: passed along as it is
package analytics

class AnalyticsEvent
