/*
 * Parcelable Gson payment response holding an Account and a Trial, both defaulting to null and
 * without @JvmField.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AccountJudicialPaymentResponse(
    @SerializedName("account")
    var account: Account? = null,
    @SerializedName("trial")
    var trial: Trial? = null
) : Parcelable
