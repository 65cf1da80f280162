/*
 * Verifies the judicial deposit module status and, when a status is stored, selects the judicial
 * account by CBU and account number, routing each result to a view model field. Both repository
 * calls run on the IO dispatcher, while popup and loading-screen updates use value, so the caller
 * must resume on the main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import ar.bramevan.custom.depositsJudicial.data.model.VerifyModuleStatusGeneralResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ✅ Ejecuta la validación del módulo y la carga del detalle de cuentas judiciales
class LoadJudicialAccountsAction(
    private val viewModel: JudicialPaymentViewModel,
    private val documentNumber: String,
    private val documentType: JsonArray,
    private val branch: String,
    private val accountType: String,
    private val cbu: String,
    private val accountNumber: String
) {
    suspend fun execute() {
        val repository = viewModel.repository
        val moduleStatusResult = withContext(Dispatchers.IO) {
            repository.verifyModuleStatus(
                viewModel.userData.systemUserId(),
                documentNumber,
                documentType,
                branch,
                accountType
            )
        }

        if (moduleStatusResult is ValueResult<*>) {
            viewModel.infoModuleStatus = moduleStatusResult.data as VerifyModuleStatusGeneralResponse?
        } else if (moduleStatusResult is ServiceErrorResult3) {
            viewModel.messagePopup.value =
                moduleStatusResult.serviceError.cmmError.message.toString()
        }

        // Checks the stored field rather than this result, so a status kept from an earlier call
        // lets the account lookup run even after an error here.
        if (viewModel.infoModuleStatus == null) {
            viewModel.loadingScreen.value = false
            return
        }

        val accountResult = withContext(Dispatchers.IO) {
            repository.selectJudicialAccount(
                viewModel.userData.systemUserId(),
                cbu,
                accountNumber
            )
        }

        if (accountResult is ValueResult<*>) {
            (viewModel.infoAccountJudicialSelect as MutableLiveData<Any?>).postValue(accountResult.data)
        } else if (accountResult is ServiceErrorResult3) {
            // Only these two codes go to alertMessage; any other service error becomes a popup.
            if (accountResult.serviceError.cmmError.cmmCode().equals("ACCOUNT_CBU_NOT_FOUND_JUDICIAL") ||
                accountResult.serviceError.cmmError.cmmCode().equals("ACCOUNT_CBU_NOT_JUDICIAL")
            ) {
                viewModel.alertMessage.postValue(accountResult.serviceError.cmmError.message.toString())
            } else {
                viewModel.messagePopup.value = accountResult.serviceError.cmmError.message.toString()
            }
        }

        // Reached on every path past the module check, so loading ends whatever the account
        // result.
        viewModel.loadingScreen.value = false
    }
}
