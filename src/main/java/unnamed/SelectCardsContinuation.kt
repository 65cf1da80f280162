/*
 * Submits the chosen cards as one batch request carrying device info and the fragment's current
 * coordinates, then routes the user by the response. loadCards does the network work on IO and
 * flags the view model for a list reload, while run() reads the fragment and handles the outcome
 * after withContext returns. The UI steps in run() therefore expect it to resume on the main
 * thread.
 */
package unnamed

import android.content.Context
import androidx.navigation.fragment.findNavController
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.managment.fragment.SelectCardsToAddFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the chosen cards to the wallet in one batch; a success marks the card list for reloading.
 */
private suspend fun loadCards(viewModel: CardsManagementViewModel, cards: List<WalletCard>, context: Context, latitude: Double, longitude: Double): TypedBaseCallback<out JsonObject>? {
    val result = viewModel.repository.submitBatchPayment(
        viewModel.userData,
        cards,
        AccountRequestFactory.collectDeviceInfo(context, latitude, longitude),
        viewModel.CARDS_MANAGEMENT
    )
    // The reload flag is set for any DataResult, even if the response later shows no accepted
    // cards.
    if (result is DataResult<*>) {
        viewModel.reloadRequired = true
    }
    return result
}

/**
 * Adds the selected cards and navigates to the success screen, or shows an error based on the result.
 */
class SelectCardsContinuation(
    private val fragment: SelectCardsToAddFragment,
    private val cards: List<WalletCard>
) {
    suspend fun run() {
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        val currentLat = fragment.currentLat
        val currentLong = fragment.currentLong
        val loadCardsResultResource = withContext(Dispatchers.IO) {
            loadCards(viewModel, cards, context, currentLat, currentLong)
        }

        // This is called before the outcome is inspected, for every result type.
        fragment.notifyActivity()

        when (loadCardsResultResource) {
            is DataResult<*> -> {
                val json: Any? = loadCardsResultResource.data
                if (json != null) {
                    // A missing walletCardsOk key and an empty array both lead to the general
                    // error. For example, size 2 navigates and size 0 shows the error.
                    val okData = (json as JsonObject)["walletCardsOk"] as JsonArray?

                    if (okData == null || okData.size() <= 0) {
                        fragment.run {
                            showErrorFragment(getString(R.string.general_error))
                        }
                    } else {
                        // The success screen receives its message and title as navigation
                        // arguments.
                        fragment.findNavController().navigate(
                            SelectCardsToAddFragmentDirections.actionFragmentSelectCardsToSuccessFragment(fragment.run {
                                getString(R.string.message_multi_card_ok)
                            }).apply {
                                setTitle(fragment.run {
                                    getString(R.string.account_manager_title)
                                })
                            }
                        )
                    }
                } else {
                    fragment.run {
                        showErrorFragment(getString(R.string.general_error))
                    }
                }
            }
            is ServiceFailure -> {
                // Other result types fall through with no screen change.
                fragment.showErrorFragment(loadCardsResultResource.serviceError.safeErrorMessage)
            }
        }
    }
}
