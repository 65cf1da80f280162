package unnamed

import android.content.Context
import ar.bramevan.virtualWallet.common.AccountsModel

/**
 * Chooses the QR payment screen. On each path exactly one handleQrPending call is made.
 */
internal suspend fun QrPaymentViewModel.loadPayments(
    userToken: String,
    paymentData: QrPaymentInfo2,
    context: Context,
    amount: Double,
    promotionalPrice: Double
) {
    val promoEnabledByRol = rols.promotions
    // Promotions are requested only when the role allows them and initialAmount is above zero. The
    // amount parameter is not used here.
    if (promoEnabledByRol && initialAmount > 0.0) {
        applyPromotions(userToken, initialAmount)
    }

    // If there are no payment method types, the wallet is shown as empty whatever the QR status
    // is.
    if (paymentData.walletPaymentMethodTypes.isEmpty()) {
        handleQrPending(
            QrPaymentState(PaymentScreenType.EMPTY_WALLET_PAYMENTS, data = paymentData),
            userToken,
            context,
            amount,
            promotionalPrice
        )
        return
    }
    val findAccountType = paymentData.findWalletPaymentMethodType(AccountType2.ACCOUNT)
    // For an account-only wallet that has accounts: if nothing in paymentMethodsAvailability is an
    // AccountsModel, an open or overdraft screen is shown and the function stops. A null
    // availability list counts as empty.
    if (findAccountType != null
        && paymentData.walletPaymentMethodTypes.size == 1 &&
        paymentData.accountPaymentMethods.isNotEmpty()
    ) {
        val paymentsMethods = paymentMethodsAvailability
        var paymentsMethodsTmp = paymentsMethods ?: mutableListOf()
        var usedAccountsMethodsTmp: List<AccountsModel> = mutableListOf()
        for (aPaymentMethod in paymentsMethodsTmp) {
            if (aPaymentMethod is AccountsModel) {
                usedAccountsMethodsTmp = usedAccountsMethodsTmp + aPaymentMethod
            }
        }
        if (usedAccountsMethodsTmp.isEmpty()) {
            if (paymentData.qrCodeStatus == AccountState.OPEN) {
                handleQrPending(
                    QrPaymentState.forQrOpen(paymentData),
                    userToken,
                    context,
                    amount,
                    promotionalPrice
                )
            } else {
                handleQrPending(
                    QrPaymentState(
                        PaymentScreenType.EMPTY_WALLET_ACCOUNT_OVERCRAFT_PAYMENTS,
                        data = paymentData
                    ),
                    userToken,
                    context,
                    amount,
                    promotionalPrice
                )
            }
            return
        }
    }
    // An account-only wallet with no accounts goes to onboarding. Every other case falls through
    // to the checks below.
    if (findAccountType != null
        && paymentData.walletPaymentMethodTypes.size == 1 &&
        paymentData.accountPaymentMethods.isEmpty()
    ) {
        handleQrPending(
            QrPaymentState(
                PaymentScreenType.ONBOARDING_ACCOUNTS,
                data = paymentData
            ),
            userToken,
            context,
            amount,
            promotionalPrice
        )
    } else if (paymentData.findWalletPaymentMethodType(AccountType2.WALLETCARD) != null
        && paymentData.walletPaymentMethodTypes.size == 1
    ) {
        // Only WalletCard entries count. Other payment method kinds are ignored.
        var paymentsMethodsList: List<WalletCard> = mutableListOf()
        for (aPaymentMethod in paymentData.paymentsMethods) {
            if (aPaymentMethod is WalletCard) {
                paymentsMethodsList = paymentsMethodsList + aPaymentMethod
            }
        }

        // With no cards, an open QR still proceeds. Any other status goes to method selection.
        if (paymentsMethodsList.isEmpty()) {
            if (paymentData.qrCodeStatus == AccountState.OPEN) {
                handleQrPending(
                    QrPaymentState.forQrOpen(paymentData),
                    userToken,
                    context,
                    amount,
                    promotionalPrice
                )
            } else {
                handleQrPending(
                    QrPaymentState(
                        PaymentScreenType.SELECT_PAYMENT_METHOD,
                        false,
                        data = paymentData
                    ),
                    userToken,
                    context,
                    amount,
                    promotionalPrice
                )
            }
            return
        }
        if (paymentData.qrCodeStatus == AccountState.OPEN) {
            // For an open QR, the amount is reset to initialAmount before the open state is
            // pushed.
            paymentInfo?.amount = initialAmount
            handleQrPending(
                QrPaymentState.forQrOpen(paymentData),
                userToken,
                context,
                amount,
                promotionalPrice
            )
        } else if (paymentData.qrCodeStatus == AccountState.CLOSED) {
            handleQrPending(
                QrPaymentState(
                    PaymentScreenType.TYPE_QR_CODE_CLOSED,
                    data = paymentData
                ),
                userToken,
                context,
                amount,
                promotionalPrice
            )
        } else {
            // Any status other than OPEN or CLOSED is treated as an empty wallet.
            handleQrPending(
                QrPaymentState(PaymentScreenType.EMPTY_WALLET_PAYMENTS, data = paymentData),
                userToken,
                context,
                amount,
                promotionalPrice
            )
        }
    } else {
        // Every remaining combination is decided by QR status alone.
        if (paymentData.qrCodeStatus == AccountState.OPEN) {
            paymentInfo?.amount = initialAmount
            handleQrPending(
                QrPaymentState.forQrOpen(paymentData),
                userToken,
                context,
                amount,
                promotionalPrice
            )
        } else if (paymentData.qrCodeStatus == AccountState.CLOSED) {
            handleQrPending(
                QrPaymentState(
                    PaymentScreenType.TYPE_QR_CODE_CLOSED,
                    data = paymentData
                ),
                userToken,
                context,
                amount,
                promotionalPrice
            )
        } else {
            handleQrPending(
                QrPaymentState(
                    PaymentScreenType.EMPTY_WALLET_PAYMENTS,
                    data = paymentData
                ),
                userToken,
                context,
                amount,
                promotionalPrice
            )
        }
    }
}
