package unnamed

import ar.bramevan.custom.renewLoan.ui.RenewLoansConfigurationFragment

suspend fun renewLoansSubmit(
    fragment: RenewLoansConfigurationFragment,
    loadLaterallyLinks: Boolean,
    forceRefresh: Boolean
) {
    // The loading dialog stays up until loadEnumLinks returns. Both branches hide it, and failure
    // then shows the error message.
    fragment.showLoading("Cargando")
    val renewLoanViewModel = fragment.getViewModel();
    val loadEnumLinksCall =
        renewLoanViewModel.loadEnumLinks(loadLaterallyLinks, forceRefresh)
    when (loadEnumLinksCall) {
        is ServiceSuccess -> {
            fragment.hideLoading()
        }
        is Failure -> {
            fragment.hideLoading()
            fragment.showError(loadEnumLinksCall.serviceError.cmmError.message.toString())
        }
    }
}
