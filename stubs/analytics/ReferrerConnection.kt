// Stand-in for Firebase Analytics' Install Referrer service connection (zzhf).
package analytics

class ReferrerConnection(@JvmField val client: ReferrerClient, @JvmField val packageName: String)
