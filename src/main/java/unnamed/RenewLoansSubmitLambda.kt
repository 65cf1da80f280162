/*
 * Shows a loading indicator, then loads the enum links through the fragment's view model with both
 * flags. It hides the indicator afterwards and, on a service error, also shows the error message.
 */
package unnamed

import ar.bramevan.custom.renewLoan.ui.RenewLoansConfigurationFragment

suspend fun renewLoansSubmit(
    fragment: RenewLoansConfigurationFragment,
    loadLaterallyLinks: Boolean,
    forceRefresh: Boolean
) {
    fragment.showLoading("Cargando")
    val renewLoanViewModel = fragment.viewModel;
    val loadEnumLinksCall =
        renewLoanViewModel.loadEnumLinks(loadLaterallyLinks, forceRefresh)
    // A result of any other type leaves the loading indicator visible.
    when (loadEnumLinksCall) {
        is ValueResult<*> -> {
            fragment.hideLoading()
        }
        is ServiceErrorResult3 -> {
            fragment.hideLoading()
            fragment.showError(loadEnumLinksCall.serviceError.cmmError.message.toString())
        }
    }
}
