package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ar.bramevan.virtualWallet.common.AccountsModel
import ar.bramevan.virtualWallet.common.UserContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountsManagerViewModel(
    var userData: UserContext,
    var repository: AccountRepository,
    val hasPermission: Boolean
) : ViewModel() {

    var favAccount: AccountsModel? = null

    var favAccountMacro: AccountsModel? = null
    var favDimoOtherBank = false
    var favDimoExistReloadRequired = true

    var noFavAccounts = ArrayList<AccountsModel>()
    val accountsManagerStep = MutableLiveData<AccountManagerStep>(AccountManagerStep.Start())
    var macroAccounts = ArrayList<AccountsModel>()

    var reloadRequired = true

    fun splitFavourites(isNofFav: AccountsModel?, data: ArrayList<AccountsModel>) {
        noFavAccounts = ArrayList()
        favAccountMacro = null
        // Starts true when no favourite is passed in or it is flagged isNoMacroFav. Any account
        // marked favourite in data then clears it.
        favDimoOtherBank = isNofFav == null ||  isNofFav.isNoMacroFav

        // Favourite accounts never enter noFavAccounts. With several favourites, the last one
        // wins.
        data.forEach { acc ->
            if (acc.favourite == true) {
                favAccountMacro = acc
                favDimoOtherBank = false
            } else {
                noFavAccounts.add(acc)
            }
        }
    }


    fun removeAccountFromCurrentAccounts(bukNumber: String): ArrayList<AccountsModel> {
        macroAccounts.removeAll { it.bukNumber == bukNumber }
        return macroAccounts
    }

    /**
     * Reads the favourite account and the accounts linked to the wallet, splits them and answers how
     * they are linked, or the service's error.
     */
    suspend fun checkAccounts(): AccountManagerStep = withContext(Dispatchers.IO) {
        reloadRequired = false
        if (favDimoExistReloadRequired) {
            val fav = repository.getAccount(userData)
            if (fav is ServiceFailure) return@withContext AccountManagerStep.ErrorStep(fav.serviceError.errorMessage)
            favAccount = (fav as? DataResult<*>)?.data as AccountsModel?
            favDimoExistReloadRequired = false
        }
        val linked = repository.loadAccounts(userData)
        if (linked is ServiceFailure) return@withContext AccountManagerStep.ErrorStep(linked.serviceError.errorMessage)
        @Suppress("UNCHECKED_CAST")
        val accounts = (linked as? DataResult<*>)?.data as ArrayList<AccountsModel>? ?: ArrayList()
        splitFavourites(favAccount, accounts)
        AccountManagerStep.AccountStateStep(when {
            accounts.isEmpty() -> AccountLinkType.NO_ACCOUNT_LINKED
            noFavAccounts.isEmpty() && favAccountMacro != null -> AccountLinkType.MONO_PRODUCT
            else -> AccountLinkType.MULTI_PRODUCT
        })
    }

    fun postStep(nextStep: AccountManagerStep) {
        accountsManagerStep.postValue(nextStep)
    }


    suspend fun saveAccounts(): TypedBaseCallback<out JsonObject>? {
        val data = ArrayList<AccountsModel>()
        data.addAll(noFavAccounts)
        // The favourite goes last, so each account's index in the request is its position in this
        // list.
        favAccountMacro?.let { data.add(it) }

        return withContext(Dispatchers.IO) {
            val arrayNoFavAccounts = JsonArray()
            data.forEachIndexed { index, accountsModel ->
                val account = JsonObject().apply {
                    D("bukNumber", accountsModel.bukNumber)
                }
                val request = JsonObject().apply {
                    D("account", account)
                }
                arrayNoFavAccounts.put(index, request)
            }

            val result = repository.submitRequest(userData, arrayNoFavAccounts)
            // Reload flags are set only on success. A failure leaves them unchanged.
            if (result is DataResult) {
                reloadRequired = true
                favDimoExistReloadRequired = true
            }
            result
        }
    }

}
