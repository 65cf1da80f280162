package unnamed

/**
 * Receives the installments answer for a scanned QR: the installments are kept on the view model
 * and the scanned QR is posted as the result; an error is posted as a failure step instead.
 */
class PaymentCallbackHandler(
    private val viewModel: QrPaymentViewModel,
    private val qrScaneado: Any
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result is InstallmentsRequest) {
            viewModel.cuotasInfo = result
            viewModel.fragmentStep.postValue(Event6(QrPaymentViewModel.FragmentStep.Result(qrScaneado)))
        } else {
            viewModel.fragmentStep.postValue(Event6(QrPaymentViewModel.FragmentStep.Failure(result ?: Error())))
        }
    }
}
