/*
 * Gson-mapped Parcelable holder for one nullable referenceNumber string, null until set or read.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Benefit (
    @SerializedName("referenceNumber")
    var referenceNumber: String? = null
): Parcelable
