/*
 * Lists the cards not yet in the wallet, lets the user pick some and then continues with them in
 * one of two ways. WalletCardAdapter reports the selection count back through onSelectionChanged,
 * which enables the add button only when at least one card is picked. A tap then passes several
 * cards to SelectCardsContinuation, or passes a single card as JSON straight to the next screen.
 * The public showErrorFragment navigates to the general error screen with the account-manager
 * title.
 */
package ar.bramevan.virtualWallet.managment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import ar.bramevan.virtualWallet.R

import com.google.gson.Gson

import kotlinx.android.synthetic.main.fragment_select_cards_to_add.*
import kotlinx.coroutines.launch

import unnamed.CardsManagementViewModel
import unnamed.LocationMapFragment
import unnamed.SelectCardsContinuation
import unnamed.SelectCardsToAddDirections
import unnamed.SelectCardsToGeneralErrorDirections
import unnamed.WalletCardAdapter

/**
 * This fragment shows the cards to be added to the wallet and allows a user to select the cards
 * he wants to add.
 */
class SelectCardsToAddFragment : LocationMapFragment(), WalletCardAdapter.CardSelectionListener {
    val viewModel: CardsManagementViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_cards_to_add, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        toolbar.title = getString(R.string.account_manager_title)
        val toolbar = toolbar
        setupToolbar(toolbar)
        // Stays disabled until the adapter reports a selection, which keeps addSelectedCards from
        // running with an empty list.
        cmdAddCard.isEnabled = false
        recyclerAccounts.layoutManager = LinearLayoutManager(activity)
        val adapter = WalletCardAdapter(viewModel.cardsNotInWallet, context, this)
        recyclerAccounts.adapter = adapter
        cmdAddCard.setOnClickListener {
            addSelectedCards(adapter)
        }
    }

    /**
     * Add the selected cards to the wallet
     */
    private fun addSelectedCards(adapter: WalletCardAdapter?) {
        // The selection is copied into a list, so the cards chosen at tap time are the ones used.
        // Example: 3 selected cards go to SelectCardsContinuation, while exactly 1 card is
        // serialized with Gson and passed with false and null.
        val rCards = adapter!!.cardsSelected.toList()
        if (rCards.size > 1) {
            val message = getString(R.string.processing)
            showActivityMessage(message)
            // Launched in lifecycleScope, so the work is tied to this fragment's lifecycle; the
            // fragment itself is passed in along with the cards.
            lifecycleScope.launch { SelectCardsContinuation(this@SelectCardsToAddFragment, rCards).run() }
        } else {
            val action: NavDirections = SelectCardsToAddDirections(Gson().toJson(rCards[0]), false, null)
            findNavController().navigate(action)
        }
    }

    /**
     * Shows an error message fragment
     * @param message   the error message to be shown
     */
    fun showErrorFragment(message: String) {
        val action = SelectCardsToGeneralErrorDirections(message)
        action.arguments["title"] = getString(R.string.account_manager_title)
        findNavController().navigate(action)
    }

    override fun onSelectionChanged(selected: Int) {
        // Receives the count of selected cards, so any count of 1 or more enables the button and 0
        // disables it again.
        cmdAddCard.isEnabled = selected > 0
    }

}
