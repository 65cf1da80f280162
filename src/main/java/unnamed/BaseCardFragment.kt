package unnamed

import ar.bramevan.R

/**
 * Base of the SAETA card book screen: it opens the alias dialog (EditTextDialog) on its own
 * context, is told when a card is to be added, and tells the user when recharging isn't allowed.
 */
abstract class BaseCardFragment : BaseFragment(), DialogHost {

    /** The card book's "add a card" entry was chosen. */
    abstract fun onAddCard()

    /** The customer may not recharge (no recharge role): says so and stays. */
    fun showRechargeUnavailable() {
        showError(getString(R.string.saeta_recharge_unavailable), false)
    }
}
