/*
 * Sends an account transfer pull built from the view model's selected account, macro account,
 * reason, amount and role, under a newly generated transfer id. Success and most errors are
 * reported through showTransactionResult with timing data, and success then posts true to
 * loadingLiveData. A consent timeout finishes the flow and posts false. A soft-token auth failure
 * shows a generic error, and any other error shows the service error itself.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import ar.bramevan.communication.CMMError
import ar.bramevan.communication.services.common.entities.SecurityHeader
import java.util.UUID
import unnamed.LinkedAccountsViewModel.Companion.elapsedSeconds
import unnamed.LinkedAccountsViewModel.Companion.serviceElapsedMillis
import unnamed.LinkedAccountsViewModel.CurrentStep

class TransferPullAction(
    private val viewModel: LinkedAccountsViewModel,
    private val header: SecurityHeader,
    private val loadingLiveData: MutableLiveData<Boolean>
) {

    suspend fun run() {
        // The id is stored before the call, so each run sends a distinct id and the view model
        // keeps the last one sent.
        viewModel.transferId = UUID.randomUUID().toString()
        when (val response = viewModel.repository.processAccountTransfer(
            header,
            viewModel.userSession,
            viewModel.selectedAccount,
            viewModel.selectedMacroAccount,
            viewModel.selectedReason,
            viewModel.selectedAmount,
            viewModel.transferId,
            viewModel.rol
        )) {
            is ValueResult -> {
                viewModel.repository.showTransactionResult(
                    viewModel.sourceScreen,
                    viewModel.elapsedSeconds(),
                    viewModel.serviceElapsedMillis(),
                    null,
                    "processAccountTransferPull",
                    response.data,
                    viewModel.selectedAccount?.accountType,
                    viewModel.selectedMacroAccount?.productType,
                    viewModel.selectedAccount?.bank,
                    viewModel.currentScreen
                )
                loadingLiveData.postValue(true)
            }
            is ServiceErrorResult3 -> {
                // The consent timeout skips showTransactionResult and goes straight to the
                // Finished step.
                if (response.serviceError.cmmError.cmmCode() == "CMM_CONSENT_TIMEOUT_COELSA") {
                    viewModel.currentStep.value = CurrentStep.Finished()
                    loadingLiveData.postValue(false)
                } else {
                    // Here "error" takes the place of the response data, and the service error
                    // goes where the success path passes null.
                    viewModel.repository.showTransactionResult(
                        viewModel.sourceScreen,
                        viewModel.elapsedSeconds(),
                        viewModel.serviceElapsedMillis(),
                        response.serviceError,
                        "processAccountTransferPull",
                        "error",
                        viewModel.selectedAccount?.accountType,
                        viewModel.selectedMacroAccount?.productType,
                        viewModel.selectedAccount?.bank,
                        viewModel.currentScreen
                    )
                    // Replaces the service's own error with a generic one built from a string
                    // resource.
                    if (response.serviceError.cmmError.cmmCode() == "SOFT_TOKEN_KEY_AUTH_FAILED") {
                        // currentStep is set through value, unlike the posted loading flag, so
                        // this path must run on the main thread.
                        viewModel.currentStep.value =
                            CurrentStep.ErrorMessage(
                                CmmException(
                                    CMMError.createFromResource(
                                        R.string.general_arg_error_title
                                    )
                                )
                            )
                    } else {
                        viewModel.currentStep.value =
                            CurrentStep.ErrorMessage(response.serviceError)
                    }
                }

            }
        }
    }

}
