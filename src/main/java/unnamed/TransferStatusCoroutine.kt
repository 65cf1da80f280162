package unnamed

import androidx.lifecycle.MutableLiveData

class TransferStatusCoroutine(
    viewModel: WalletTransferViewModel,
    statusLiveData: MutableLiveData<ApiResult<WalletActivityItem>>
) {
    private var viewModel: WalletTransferViewModel

    private var statusLiveData: MutableLiveData<ApiResult<WalletActivityItem>>

    init {
        this.viewModel = viewModel
        this.statusLiveData = statusLiveData
    }

    suspend operator fun invoke() {
        val apiResult: ApiResult<WalletActivityItem> = viewModel.repository.fetchWallet(
            viewModel.userData,
            viewModel.virtualWalletTransfer?.sTransferId
        )
        // activityStep advances only on success with non-null data. After that, statusLiveData
        // always receives the raw result, failures included.
        if (apiResult is ApiSuccess<*>) {
            val walletActivityItem: WalletActivityItem? = (apiResult as ApiSuccess<*>).data as WalletActivityItem?
            if (walletActivityItem != null) {
                viewModel.activityStep.postValue(FeedState.Loaded(walletActivityItem))
            }
        }
        statusLiveData.postValue(apiResult)
    }
}
