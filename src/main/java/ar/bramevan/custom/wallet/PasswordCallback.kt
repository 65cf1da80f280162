/*
 * Adapts a keystore decryption callback to a password result: a decrypted string is parsed as
 * LoginCredentials and its password passed on, while an error logs the activity out before
 * failing.
 */
package ar.bramevan.custom.wallet

import unnamed.KeystoreCrypto.KeystoreCallback
import unnamed.LoginCredentials
import unnamed.ResultCallback3

class PasswordCallback(private val callback: ResultCallback3<String>, private val activity: WalletAuthBasicActivity) : KeystoreCallback {
    override fun onError(error: String) {
        WalletAuthBasicActivity.logout(activity)
        callback.onError(Error(error))
    }

    override fun onSuccess(result: String) {
        val credentials = LoginCredentials(result)
        callback.onSuccess(credentials.password)
    }
}
