package unnamed

import android.content.Context

/**
 * Receives a failed QR payment confirmation. The payment clock is stopped, and a wrong security
 * code gets its own message; any other failure keeps the server's message (or the general one).
 */
class QrPaymentErrorHandler(
    private val viewModel: QrPaymentViewModel,
    private val context: Context,
    private val failure: (Error) -> Unit
) : (ServiceError) -> Unit {

    override fun invoke(error: ServiceError) {
        viewModel.updateFinalTime(false)
        val message = when (error.errorCode) {
            ServiceError.QR_PAYMENT_SECURITY_CODE_ERROR, ServiceError.SECURITY_CODE_ERROR -> ServiceError.QR_CVV_ERROR_MESSAGE
            else -> error.getSafeErrorMessage()
        }
        failure(Error(message))
    }
}
