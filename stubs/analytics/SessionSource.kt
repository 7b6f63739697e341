// Stand-in for Firebase Analytics' session component (zzlk).
package analytics

class SessionSource(hub: AnalyticsHub) : HubComponent(hub)
