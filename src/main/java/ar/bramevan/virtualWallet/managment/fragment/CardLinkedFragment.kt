/*
 * Reads the linked cards from the activity-scoped CardsManagementViewModel and lists them with
 * LinkedCardsAdapter. The adapter calls back onCardOptionsClicked when a card's menu is opened.
 * Outcomes are reported by posting an AccountManagerStep to the shared view model instead of
 * navigating directly: a CVV step, a loading step for adding cards, or a message or error step
 * after an unlink. Unlinking runs ReloadRequestLambda on the IO dispatcher while an activity
 * progress message is shown.
 */
package ar.bramevan.virtualWallet.managment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.virtualWallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccountManagerStep
import unnamed.CardsManagementViewModel
import unnamed.DataResult
import unnamed.LinkedCardsAdapter
import unnamed.MessageFragment
import unnamed.ReloadRequestLambda
import unnamed.ServiceFailure
import unnamed.WalletCard
import unnamed.WalletCardStorage

/**
 * The cards linked to the wallet (CardsManagementViewModel.cardsLinked, loaded by ManagerCardsFragment):
 * a card's menu asks for its CVV or unlinks it, and the button adds the cards not yet in the wallet.
 */
class CardLinkedFragment : MessageFragment(), LinkedCardsAdapter.CardOptionsListener {

    /**
     * Activity scope makes this the same instance the other management screens of the activity
     * use, so steps posted here reach them.
     */
    private val viewModel: CardsManagementViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_card_linked, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is read once, when the view is created. The stored-value check below looks up
        // each of these cards on the device.
        val cards = viewModel.getCardsLinked()
        // A card whose CVV is stored on the phone shows no CVV indicator.
        val withCvv = HashSet(cards.filter { WalletCardStorage.Companion.loadCardValue(it, requireContext()) != null }
            .map { it.lastDigits })
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerCards)
        recycler.layoutManager = LinearLayoutManager(activity)
        // The adapter receives the cards, the set of last digits that have a stored value, and
        // this fragment as the listener for card menus.
        recycler.adapter = LinkedCardsAdapter(context, cards, withCvv, this)
        view.findViewById<View>(R.id.cmdAddCards).setOnClickListener {
            // Only posts the step. Any loading happens wherever that step is handled.
            viewModel.postStep(AccountManagerStep.LoadingStep())
        }
    }

    override fun onCardOptionsClicked(walletCard: WalletCard, view: View) {
        val popup = PopupMenu(requireContext(), view)
        // The item ids tell the two actions apart, and the order values 0 and 1 put the CVV entry
        // first.
        popup.menu.add(0, R.id.action_edit_card, 0, R.string.wallet_card_cvv)
        popup.menu.add(0, R.id.action_delete_card, 1, R.string.wallet_card_unlink)
        // Any item other than action_edit_card unlinks, because the menu holds just these two.
        // Returning true marks the click as handled.
        popup.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_edit_card) {
                viewModel.postStep(AccountManagerStep.WalletCardStep(walletCard))
            } else {
                unlink(walletCard)
            }
            true
        }
        popup.show()
    }

    private fun unlink(walletCard: WalletCard) {
        showActivityMessage(getString(R.string.processing))
        // The context is taken on the main thread before switching to IO. requireContext throws
        // once the fragment is detached.
        val context = requireContext()
        // lifecycleScope cancels the coroutine when the fragment's lifecycle is destroyed, so no
        // step is posted afterwards.
        lifecycleScope.launch {
            // Runs the request off the main thread and resumes on the main thread, where
            // notifyActivity and the step posting run.
            val result = withContext(Dispatchers.IO) { ReloadRequestLambda(viewModel, walletCard, context).execute() }
            // Runs once the call returns, whatever the result.
            notifyActivity()
            // A result that is neither a DataResult nor a ServiceFailure posts no step.
            when (result) {
                is DataResult<*> -> viewModel.postStep(AccountManagerStep.MessageStep(getString(R.string.wallet_card_unlinked)))
                is ServiceFailure -> viewModel.postStep(AccountManagerStep.ErrorStep(result.serviceError.errorMessage))
            }
        }
    }
}
