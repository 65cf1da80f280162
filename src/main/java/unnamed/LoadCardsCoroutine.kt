/*
 * Submits a batch operation for wallet cards, using request parameters built from the context and
 * coordinates. It returns the repository result unchanged and, on success, flags the owning view
 * model for reload.
 */
package unnamed

import android.content.Context

class LoadCardsCoroutine(owner: AccountViewModel, items: List<WalletCard?>?, context: Context?, latitude: Double, longitude: Double) {
    private var owner: AccountViewModel
    private var items: List<WalletCard?>? = null
    private var context: Context? = null
    private var latitude = 0.0
    private var longitude = 0.0

    init {
        this.owner = owner
        this.items = items
        this.context = context
        this.latitude = latitude
        this.longitude = longitude
    }

    suspend operator fun invoke(): ApiResult<*> {
        val result: ApiResult<*> = owner.repository.submitBatchPayment(
            owner.userData,
            items, AccountRequestFactory.createRequestParams(context, latitude, longitude),
            owner.CARDS_MANAGEMENT
        )
        if (result is ApiSuccess<*>) {
            // Only ApiSuccess sets the flag; any other result returns without changing it.
            owner.reloadRequired = true
        }
        return result
    }
}
