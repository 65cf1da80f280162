/*
 * Holds the two strings at JSON keys cmmCode and cmmMsg, read by Gson, and is Parcelable.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StopDebitError (
    @SerializedName("cmmCode")
    var cmmCode: String? = null,
    @SerializedName("cmmMsg")
    var cmmMsg: String? = null
): Parcelable
