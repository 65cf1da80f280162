package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions

/**
 * Safe-args action (menu_autodebit) from the debit menu to the other-POS debits, with the process
 * and the accession it starts from (read there by AutodebitOtherPOSFragmentArgs).
 */
data class ActionAutodebitMainMenuFragmentToOtherPOSFragment(
    val process: String,
    val autodebitsSelected: EftAccessionsAccessions?
) : NavDirections {
    override val actionId: Int = R.id.action_autodebit_main_menu_view_created_1

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("process", this.process)
            result.putParcelable("autodebitsSelected", this.autodebitsSelected as Parcelable?)
            return result
        }
}
