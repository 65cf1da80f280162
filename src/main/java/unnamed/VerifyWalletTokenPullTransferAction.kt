/*
 * Checks the wallet token of a linked bank account and reports the outcome through resultLiveData
 * and the view model's currentStep. It first stores the account as selected, then rejects an
 * account whose central bank code is null or empty. On a service error it records the transaction
 * result before posting anything. A TOKEN_INVALID_GRANT error is passed on as the error itself,
 * while other errors show an error step and post false. A value result loads amounts and posts
 * true.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import ar.bramevan.custom.oAuthDebit.data.LinkedBankAccount
import unnamed.LinkedAccountsViewModel.Companion.elapsedSeconds
import unnamed.LinkedAccountsViewModel.Companion.loadAmounts

class VerifyWalletTokenPullTransferAction(
    private val viewModel: LinkedAccountsViewModel, 
    private val account: LinkedBankAccount?, 
    private val resultLiveData: MutableLiveData<Result5<Boolean>>
) {
    suspend operator fun invoke() {
        viewModel.selectedAccount = account

        if (account?.centralBankCode.isNullOrEmpty()) {
            viewModel.currentStep.postValue(
                LinkedAccountsViewModel.CurrentStep.ErrorMessage(
                    CmmException.ofErrorCode("")
                )
            )
            resultLiveData.postValue(ValueResult(false))
            return
        }

        val result = viewModel.repository.verifyWalletToken(viewModel.selectedAccount!!.centralBankCode!!)

        // Results that are neither a service error nor a ValueResult end the call without posting
        // anything.
        if (result is ServiceErrorResult3) {
            viewModel.repository.showTransactionResult(
                viewModel.sourceScreen,
                viewModel.elapsedSeconds(),
                null,
                result.serviceError,
                "verifyWalletTokenPullTransfer",
                "error",
                viewModel.selectedAccount?.accountType,
                null,
                viewModel.selectedAccount?.bank,
                viewModel.currentScreen
            )
            if (result.serviceError.cmmError.cmmCode == "TOKEN_INVALID_GRANT") {
                resultLiveData.postValue(ServiceErrorResult3(result.serviceError) as Result5<Nothing>)
            } else {
                viewModel.currentStep.postValue(
                    LinkedAccountsViewModel.CurrentStep.ErrorMessage(
                        result.serviceError
                    )
                )
                resultLiveData.postValue(ValueResult(false))
            }
            return
        } else if (result !is ValueResult) return

        viewModel.loadAmounts()
        resultLiveData.postValue(ValueResult(true))
    }
}
