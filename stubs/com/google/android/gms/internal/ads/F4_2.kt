// Stand-in for Play services' obfuscated binder proxy base (ads.F4_2): writes the interface token and transacts.
package com.google.android.gms.internal.ads

import android.os.IBinder
import android.os.Parcel

open class F4_2(private val remote: IBinder, private val descriptor: String) {
    fun g2(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    fun c0(data: Parcel, code: Int): Parcel {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
            return reply
        } catch (e: RuntimeException) {
            reply.recycle()
            throw e
        } finally {
            data.recycle()
        }
    }
}
