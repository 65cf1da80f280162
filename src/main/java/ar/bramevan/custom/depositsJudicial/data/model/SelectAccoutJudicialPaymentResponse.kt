/*
 * Wraps the judicial account chosen in a selection reply, read from the "accountJudicial" JSON
 * key.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectAccoutJudicialPaymentResponse constructor(
    @SerializedName("accountJudicial")
    @JvmField var accountJudicial: AccountJudicial? = AccountJudicial()
) : Parcelable
