package unnamed

/**
 * Steps of the wallet account and card management screens. The view models post them through
 * their `accountsManagerStep` LiveData and the fragments act on each one once, posting [IdleStep]
 * before they handle it.
 */
sealed class AccountManagerStep {

    /** First value of the accounts manager. */
    class Start : AccountManagerStep()

    /** First value of the cards manager. */
    class Initial : AccountManagerStep()

    /** Already handled; nothing to do. */
    class IdleStep : AccountManagerStep()

    /** The cards that are not in the wallet have to be loaded. */
    class LoadingStep : AccountManagerStep()

    /** The favourite account is in another bank and no account is linked. */
    class NoFavOtherBankStep : AccountManagerStep()

    /** Open the favourite account selection; [fromNoAccounts] when no account was linked yet. */
    class ShowAccountsStep(val fromNoAccounts: Boolean) : AccountManagerStep()

    /** How the user's accounts are linked to the wallet. */
    class AccountStateStep(type: AccountLinkType) : AccountManagerStep() {
        val accountState: AccountLinkType = type
    }

    /** A finished operation, shown on the success screen. */
    class MessageStep(val message: String?) : AccountManagerStep()

    /** A message for the error screen; [icon] and [button] are resource ids, -1 for the default. */
    class ErrorStep(val message: String?) : AccountManagerStep() {
        var icon: Int = -1
        var button: Int = -1
    }

    /** A card chosen to be added: its CVV is asked next. */
    class WalletCardStep(val walletCard: WalletCard?) : AccountManagerStep()
}
