package unnamed

import android.content.Context

class ReloadRequestLambda(private val host: CardsManagementViewModel,private val params: WalletCard,private val context: Context) {

    suspend fun execute():TypedBaseCallback{

        val result=host.repository.checkAccount(host.userData,params)

        // Only a success marks the host for reload and stores the card; every result is returned
        // as is.
        if(result is TypedSuccessCallback){

            host.reloadRequired = true

            WalletCardStorage.storeWalletCard(params,context)
        }

        return result
    }
}
