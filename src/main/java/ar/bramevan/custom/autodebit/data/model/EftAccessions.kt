package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key eftAccessions maps to the property autodebit. A missing key keeps an empty
 * Autodebit.
 */
@Parcelize
data class EftAccessions(
    @SerializedName("eftAccessions")
    var autodebit: Autodebit? = Autodebit()
): Parcelable {
    /** Row state of the stop confirmation's list: neither sent to the service nor parcelled. */
    @IgnoredOnParcel @Transient var flagSelect: Boolean = false
    @IgnoredOnParcel @Transient var flagActualVisibilityLayer1: Boolean = false
}
