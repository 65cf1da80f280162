package unnamed

import android.content.Context

// Ejecuta el envío del pago y marca la necesidad de recarga si fue exitoso
class SubmitAndReloadAction(
    private val viewModel: CardsManagementViewModel,
    private val request: WalletCard,
    private val accountId: String,
    private val context: Context,
    private val valueFrom: Double,
    private val valueTo: Double
) {

    // Devuelve el resultado del repositorio y, si fue exitoso, activa la recarga
    suspend fun execute(): TypedBaseCallback<*>? {
        val proxyResult = viewModel.repository.submitPayment(
            viewModel.userData,
            request,
            accountId,
            AccountRequestFactory.collectDeviceInfo(context, valueFrom, valueTo)
        )

        // Only a DataResult stores the card and flags a reload. Any other result is returned
        // unchanged for the caller to handle.
        if (proxyResult is DataResult<*>) {
            WalletCardStorage.saveCvv(request, accountId, context)
            viewModel.reloadRequired = true
        }

        return proxyResult
    }
}
