/*
 * Runs the card-management screen by watching step events from the activity-scoped
 * CardsManagementViewModel and turning each one into a background load or a navigation. When the
 * view is built it registers the observer, finds the nested NavController and, if reloadRequired
 * is set, loads the linked cards into the nested graph. Both flows read and reset the view model's
 * cardsNotInWallet, cardsLinked and reloadRequired fields.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.managment.fragment.AccountManagmentFragment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManagerCardsFragment : MessageFragment() {

	private lateinit var nestedNavController: NavController
	private val viewModel: CardsManagementViewModel by activityViewModels()

	/**
	 * Each step that is not idle first posts an IdleStep, so if LiveData replays the last value to
	 * a new view, it lands in the empty branch instead of running again.
	 */
	private val accountManagerObserver = Observer<AccountManagerStep> {
		// Reset the step so that it is handled only once
		if (it !is AccountManagerStep.IdleStep)
			viewModel.postStep(AccountManagerStep.IdleStep())
		when (it) {
			is AccountManagerStep.LoadingStep -> {
				showActivityMessage(getString(R.string.loading_avaliable_cards))
				lifecycleScope.launch {
					// The list is cleared before loading so the emptiness check below sees only
					// what this load filled in.
					viewModel.cardsNotInWallet = ArrayList()

					val result = withContext(Dispatchers.IO) { viewModel.loadCardsNotInWallet() }
					notifyActivity()
					when (result) {
						is DataResult -> {
							// If cards are found, the user goes to card selection. If none are
							// found, an info step is posted whose text depends on whether some
							// cards are already linked.
							if (viewModel.cardsNotInWallet.isNotEmpty()) {
								findNavController().navigate(ActionOnlyNavDirections(R.id.action_accountManagmentFragment_to_selectCardsToAdd))
							} else {
								val messageToShow = if (viewModel.cardsLinked.isNotEmpty())
									R.string.information_all_card_payment
								else R.string.information_card_payment
								val messageStep = AccountManagerStep.ErrorStep(getString(messageToShow))
								messageStep.icon = R.drawable.ic_info
								messageStep.button = R.string.back
								// The info step comes back through this observer and is shown by
								// the ErrorStep branch with the info icon and a back button.
								viewModel.postStep(messageStep)
							}
						}
						is ServiceFailure -> {
							viewModel.postStep(AccountManagerStep.ErrorStep(result.serviceError.errorMessage()))
						}
					}
				}
			}
			is AccountManagerStep.MessageStep -> {
				val action = ActionAccountManagmentFragmentToSuccessFragment(it.message)
				action.arguments.put("title", getString(R.string.account_manager_title))
				findNavController().navigate(action)
			}
			is AccountManagerStep.ErrorStep -> {
				val target = Utils.createTarget(it.message)
				// A value of -1 means not set, so only the icon or button text actually chosen
				// goes into the target's arguments.
				if (it.icon != -1)
					target.arguments.put("icon", it.icon)
				if (it.button != -1)
					target.arguments.put("buttonText", it.button)
				target.setTitle(getString(R.string.account_manager_title))
				findNavController().navigate(target)
			}
			is AccountManagerStep.WalletCardStep -> {
				// The wallet card travels as a Gson JSON string, so the receiving screen must
				// parse it back into the same type.
				val action = AccountToInputCvvDirections(Gson().toJson(it.walletCard), true)
				findNavController().navigate(action)
			}
			else -> {}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
		inflater.inflate(R.layout.fragment_manager_cards, container, false)

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		viewModel.accountsManagerStep.observe(viewLifecycleOwner, accountManagerObserver)
		// Looks up the child fragment held by the nav_host_fragment container, and the cast throws
		// if that fragment is not a NavHostFragment.
		nestedNavController = (childFragmentManager.findFragmentById(requireView().findViewById<FragmentContainerView>(R.id.nav_host_fragment).id) as NavHostFragment).navController
		lifecycleScope.launch {
			// Reload runs only when flagged. The flag is cleared before the fetch, so rebuilding
			// the view does not reload again, even after a failure.
			if (!viewModel.reloadRequired)
				return@launch
			nestedNavController.setGraph(R.navigation.nav_graph_mgr_accounts_cards)
			nestedNavController.navigate(LoadingAccountsDirections().setMessage(getString(R.string.loading_cards)))
			viewModel.reloadRequired = false
			viewModel.cardsLinked = ArrayList()

			when (val result = withContext(Dispatchers.IO) { fetchLinkedCards(viewModel) }) {
				is DataResult -> {
					nestedNavController.navigate(ActionOnlyNavDirections(R.id.action_loadingFragmentAccounts_to_cardLinkedFragment))
				}
				is ServiceFailure -> {
					// The error screen opens only while the outer current destination is
					// AccountManagmentFragment, and otherwise the failure is dropped. The cast
					// assumes that destination is a fragment destination.
					if ((findNavController().currentDestination as FragmentNavigator.Destination).className != AccountManagmentFragment::class.java.name)
						return@launch
					val target = Utils.createTarget(result.serviceError.errorMessage())
					// This asks the error screen to finish when it is closed, since no card list
					// was loaded to fall back to.
					target.arguments.put("finishOnClose", true)
					target.setTitle(getString(R.string.account_manager_title))
					findNavController().navigate(target)
				}
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
