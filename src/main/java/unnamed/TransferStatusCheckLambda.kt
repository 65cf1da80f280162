/*
 * Requests a transfer with the view model's selected accounts, reason, amount, id and role,
 * reports the outcome through showTransactionResult, then signals the UI. On success it posts true
 * only for an APPROVED execution status and false for any other or missing status. On failure it
 * reports the status "error" and moves currentStep to an error message without posting.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

suspend fun transferStatusCheck(
    viewModel: LinkedAccountsViewModel,
    resultLiveData: MutableLiveData<Boolean>
) {
    val result = viewModel.repository.requestTransfer(
        viewModel.selectedAccount,
        viewModel.selectedMacroAccount,
        viewModel.selectedReason,
        viewModel.selectedAmount,
        viewModel.transferId,
        viewModel.rol
    )
    when (result) {
        is ServiceSuccess -> {
            // A null anywhere along this chain makes transferStatus null; that null is reported as
            // it is and then leads to false.
            val transferStatus = result.data?.virtualWalletTransfer?.singularTransaction
                ?.targetDataTransaction?.dataExecutionTransaction?.executionTransactionStatus?.mnemonic

            viewModel.repository.showTransactionResult(
                flowStartSource = viewModel.sourceScreen,
                elapsedSeconds = viewModel.elapsedSeconds,
                serviceElapsedMillis = viewModel.serviceElapsedMillis,
                serviceError = null,
                actionTaken = "singleSelectAccountTransferPull",
                transactionStatusResult = transferStatus,
                viewModel.selectedAccount?.accountType,
                viewModel.selectedMacroAccount?.productType,
                viewModel.selectedAccount?.bank,
                viewModel.currentScreen
            )
            // The comparison ignores case through uppercase, so "approved" also posts true, while
            // a null status yields null and posts false.
            if (transferStatus?.uppercase() == "APPROVED") {
                resultLiveData.postValue(true)
            } else {
                resultLiveData.postValue(false)
            }
        }

        is Failure -> {
            // The service error is passed along for reporting, and resultLiveData is never posted
            // on this path.
            viewModel.repository.showTransactionResult(
                flowStartSource = viewModel.sourceScreen,
                elapsedSeconds = viewModel.elapsedSeconds,
                serviceElapsedMillis = viewModel.serviceElapsedMillis,
                serviceError = result.serviceError,
                actionTaken = "singleSelectAccountTransferPull",
                transactionStatusResult = "error",
                viewModel.selectedAccount?.accountType,
                viewModel.selectedMacroAccount?.productType,
                viewModel.selectedAccount?.bank,
                viewModel.currentScreen
            )
            viewModel.currentStep.value = LinkedAccountsViewModel.CurrentStep.ErrorMessage(result.serviceError)
        }
    }
}
