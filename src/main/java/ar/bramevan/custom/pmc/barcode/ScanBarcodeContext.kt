/*
 * Parcelable holder that carries the UserContext into ScanBarcodeActivity through its intent.
 */
package ar.bramevan.custom.pmc.barcode

import android.os.Parcelable
import ar.bramevan.virtualWallet.common.UserContext
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScanBarcodeContext(
    val userData: UserContext,
    ) : Parcelable
