/*
 * Pairs a court with a customer as one institution record; both parts start as empty instances
 * rather than null, but they stay nullable.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Institution (
    @SerializedName("court") @JvmField var court: InstitutionCourt? = InstitutionCourt(),
    @SerializedName("customer") @JvmField var customer: InstitutionCustomer? = InstitutionCustomer()
): Parcelable
