/*
 * Stores the repository's connection check in the view model's isOffHost flag.
 */
package unnamed

suspend fun checkOffHost(reasonViewModel : LinkedAccountsViewModel, reasonRepository: TransferRepository)
{
    reasonViewModel.isOffHost = reasonRepository.checkConnection()
}
