/*
 * Fetches the wallet activity for the current transfer id and publishes it in two ways. When the
 * result is a DataResult with data, the activity item is posted as a Loaded feed state. The whole
 * result, possibly null, always goes to statusLiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class TransferStatusCoroutine(
    viewModel: WalletTransferViewModel,
    statusLiveData: MutableLiveData<TypedBaseCallback<WalletActivityItem>>
) {
    private var viewModel: WalletTransferViewModel

    private var statusLiveData: MutableLiveData<TypedBaseCallback<WalletActivityItem>>

    init {
        this.viewModel = viewModel
        this.statusLiveData = statusLiveData
    }

    suspend operator fun invoke() {
        // The cast lets null through as a null transfer id, but throws if the field holds another
        // type.
        val apiResult: TypedBaseCallback<WalletActivityItem>? = viewModel.repository.fetchWallet(
            viewModel.userData,
            (viewModel.virtualWalletTransfer as VirtualWalletTransfer?)?.sTransferId
        )
        if (apiResult is DataResult<*>) {
            val walletActivityItem: WalletActivityItem? = apiResult.data as WalletActivityItem?
            if (walletActivityItem != null) {
                viewModel.activityStep.postValue(FeedState.Loaded(walletActivityItem))
            }
        }
        // Posted on every path, so observers also see error and null results.
        statusLiveData.postValue(apiResult)
    }
}
