/*
 * Fetches an account's QR code on the IO dispatcher and turns the outcome into view model state.
 * On success it stores the QR code, sets hasCommerce and posts a success step. Three known error
 * codes each become a QrState through currentStep, and any other error is forwarded through the
 * caller's liveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import ar.bramevan.communication.`$AutoValue_CMMError`
import ar.bramevan.custom.accountDetail.data.QRCodeAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AccountViewModel.loadQrCode(
    liveData: MutableLiveData<Result5<*>>,
) {
    when (val qrResult = withContext(Dispatchers.IO) { repository.FetchQrCodeFunction(accountItem, userData) }) {
        is ValueResult<*> -> {
            // The unchecked cast throws if the data is not a QRCodeAccount.
            qrCode = qrResult.data as QRCodeAccount
            hasCommerce = true
            currentStep.postValue(UiState2.SuccessState())
        }

        is ServiceErrorResult3 -> {
            // The cast throws ClassCastException if cmmError is any other CMMError implementation.
            when ((qrResult.serviceError.cmmError as `$AutoValue_CMMError`).cmmCode) {
                "NOT_TITULAR" -> currentStep.postValue(
                    UiState2.QrState(
                        UiState.ErrorState(qrResult.serviceError.toString())
                    )
                )

                "COMMERCE_NOT_FOUND" -> {
                    hasCommerce = false
                    currentStep.postValue(UiState2.QrState(UiState.EmptyState()))
                }

                "QR_NOT_FOUND" -> {
                    // A missing QR still counts as success with a commerce, and qrCode keeps
                    // whatever value it had before.
                    hasCommerce = true
                    currentStep.postValue(
                        UiState2.QrState(
                            UiState.SuccessState()
                        )
                    )
                }

                else ->
                    liveData.postValue(
                        ServiceErrorResult3(
                            qrResult.serviceError
                        )
                    )
            }
        }
    }
}
