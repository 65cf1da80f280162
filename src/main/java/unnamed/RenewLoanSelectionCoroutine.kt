/*
 * Shows a loading message and loads the renew-loan configuration. On success it hands off to
 * ensureSystemUserSession with a RenewLoanCallback. On a service error it cancels the loading,
 * records an analytics event and shows the error message.
 */
package unnamed

import ar.bramevan.custom.renewLoan.ui.RenewLoansSelectionFragment

suspend fun RenewLoansSelectionFragment.renewLoanSelection() {
    showMessage("Cargando")
    viewModel.loadRenewLoanConfiguration().also { result ->
        when (result) {
            is ValueResult -> {
                SystemUserSession.ensureSystemUserSession(
                    viewModel.renewLoanContext.userData.userId(),
                    RenewLoanCallback(viewModel))
            }

            is ServiceErrorResult3 -> {
                cancelLoading()
                AnalyticsTracker2.track(
                    requireActivity(),
                    "Solicitud_RenovacionPrestamo_Error_6"
                )
                showError(result.serviceError.cmmError.message.toString(), true)
            }
        }
    }
}
