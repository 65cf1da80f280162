package unnamed

class LoadCardsNotInWallet(private val viewModel: CardsManagementViewModel) {
    suspend operator fun invoke(): TypedBaseCallback<CardsToAddResponse>? {
        val response = viewModel.repository.createBatch(viewModel.userData, viewModel.cardsLinked, viewModel.CARDS_MANAGEMENT)

        // Only a DataResult with data updates cardsNotInWallet; other results pass through
        // unchanged.
        if (response is DataResult<*>) {
            (response.data as CardsToAddResponse?)?.let {
                viewModel.cardsNotInWallet = it.walletCards
            }
        }
        return response
    }
}

/** Loads the customer's cards that are not in the wallet yet into [CardsManagementViewModel.cardsNotInWallet]. */
suspend fun CardsManagementViewModel.loadCardsNotInWallet() = LoadCardsNotInWallet(this)()
