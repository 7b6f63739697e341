// Stand-in for the Facebook SDK's AuthenticationToken (com.facebook): a token string, its JSON and parcel form.
package dispatch

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class AuthToken(val token: String) : Parcelable {
    fun toJson(): JSONObject = JSONObject().put("token_string", token)

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(token)

    override fun describeContents(): Int = 0
}
