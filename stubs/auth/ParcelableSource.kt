// Stand-in for the Facebook SDK's ParcelableResourceWithMimeType (com.facebook): wraps a file descriptor or Uri.
package auth

import android.os.Parcel
import android.os.Parcelable

class ParcelableSource(val resource: Parcelable) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(resource, flags)

    override fun describeContents(): Int = resource.describeContents()
}
