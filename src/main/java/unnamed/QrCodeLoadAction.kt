package unnamed

import ar.bramevan.communication.`$AutoValue_CMMError`
import ar.bramevan.custom.accountDetail.data.QRCodeAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Almacena el QR en el ViewModel o emite un estado de error con mensaje
class QrCodeLoadAction(
    private val viewModel: AccountViewModel,
    private val onError: (CmmException) -> Unit
) {

    // Ejecuta la solicitud del QR, actualizando el estado según el resultado
    suspend fun execute() {
        // A QR already held by the view model is reused without a new request; only the success
        // state is posted.
        if (viewModel.qrCode == null) {
            // No se encontró un QR almacenado, se inicia una llamada remota
            val repository = viewModel.repository
            val accountItem = viewModel.accountItem
            val userData = viewModel.userData
            // The fetch runs on the IO dispatcher. The state updates after it use postValue, which
            // delivers them on the main thread whatever context resumes here.
            val result = withContext(Dispatchers.IO) {
                repository.FetchQrCodeFunction(accountItem, userData)
            }

            // A "NOT_TITULAR" error is shown as a QR error state, and every other service error
            // goes to onError. A result of any other type posts nothing.
            if (result is ValueResult<*>) {
                // Caso exitoso: se actualiza el estado con el QR recibido
                viewModel.qrCode = result.data as QRCodeAccount?
                viewModel.currentStep.postValue(UiState2.SuccessState())
            } else if (result is ServiceErrorResult3) {


                // Caso de error en el servicio
                if ((result.serviceError.cmmError as `$AutoValue_CMMError`).cmmCode == "NOT_TITULAR") {
                    // El usuario no es titular: se emite estado de error con mensaje
                    viewModel.currentStep.postValue(
                        UiState2.QrState(
                            UiState.ErrorState(
                                result.serviceError.toString()
                            )
                        )
                    )
                } else {
                    // Otro error: se delega al manejador global
                    onError(result.serviceError)
                }
            }
        } else {
            // Ya existe un QR cargado, se emite estado de éxito directamente
            viewModel.currentStep.postValue(UiState2.SuccessState())
        }
    }
}
