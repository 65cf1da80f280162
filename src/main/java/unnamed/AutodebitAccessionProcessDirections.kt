package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions

/**
 * Safe-args action (menu_autodebit) from the accessions list to the confirmation of the chosen
 * process; read there by AutodebitConfirmationArgs.
 */
data class AutodebitAccessionProcessDirections(
    val process: String,
    val autodebitAccessionSelected: EftAccessionsAccessions
) : NavDirections {
    override val actionId: Int = R.id.action_autodebitAccessionsFragment_to_autodebitAccessionsConfirmationFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("process", this.process)
            result.putParcelable("autodebitAccessionSelected", this.autodebitAccessionSelected as Parcelable)
            return result
        }
}
