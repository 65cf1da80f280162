package unnamed

suspend fun fetchLinkedCards(viewModel: CardsManagementViewModel): TypedBaseCallback<Any?> {
    return viewModel.repository.fetchPayees(viewModel.userData, viewModel.CARDS_MANAGEMENT).let {
        when (it) {
            is DataResult -> {
                (it.data as ArrayList<ItemCard>?)?.let { items ->
                    viewModel.cardsLinked = items
                }
                it
            }
            is ServiceFailure -> {
                // Either not-found marker becomes an empty list, so callers see no cards instead
                // of a failure.
                when {
                    it.serviceError.errorCode == "WALLETCARD_NOT_FOUND_UNLINK" ||
                            it.serviceError.sourceCode == "card_not_found" ->
                        DataResult(arrayListOf<ItemCard>())
                    else -> it
                }
            }
            else -> it
        }
    }
}
