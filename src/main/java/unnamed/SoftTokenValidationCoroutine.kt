package unnamed

import androidx.lifecycle.MutableLiveData

import ar.bramevan.communication.`$AutoValue_CMMError`
import ar.bramevan.communication.CMMError
import ar.bramevan.communication.services.common.entities.SecurityHeader

/**
 * Obtiene el security header y lo publica en LiveData.
 */
internal class SoftTokenValidationCoroutine(
    private val viewModel: LinkedAccountsViewModel,
    private val securityHeaderLiveData: MutableLiveData<SecurityHeader>
) {
    suspend fun run() {
        with(viewModel) {
            // Only roles passing isWeightedTwo request a header; others get an empty
            // SecurityHeader with no request.
            if (userSession.isWeightedTwo(getRol())) {
                val securityHeaderResult = repository.getSecurityHeader(userSession, getRol())

                if (securityHeaderResult is ServiceErrorResult3) {
                    // Every header failure is reported before the step changes.
                    repository.showTransactionResult(
                        sourceScreen,
                        elapsedSeconds(),
                        null,
                        securityHeaderResult.serviceError,
                        "softTokenValidator",
                        "error",
                        selectedAccount?.accountType,
                        selectedMacroAccount?.productType,
                        selectedAccount?.bank,
                        currentScreen
                    )

                    // A missing saved seed finishes as Done, not as an error. The cast throws if
                    // cmmError is another type.
                    if ((securityHeaderResult.serviceError.cmmError as `$AutoValue_CMMError`).cmmCode == "noSavedSeed") {
                        currentStep.postValue(CurrentStep.Done())
                    } else {
                        currentStep.postValue(CurrentStep.ErrorFinish(securityHeaderResult.serviceError, has2Fa = true))
                    }
                } else if (securityHeaderResult is ValueResult) {
                    val securityHeader = securityHeaderResult.data
                    // A success with null data still ends in ErrorFinish.
                    if (securityHeader != null) {
                        securityHeaderLiveData.postValue(securityHeader)
                    } else {
                        val cmmError = CMMError.createFatalFromResource("")

                        currentStep.postValue(CurrentStep.ErrorFinish(CmmException(cmmError), has2Fa = true))
                    }
                }
            } else {
                securityHeaderLiveData.postValue(SecurityHeader())
            }
        }
    }
}
