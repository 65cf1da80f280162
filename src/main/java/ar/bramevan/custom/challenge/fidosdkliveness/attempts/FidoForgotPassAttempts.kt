/*
 * Counts failed liveness attempts in the forgot-password flow, keeping the count for code 1501 in
 * a saved integer preference through AppUtils and the count for every other code in a global
 * value. recordAttempt gets the current count from getAttemptCount using the same code, adds one
 * and writes it back to the same store. Both methods pick the key and the store from the code in
 * the same way, so a count written under one code is read back under that code. handleLockout
 * hands clearing to FidoHelper.
 */
package ar.bramevan.custom.challenge.fidosdkliveness.attempts

import android.annotation.SuppressLint
import android.os.Parcel
import ar.bramevan.ApplicationContext
import kotlin.jvm.JvmField
import unnamed.AppUtils
import unnamed.FidoHelper
import unnamed.LoginAttemptType
import unnamed.MismatchAttemptType

@SuppressLint("ParcelCreator")
/// <summary>
/// Implementation to manage valid attempts on FidoSDKLiveness on forgot password
/// </summary>
class FidoForgotPassAttempts : FidoAttempts() {

    /**
     * Static limits shared by all instances; no method in this class reads them.
     */
    companion object {
        @JvmField
        var forgotPassMaxAttemptsBiometricAmbiental: Int = 0
        @JvmField
        var forgotPassMaxAttemptsBiometricNotMatch: Int = 0
    }

    val context = ApplicationContext.appContext as ApplicationContext

    override fun recordAttempt(resultMatch: Int) {
        // 1501 is the not-match result, counted separately from the other failures
        val key = if (resultMatch == 1501) {
            MismatchAttemptType.notMatchForgotPassAttempt.toString()
        } else {
            LoginAttemptType.generalForgotPassAttempt.toString()
        }

        // Example: code 1501 with 2 stored gives 3 saved as a preference; another code with
        // nothing stored reads the default 0 and writes 1.
        val currentAttempts = getAttemptCount(resultMatch)
        val newAttempts = currentAttempts + 1

        if (resultMatch == 1501) {
            AppUtils.savePreferenceInt(key, newAttempts)
        } else {
            AppUtils.setGlobalValue(key, newAttempts)
        }
    }

    /**
     * Clears the lockout (the stored attempt counters) through FidoHelper.
     */
    override fun handleLockout() {
        FidoHelper.resetAttemptCounters()
    }

    fun getAttemptCount(resultMatch: Int): Int {
        val key = if (resultMatch == 1501) {
            MismatchAttemptType.notMatchForgotPassAttempt.toString()
        } else {
            LoginAttemptType.generalForgotPassAttempt.toString()
        }

        return if (resultMatch == 1501) {
            AppUtils.getIntegerPreference(key, 0)
        } else {
            // The cast throws if the value stored under this key is not an Int.
            AppUtils.readConfigOrDefault(key, 0) as Int
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This class doesn't need to persist any data
    }
}
