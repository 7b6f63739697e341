// Stand-in for Firebase Analytics' Install Referrer client (zzhg).
package analytics

class ReferrerClient(hub: AnalyticsHub) : HubComponent(hub)
