// Stand-in for Firebase Analytics' service connection (zzmv): the client it reports to.
package analytics

class ServiceConnector(@JvmField val client: ServiceClient)
