/*
 * Bridges the events of a FIDO UAF authentication to the caller's OperationCallback5, using the
 * shared FidoSession.fido client. When accounts are offered, it opens a chooser activity with the
 * accounts as JSON and submits the authenticators it returns. When authenticator sets are offered,
 * it submits the one matching the face AAID resource, or reports an error. Completion, failure and
 * lock warnings all end in onSuccess or onError.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.qualevik.fido.client.ixuaf.AuthenticationEventListener
import com.qualevik.fido.client.sdk.core.Error
import com.qualevik.fido.client.sdk.core.IUafCancellableClientOperation
import com.qualevik.fido.client.sdk.model.AccountInfo
import com.qualevik.fido.client.sdk.model.Authenticator
import com.qualevik.fido.client.sdk.ui.ChooseAccountActivity
import com.google.gson.Gson

class FidoAuthListener(val callback: OperationCallback5, val activity: ComponentActivity) : AuthenticationEventListener() {
    override fun onAccountListAvailable(accountInfos: Array<AccountInfo>) {
        LogHelper.logData(accountInfos, "onAccountListAvailable")
        val data = Intent(activity, ChooseAccountActivity::class.java)
        data.putExtra(
            "userAccountInfos",
            Gson().toJson(accountInfos)
        )
        // Registers under the fixed key "chooseAccount" each time accounts arrive; the result is
        // handed to handleAccountResult together with this listener.
        val resultLauncher = activity.activityResultRegistry.register(
            "chooseAccount",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleAccountResult(this, result)
        }
        resultLauncher.launch(data)
    }

    companion object {
        @JvmStatic
        fun handleAccountResult(
            listener: FidoAuthListener,
            result: ActivityResult
        ) {
            // Any other result code, such as a cancel, submits nothing.
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
               // up is null when the extra is missing, so the fallback below submits null; data!!
               // throws if the result carries no intent.
               val up= data!!.getStringArrayExtra("chosenAuthenticatorSet")?.let {
                    val aaids = data.getStringArrayExtra("chosenAuthenticatorSet")!!
                    // One authenticator per chosen AAID, in the chooser's order
                    Array(aaids.size) { i -> Authenticator(aaids[i], null, null, null) }.let {
                        FidoSession.fido!!.submitUserSelectedAuth(it)
                    }

                }
                if (up==null)
                    FidoSession.fido!!.submitUserSelectedAuth(null)

            }
        }
    }

    override fun onAuthListAvailable(authenticators: Array<Array<Authenticator>>) {
        LogHelper.logData(authenticators, "onAuthListAvailable")
        // The face AAID comes from a string resource read through
        // FidoAuthenticatorManager.context.
        val set = FidoHelper.findAuthenticatorSet(authenticators, FidoAuthenticatorManager.context.getString(R.string.fido_aaid_auth_face))
        if (set.isNotEmpty()) {
            FidoSession.fido!!.submitUserSelectedAuth(set)
        } else {
            LogHelper.logData(FidoAuthenticatorManager.context.getString(R.string.empty_list_authenticator),"autenticacion")
            // An empty match is reported with code 0 and the resource message instead of
            // submitting anything.
            callback.onError(0, FidoAuthenticatorManager.context.getString(R.string.empty_list_authenticator))
        }
    }

    override fun onAuthenticationComplete() {
        callback.onSuccess()
    }

    override fun onAuthenticationFailed(error: Error) {
        LogHelper.logData(error,"onAuthenticationFailed")
        // Closes the authentication UI of any in-progress operation before passing the error's
        // code and message on.
        if (FidoSession.fido!=null && FidoSession.fido!!.currentFidoOperation!=null) {
            (FidoSession.fido!!.currentFidoOperation as IUafCancellableClientOperation).cancelAuthenticationUI()
        }
        callback.onError(error.code, error.message)
    }

    override fun onUserLockWarning() {
        LogHelper.logData("onUserLockWarning",null)
        // A lock warning is reported as an error with code 0.
        callback.onError(0,"UserLockWarning")
    }

}
