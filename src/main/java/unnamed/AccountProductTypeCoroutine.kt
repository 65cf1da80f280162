/*
 * Loads the user's accounts through the view model's repository and turns the outcome into the
 * next account-manager step, classifying the link as multi-product, mono-product or no account. On
 * a data result it clears the reload flag and calls splitFavourites, and the branches then read
 * the favourite fields on the view model. A failure coded "ACCOUNT_NOT_FOUND_DIMO" also counts as
 * no linked account; any other failure becomes an error step with the service's message.
 */
package unnamed

import ar.bramevan.virtualWallet.common.AccountsModel

/**
 * Coroutine logic: carga las cuentas del usuario y determina el tipo de cuenta vinculada.
 */
internal class AccountProductTypeCoroutine(
    private val viewModel: AccountsManagerViewModel,
    private val accountsModel: AccountsModel
) {
    suspend fun run(): AccountManagerStep {
        val viewModel = this.viewModel
        val accountsModel = this.accountsModel
        val repository = viewModel.repository
        val userData = viewModel.userData
        val loadUserAccounts = repository.loadAccounts(userData)
        if (loadUserAccounts is DataResult) {
            val accountsToLink = loadUserAccounts.data

            // Cleared only on a data result, so a service failure leaves reloadRequired unchanged.
            viewModel.reloadRequired = false

            return if (accountsToLink != null) {
                // Must run before the when, because every branch reads favAccountMacro,
                // noFavAccounts or favDimoOtherBank from the view model after this call.
                viewModel.splitFavourites(accountsModel, accountsToLink)
                when {
                    // Example: a favourite macro account plus two non-favourite accounts gives
                    // MULTI_PRODUCT, and with zero non-favourites it gives MONO_PRODUCT; without a
                    // favourite macro account, favDimoOtherBank with at least one loaded account
                    // still gives MULTI_PRODUCT.
                    viewModel.favAccountMacro != null && viewModel.noFavAccounts.size > 0 -> {
                        AccountManagerStep.AccountStateStep(type = AccountLinkType.MULTI_PRODUCT)
                    }
                    viewModel.favAccountMacro != null && viewModel.noFavAccounts.size == 0 -> {
                        AccountManagerStep.AccountStateStep(type = AccountLinkType.MONO_PRODUCT)
                    }
                    viewModel.favDimoOtherBank && accountsToLink.size > 0 -> {
                        AccountManagerStep.AccountStateStep(type = AccountLinkType.MULTI_PRODUCT)
                    }
                    else -> {
                        AccountManagerStep.AccountStateStep(type = AccountLinkType.NO_ACCOUNT_LINKED)
                    }
                }
            } else {
                AccountManagerStep.AccountStateStep(type = AccountLinkType.NO_ACCOUNT_LINKED)
            }
        } else if (loadUserAccounts is ServiceFailure) {
            var nextStep: AccountManagerStep
            if (loadUserAccounts.serviceError.errorCode == "ACCOUNT_NOT_FOUND_DIMO") {
                nextStep = AccountManagerStep.AccountStateStep(type = AccountLinkType.NO_ACCOUNT_LINKED)
            } else {
                nextStep = AccountManagerStep.ErrorStep(loadUserAccounts.serviceError.safeErrorMessage)
            }
            return nextStep
        } else {
            // Any result type other than DataResult or ServiceFailure ends the coroutine with an
            // exception instead of a step.
            throw NoWhenBranchMatchedException()
        }
    }
}
