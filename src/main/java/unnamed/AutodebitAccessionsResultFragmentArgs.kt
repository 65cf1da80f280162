/*
 * Carries the four arguments of the accession result screen between a Bundle and typed fields.
 * toBundle writes each one under its own key and fromBundle reads it back under that same key, so
 * the two must change together. fromBundle requires both parcelable keys to be present but accepts
 * a null value under them. The two strings must be present and non-null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ar.bramevan.custom.autodebit.data.model.AutodebitProcessResponse
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions

/**
 * Safe-args arguments of the accession result: the service reply (null on error), the accession
 * processed, the error message (empty on success) and the process.
 */
data class AutodebitAccessionsResultFragmentArgs(
    val autodebitsProcessed: AutodebitProcessResponse?,
    val autodebitsSelected: EftAccessionsAccessions?,
    val message: String,
    val process: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null field is still stored under its key, so fromBundle's containsKey check passes and
        // it reads back null.
        result.putParcelable("autodebitsProcessed", this.autodebitsProcessed as Parcelable?)
        result.putParcelable("autodebitsSelected", this.autodebitsSelected as Parcelable?)
        result.putString("message", this.message)
        result.putString("process", this.process)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutodebitAccessionsResultFragmentArgs {
            // The class loader is set before any read so that the model parcelables can be
            // unmarshalled.
            bundle.setClassLoader(AutodebitAccessionsResultFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("autodebitsProcessed")) {
                throw IllegalArgumentException("Required argument \"autodebitsProcessed\" is missing and does not have an android:defaultValue")
            }
            val autodebitsProcessed = bundle.getParcelable<AutodebitProcessResponse>("autodebitsProcessed")
            if (!bundle.containsKey("autodebitsSelected")) {
                throw IllegalArgumentException("Required argument \"autodebitsSelected\" is missing and does not have an android:defaultValue")
            }
            val autodebitsSelected = bundle.getParcelable<EftAccessionsAccessions>("autodebitsSelected")
            // getString gives null both when "message" is absent and when it holds null, so either
            // case throws here.
            val message = bundle.getString("message")
                ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            val process = bundle.getString("process")
                ?: throw IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.")
            return AutodebitAccessionsResultFragmentArgs(autodebitsProcessed, autodebitsSelected, message, process)
        }
    }
}
