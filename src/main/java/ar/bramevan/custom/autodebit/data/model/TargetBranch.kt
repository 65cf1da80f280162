/*
 * Holds the branchId of a target branch, read from JSON by Gson and parcelable.
 */
package ar.bramevan.custom.autodebit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TargetBranch(
	@SerializedName("branchId")
	var branchId: String? = null
) : Parcelable
