package unnamed

import android.content.Context
import ar.bramevan.communication.`$AutoValue_CMMError`

/**
 * Result variant that wraps a CmmException and builds its display text only when asked, from the
 * error's message and a Context.
 */
class ServiceErrorResult3(@JvmField val serviceError: CmmException) : Result5<Nothing>() {

    // The text comes from the supplied context at call time. It is not stored on this object.
    fun toLocalizedMessage(ctx: Context): String =
        (serviceError.cmmError as `$AutoValue_CMMError`).message.toString(ctx)

    companion object {
        fun ofUnknownService(service: String): ServiceErrorResult3 =
            ServiceErrorResult3(CmmException.createUnknownError(service))
    }
}
