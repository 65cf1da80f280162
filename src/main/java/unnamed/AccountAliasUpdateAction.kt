/*
 * Updates the account's alias through the repository, copies the new alias onto the local account
 * only on success, and publishes the result either way.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class AccountAliasUpdateAction(
    private val viewModel: VirtualCardViewModel,
    private val account: CardAccount,
    private val alias: String,
    private val resultLiveData: MutableLiveData<GenericBase<String>>
) {

    suspend fun run() {
        // the repository performs the update on the IO dispatcher
        val result = viewModel.repository.updateAccountAlias(account, alias)
        if (result is SuccessState) {
            account.alias = alias
        }
        // Assigning value directly, not posting it, requires this to run on the main thread.
        resultLiveData.value = result
    }

}
