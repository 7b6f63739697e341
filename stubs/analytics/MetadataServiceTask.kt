// Stand-in for a Firebase Analytics call with app metadata queued for the measurement service (zzmc).
package analytics

class MetadataServiceTask(client: ServiceClient, val metadata: AppMetadata, kind: Int) : ServiceTask(client, kind)
