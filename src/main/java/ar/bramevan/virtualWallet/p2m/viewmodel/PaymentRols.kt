package ar.bramevan.virtualWallet.p2m.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The wallet roles that shape the QR payment screens: [hasQR] allows refunds of QR payments and
 * [hasMLPromo] turns on the payment promotions. Travels to the payment screens as an extra.
 */
@Parcelize
data class PaymentRols(
    val hasQR: Boolean,
    val hasMLPromo: Boolean
) : Parcelable {

    val refund: Boolean
        get() = hasQR

    val promotions: Boolean
        get() = hasMLPromo
}
