/*
 * Fetches the user's linked cards through the view model's repository, stores a returned list on
 * the view model, and turns the two card-not-found failures into an empty success.
 */
package unnamed

suspend fun fetchLinkedCards(viewModel: CardsManagementViewModel): TypedBaseCallback<*>? {
    val result: TypedBaseCallback<*>? = viewModel.repository.fetchPayees(viewModel.userData, viewModel.CARDS_MANAGEMENT)
    if (result is DataResult) {
        (result.data as ArrayList<WalletCard>?)?.let { items ->
            viewModel.cardsLinked = items
        }
    } else if (result is ServiceFailure) {
        if (result.serviceError.errorCode == "WALLETCARD_NOT_FOUND_UNLINK" ||
            result.serviceError.sourceCode == "card_not_found"
        ) {
            // cardsLinked keeps its previous value on this path, because only the DataResult
            // branch assigns it.
            return DataResult(arrayListOf<WalletCard>())
        }
    }
    return result
}
