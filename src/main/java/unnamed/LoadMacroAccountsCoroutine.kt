package unnamed

import ar.bramevan.virtualWallet.common.AccountsModel

/**
 * Fetches the user's accounts, then refreshes them and stores the refreshed list in macroAccounts.
 * It returns the fetch result unchanged when it is not data or holds null, and otherwise returns
 * the refresh result.
 */
suspend fun AccountsManagerViewModel.loadMacroAccounts(): TypedBaseCallback<*>? {
	val result = repository.fetchAccounts(userData)
	if (result !is DataResult<*>)
		return result
	val accounts = result.data as ArrayList<AccountsModel>?
		?: return result
	val refreshResult = repository.refreshAccounts(userData, accounts)
	if (refreshResult is DataResult<*>) {
		refreshResult.data?.let { macroAccounts = it as ArrayList<AccountsModel> }
	}
	return refreshResult
}
