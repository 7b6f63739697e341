// Stand-in for Firebase Analytics' utilities (zzpn): returns a value to a dynamite caller in a Bundle under "r".
package analytics

import android.os.Bundle
import com.google.android.gms.internal.measurement.L_2

class AnalyticsUtils {
    fun returnLong(receiver: L_2, value: Long) = receiver.j3(Bundle().apply { putLong("r", value) })
}
