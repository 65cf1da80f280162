/*
 * Links an operation to a Brand, which stays null until set or deserialized.
 */
package ar.bramevan.custom.pmc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerOperation(
    @SerializedName("brand") @JvmField var brand: Brand? = null
) : Parcelable
