package unnamed

import ar.bramevan.communication.`$AutoValue_CMMError`
import ar.bramevan.custom.accountDetail.data.QRCodeAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData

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
            // No se encontró un QR almacenado: loadQrCode lo pide y publica el paso; los demás errores van a onError
            viewModel.loadQrCode(object : MutableLiveData<Result5<*>>() {
                override fun postValue(value: Result5<*>?) {
                    if (value is ServiceErrorResult3) onError(value.serviceError)
                }
            })
        } else {
            // Ya existe un QR cargado, se emite estado de éxito directamente
            viewModel.currentStep.postValue(UiState2.SuccessState())
        }
    }
}
