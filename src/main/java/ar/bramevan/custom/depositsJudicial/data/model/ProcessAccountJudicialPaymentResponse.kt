/*
 * Groups the generic payment data, the judicial account and the judicial payment order from a
 * processed payment reply, each under its JSON key, and can be passed between Android components.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProcessAccountJudicialPaymentResponse constructor(
    @SerializedName("generic")
    var generic: GenericPaymentResponse? = GenericPaymentResponse(),
    @SerializedName("accountJudicial")
    var accountJudicial: AccountJudicialPaymentResponse? = AccountJudicialPaymentResponse(),
    @SerializedName("judicialPaymentOrder")
    var judicialPaymentOrder: JudicialOrderPayment? = JudicialOrderPayment(),
) : Parcelable
