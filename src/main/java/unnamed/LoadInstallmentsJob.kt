/*
 * Requests installment options for a QR payment. It applies promotions when the role allows them
 * and clears the previous installments. It passes success and error callbacks that post to result.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData

class LoadInstallmentsJob constructor(
    val viewModel: QrPaymentViewModel,
    val context: Context,
    val amount: Double,
    val secondAmount: Double,
    val result: MutableLiveData<TypedBaseCallback<Any>>
) {
    suspend fun run() {

        if (viewModel.rols.promotions) {
            viewModel.applyPromotions(viewModel.qr, viewModel.initialAmount)
        }

        // Cleared first, so a failed or null reply leaves no stale installments behind.
        viewModel.cuotasInfo = null
        val request =
            viewModel.buildCuotaRequest(context, amount, secondAmount)
        viewModel.repository.requestQrPayment(
            viewModel.qr, null, viewModel.initialAmount,
            viewModel.userData, request,
            InstallmentsSuccessCallback(viewModel, result),
            InstallmentsErrorCallback(result)
        )
    }
}
