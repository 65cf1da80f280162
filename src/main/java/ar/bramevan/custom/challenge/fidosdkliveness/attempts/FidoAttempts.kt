package ar.bramevan.custom.challenge.fidosdkliveness.attempts

import android.os.Parcelable

/// <summary>
/// Implementation to manage valid attempts on FidoSDKLiveness
/// </summary>
abstract class FidoAttempts : Parcelable {

    /**
     * Counts one failed attempt in the bucket that the result code selects.
     */
    abstract fun recordAttempt(resultMatch: Int)

    abstract fun handleLockout()
}
