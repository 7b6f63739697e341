// Stand-in for Google Mobile Ads' background load task (com.google.android.gms.ads): runs the load off the caller.
package runnables

import adcallback.LoadResultCallback
import adrequest.AdRequestHolder
import android.content.Context
import com.google.android.gms.internal.ads.Wa_2

class ArgRunnable(
    private val context: Context,
    private val request: AdRequestHolder,
    private val callback: LoadResultCallback,
    kind: Int,
    flag: Boolean,
) : Runnable {
    override fun run() = Wa_2(context, 0, request.request).P(callback)
}
