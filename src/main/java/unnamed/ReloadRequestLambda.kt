package unnamed

import android.content.Context

class ReloadRequestLambda(private val host: CardsManagementViewModel,private val params: WalletCard,private val context: Context) {

    suspend fun execute():TypedBaseCallback<*>?{

        val result=host.repository.checkAccount(host.userData,params)

        // Only a success marks the host for reload and forgets the card's stored CVV; every result is returned
        // as is.
        if(result is DataResult<*>){

            host.reloadRequired = true

            WalletCardStorage.Companion.removeCard(params,context)
        }

        return result
    }
}
