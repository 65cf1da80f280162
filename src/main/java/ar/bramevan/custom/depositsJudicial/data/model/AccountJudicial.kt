/*
 * Parcelable Gson model pairing an Account, null by default, with a Trial that defaults to an
 * empty instance.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AccountJudicial(
    @SerializedName("account")
    @JvmField var account: Account? = null,
    @SerializedName("trial")
    @JvmField var trial: Trial? = Trial()
) : Parcelable
