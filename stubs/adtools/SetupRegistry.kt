// Stand-in for an ads SDK's setup registry: which id pairs are registered.
package adtools

import android.content.Context

class SetupRegistry {
    private val registered = HashSet<String>()

    @Synchronized
    fun isRegistered(context: Context, primaryId: String, secondaryId: String) = "$primaryId/$secondaryId" in registered

    @Synchronized
    fun register(context: Context, primaryId: String, secondaryId: String) {
        registered += "$primaryId/$secondaryId"
    }
}
