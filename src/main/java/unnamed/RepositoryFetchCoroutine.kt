/*
 * Submits a payment for a wallet card together with device details, and returns the repository's
 * result to the caller. Only on a DataResult is the footer value stored through
 * WalletCardStorage.saveCvv.
 */
package unnamed

import android.content.Context

class RepositoryFetchCoroutine(
    val viewModel: OnboardingViewModel,
    val context: WalletCard,
    val footer: String,
    val imageUrl: Context,
    val longitude: Double,
    val latitude: Double
) {
    suspend fun invokeSuspend(): TypedBaseCallback<*>? {
        // Throws if repositoryManager is null.
        val repo = viewModel.repositoryManager!!
        val user = viewModel.userData
        val fingers = context
        // Latitude is passed before longitude here, the reverse of the constructor's order.
        val details = AccountRequestFactory.collectDeviceInfo(imageUrl, latitude, longitude)
        val result = repo.submitPayment(user, fingers, footer, details)
        if (result is DataResult<*>) {
            WalletCardStorage.saveCvv(context, footer, imageUrl)
        }
        return result
    }
}
