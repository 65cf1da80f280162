/*
 * Counts failed liveness attempts at login, and checks a count against a per-kind limit. Code 1501
 * is counted in a saved integer preference, and any other code in a global value. recordAttempt
 * reads the count through getAttemptCount and stores it plus one. isMaxAttemptsReached compares
 * that same count with one of the two static limits. handleLockout hands resetting to FidoHelper.
 */
package ar.bramevan.custom.challenge.fidosdkliveness.attempts

import ar.bramevan.ApplicationContext
import kotlin.jvm.JvmField
import kotlinx.android.parcel.Parcelize
import unnamed.AppUtils
import unnamed.FidoHelper
import unnamed.LoginAttemptType
import unnamed.MismatchAttemptType

/**
 * context is a body property, not a constructor property, so the generated parceling writes and
 * restores nothing.
 */
@Parcelize
/// <summary>
/// Implementation to manage valid attempts on FidoSDKLiveness on Login
/// </summary>
class FidoLoginAttempts : FidoAttempts() {

    companion object {
        @JvmField
        var loginMaxAttemptsBiometricAmbiental: Int = 0
        @JvmField
        var loginMaxAttemptsBiometricNotMatch: Int = 0
    }

    val context = ApplicationContext.appContext as ApplicationContext

    override fun recordAttempt(resultMatch: Int) {
        // 1501 is the not-match result, counted separately from the other failures
        val key = if (resultMatch == 1501) {
            MismatchAttemptType.notMatchLoginAttempt.toString()
        } else {
            LoginAttemptType.generalLoginAttempt.toString()
        }

        val currentAttempts = getAttemptCount(resultMatch)
        val newAttempts = currentAttempts + 1

        if (resultMatch == 1501) {
            AppUtils.savePreferenceInt(key, newAttempts)
        } else {
            AppUtils.setGlobalValue(key, newAttempts)
        }
    }

    override fun handleLockout() {
        FidoHelper.resetAttemptCounters()
    }

    fun getAttemptCount(resultMatch: Int): Int {
        val key = if (resultMatch == 1501) {
            MismatchAttemptType.notMatchLoginAttempt.toString()
        } else {
            LoginAttemptType.generalLoginAttempt.toString()
        }

        return if (resultMatch == 1501) {
            AppUtils.getIntegerPreference(key, 0)
        } else {
            AppUtils.readConfigOrDefault(key, 0) as Int
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Example: code 1501 with 3 stored and loginMaxAttemptsBiometricNotMatch at 3 gives true. Any
     * other code is checked against loginMaxAttemptsBiometricAmbiental. While a limit is still 0,
     * this returns true even with no attempts stored.
     */
    fun isMaxAttemptsReached(resultMatch: Int): Boolean {
        val currentAttempts = getAttemptCount(resultMatch)
        val maxAttempts = if (resultMatch == 1501) {
            loginMaxAttemptsBiometricNotMatch
        } else {
            loginMaxAttemptsBiometricAmbiental
        }
        return currentAttempts >= maxAttempts
    }
}
