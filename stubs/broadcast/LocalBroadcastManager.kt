// Stand-in for AndroidX LocalBroadcastManager (androidx.localbroadcastmanager): in-process broadcasts on the main looper.
package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper

class LocalBroadcastManager private constructor(private val context: Context) {
    private val receivers = ArrayList<Pair<BroadcastReceiver, IntentFilter>>()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Unlike AndroidX, this stub has no unregisterReceiver, so a registered receiver stays for the
     * life of the process.
     */
    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        synchronized(receivers) { receivers.add(receiver to filter) }
    }

    fun sendBroadcast(intent: Intent): Boolean {
        val matched = synchronized(receivers) {
            receivers.filter { it.second.match(context.contentResolver, intent, false, "LocalBroadcastManager") >= 0 }
        }
        for ((receiver) in matched) {
            handler.post { receiver.onReceive(context, intent) }
        }
        return matched.isNotEmpty()
    }

    companion object {
        private var instance: LocalBroadcastManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): LocalBroadcastManager =
            instance ?: LocalBroadcastManager(context.applicationContext).also { instance = it }
    }
}
