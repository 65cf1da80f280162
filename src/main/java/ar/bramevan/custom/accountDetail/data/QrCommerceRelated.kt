/*
 * Parcelable holder of one nullable commerce id, nested in QRCodeAccount.
 */
package ar.bramevan.custom.accountDetail.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QrCommerceRelated(val commerceId: String?) : Parcelable
