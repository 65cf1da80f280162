/*
 * Provides fingerprint login for wallet screens by tying a keystore decrypt cipher to the
 * fingerprint prompt. authenticate builds the cipher from the stored biometric data and hands it
 * out as a CryptoObject. fetchPassword later reuses that same cipher field to decrypt the stored
 * credentials through PasswordCallback, so authenticate must run first. When the key is rejected,
 * logout clears the stored biometric data.
 */
package ar.bramevan.custom.wallet

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import java.security.InvalidKeyException
import javax.crypto.Cipher
import unnamed.BiometricAuthHelper
import unnamed.EmptyReceiptCallback
import unnamed.FingerprintController
import unnamed.KeystoreCrypto
import unnamed.ProgressDialogManager
import unnamed.ResultCallback3

abstract class WalletAuthBasicActivity : WalletBaseActivity(), FingerprintController {
    /**
     * Set by authenticate and read by fetchPassword; it stays null until authenticate has run.
     */
    var cipher: Cipher? = null

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun authenticate(callback: ResultCallback3<FingerprintManagerCompat.CryptoObject>) {
        try {
            cipher = KeystoreCrypto
                    .getDecryptCipher("MacroAesKeyAlias", BiometricAuthHelper.getBiometricData())


            cipher?.let {
                callback.onSuccess(FingerprintManagerCompat.CryptoObject(it))
            } ?: callback.onError(Error())

        } catch (e: InvalidKeyException) {
            logout(this)
            callback.onError(Error())
        }
    }

    companion object {
        /**
         * The clearing result is ignored through EmptyReceiptCallback, and the progress dialog is
         * left showing.
         */
        fun logout(activity: WalletAuthBasicActivity) {
            ProgressDialogManager.getInstance().showDialog(activity)
            BiometricAuthHelper.clearStoredData(activity, false, EmptyReceiptCallback())
        }
    }

    override fun checkAvailability(callback: ResultCallback3<Boolean>) {
        BiometricAuthHelper.clearStoredData(this, false, ResponseCallback(callback))
    }


    @SuppressLint("MissingPermission")
    override fun setEnabledListener(isFingerprint: (Boolean?) -> Unit) {
        // Fingerprint is offered only on API 23 or later, with stored biometric data, detected
        // hardware and at least one enrolled fingerprint; every other case reports false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            BiometricAuthHelper.getBiometricData() != null) {
            val fingerprintManager = FingerprintManagerCompat.from(applicationContext)
            if (fingerprintManager.isHardwareDetected &&
                fingerprintManager.hasEnrolledFingerprints()) {
                isFingerprint(true)
            } else {
                isFingerprint(false)
            }
        } else {
            isFingerprint(false)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun fetchPassword(callback: ResultCallback3<String>) {
        // The !! throws if authenticate has not set cipher beforehand.
        val mCipher = cipher
        KeystoreCrypto
            .decrypt(this, mCipher!!, BiometricAuthHelper.getBiometricData(), "MacroAesKeyAlias", PasswordCallback(callback, this))
    }
}
