/*
 * Carries the module status returned by a general status check, parsed from the "moduleStatus" key
 * as a Parcelable.
 */
package ar.bramevan.custom.depositsJudicial.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VerifyModuleStatusGeneralResponse constructor(
    @SerializedName("moduleStatus")
    var moduleStatus: ModuleStatus? = ModuleStatus()
) : Parcelable
