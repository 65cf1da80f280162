/*
 * Supplies a security header to the given LiveData for the linked-accounts flow. When
 * isWeightedTwo passes for the role, the header is requested from the repository; a failure is
 * reported through showTransactionResult and then drives currentStep, while a non-null header is
 * posted. For any other role an empty SecurityHeader is posted without a request.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import ar.bramevan.communication.`$AutoValue_CMMError`
import ar.bramevan.communication.CMMError
import ar.bramevan.communication.services.common.entities.SecurityHeader
import kotlin.math.roundToInt

/**
 * Obtiene el security header y lo publica en LiveData.
 */
internal class SoftTokenValidationCoroutine(
    private val viewModel: LinkedAccountsViewModel,
    private val securityHeaderLiveData: MutableLiveData<SecurityHeader>
) {
    suspend fun run() {
        with(viewModel) {
            if (userSession.isWeightedTwo(rol)) {
                val securityHeaderResult = repository.getSecurityHeader(userSession, rol)

                if (securityHeaderResult is ServiceErrorResult3) {
                    repository.showTransactionResult(
                        sourceScreen,
                        ((System.currentTimeMillis() - startTime) / 1000f).roundToInt(),
                        null,
                        securityHeaderResult.serviceError,
                        "softTokenValidator",
                        "error",
                        selectedAccount?.accountType,
                        selectedMacroAccount?.productType,
                        selectedAccount?.bank,
                        currentScreen
                    )

                    // A "noSavedSeed" error moves the flow to Done instead of failing, and any
                    // other error finishes the activity.
                    if ((securityHeaderResult.serviceError.cmmError as `$AutoValue_CMMError`).cmmCode == "noSavedSeed") {
                        currentStep.postValue(LinkedAccountsViewModel.CurrentStep.Done())
                    } else {
                        currentStep.postValue(LinkedAccountsViewModel.CurrentStep.ErrorFinish(securityHeaderResult.serviceError, finishActivity = true))
                    }
                } else if (securityHeaderResult is ValueResult) {
                    val securityHeader = securityHeaderResult.data
                    if (securityHeader != null) {
                        securityHeaderLiveData.postValue(securityHeader)
                    } else {
                        // A successful result with null data is also turned into a fatal error
                        // that finishes the activity.
                        val cmmError = CMMError.createFatalFromResource("")

                        currentStep.postValue(LinkedAccountsViewModel.CurrentStep.ErrorFinish(CmmException(cmmError), finishActivity = true))
                    }
                }
            } else {
                securityHeaderLiveData.postValue(SecurityHeader())
            }
        }
    }
}
