// Stand-in for Google Mobile Ads' client settings (com.google.android.gms.ads.internal): reads flags.
package adsclient

import com.google.android.gms.internal.ads.c7_2

class ClientSettings {
    val flags = Flags()

    class Flags {
        fun read(flag: c7_2): Any? = flag.s()
    }

    companion object {
        @JvmField
        val instance = ClientSettings()
    }
}
