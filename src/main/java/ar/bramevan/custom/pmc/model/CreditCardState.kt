/*
 * Describes a card state by mnemonic, original codes and long description, all null by default;
 * only longDesc is a Java field.
 */
package ar.bramevan.custom.pmc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreditCardState(
    @SerializedName("mnemonic") var mnemonic: String? = null,
    @SerializedName("originalCodes") var originalCodes: String? = null,
    @SerializedName("longDesc") @JvmField var longDesc: String? = null
) : Parcelable
