/*
 * Deletes an account and, only on a DataResult, sets both reload flags before returning the
 * result.
 */
package unnamed

internal suspend fun AccountsManagerViewModel.deleteAccountAndMarkReload(
    accountNumber: String
) = repository.deleteAccount(userData, accountNumber).also { result ->
    if (result is DataResult<*>) {
        reloadRequired = true
        favDimoExistReloadRequired = true
    }
}
