package ar.bramevan.custom.wallet.onboarding

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.AppSection

/**
 * Used to wrap an [AppSection] needed as pendingAction between the Onboarding flow
 * and the rest of the app
 * */
@Parcelize
data class PendingWalletAction(
    @JvmField val walletAction: AppSection,
    @JvmField val onboardingAccountRequired: Boolean
) : Parcelable {

    /**
     * The one-argument form sets onboardingAccountRequired to false, as used by the SEND_MONEY
     * fallbacks.
     */
    constructor(mWalletAction: AppSection) : this(mWalletAction, false)
}
