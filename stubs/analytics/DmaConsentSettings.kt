// Stand-in for Firebase Analytics' DMA consent settings (zzax): a source and its stored form "source;consent".
package analytics

class DmaConsentSettings(@JvmField val source: Int, consent: String) {
    @JvmField val serialized = "$source;$consent"

    override fun toString() = serialized

    companion object {
        @JvmStatic
        fun parse(stored: String?) =
            if (stored == null) DmaConsentSettings(100, "") else DmaConsentSettings(stored.substringBefore(';').toInt(), stored.substringAfter(';'))
    }
}
