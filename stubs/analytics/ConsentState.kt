// Stand-in for Firebase Analytics' consent settings (zzjj): what is granted, denied types listed.
package analytics

import java.util.EnumSet

class ConsentState {
    @JvmField val denied: MutableSet<ConsentType> = EnumSet.noneOf(ConsentType::class.java)

    fun isGranted(type: ConsentType) = type !in denied
}
