/*
 * Links an operation's currency to its subproduct; both start null, are read from same-named JSON
 * keys and can be parcelled between components.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerOperation(
    @SerializedName("currency")
    @JvmField var currency: Currency? = null,
    @SerializedName("subproduct")
    @JvmField var subproduct: Subproduct? = null
) : Parcelable
