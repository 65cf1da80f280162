/*
 * Holds a customer's name, null by default, read from the name key.
 */
package ar.bramevan.custom.pmc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Customer(
    @SerializedName("name") var name: String? = null
) : Parcelable
