// Stand-in for Play services' obfuscated Parcel helpers (measurement.y_2): a Parcelable behind a presence flag.
package com.google.android.gms.internal.measurement

import android.os.Parcel
import android.os.Parcelable

object y_2 {
    @JvmStatic
    fun b(parcel: Parcel, value: Parcelable?) {
        parcel.writeInt(if (value == null) 0 else 1)
        value?.writeToParcel(parcel, 0)
    }

    @JvmStatic
    fun a(parcel: Parcel, creator: Parcelable.Creator<*>): Any? = if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)
}
