// Stand-in for an ads SDK's setup request: the ids and context to set up.
package adtools

import android.content.Context

class SetupRequest(@JvmField val context: Context, @JvmField val primaryId: String, @JvmField val secondaryId: String)
