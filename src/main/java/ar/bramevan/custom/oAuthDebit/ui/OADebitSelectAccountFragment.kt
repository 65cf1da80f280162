/*
 * Lets the user pick one linked account from a list and a reason from a spinner, then stores both
 * in the activity-scoped view model and navigates on. onViewCreated rebuilds the adapter rows from
 * viewModel.macroAccounts and preselects the row matching selectedMacroAccount. It also restores
 * the spinner from selectedReason. Account picks arrive through onValue and spinner changes
 * through onItemSelected, and both recompute the Next button's enabled state with isNextEnabled.
 * submitSelection writes the chosen row and reason back to the view model before navigating.
 */
package ar.bramevan.custom.oAuthDebit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import ar.bramevan.R
import unnamed.SelectableAccountItem
import unnamed.IntListener
import unnamed.AccountSelectorAdapter
import unnamed.ClickTracker
import unnamed.ClickTracker2
import unnamed.DividerItemDecoration
import unnamed.MacroFragment
import unnamed.DescriptionValue
import unnamed.LinkedAccountsViewModel
import unnamed.RecyclerAccountsBinding
import unnamed.ResultScreen

class OADebitSelectAccountFragment : MacroFragment(), IntListener,
    AdapterView.OnItemSelectedListener {
    private lateinit var binding: RecyclerAccountsBinding
    private val viewModel: LinkedAccountsViewModel by activityViewModels()
    /**
     * Built with this fragment, whose onValue is the IntListener callback; as a field, it outlives
     * each view the fragment creates.
     */
    private val adapter = AccountSelectorAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName = ResultScreen.ScreenData.SELECT_TARGET_ACCOUNT.screenName
        // Records this screen in the shared view model as well as in the fragment's own
        // screenName.
        viewModel.currentScreen = ResultScreen.ScreenData.SELECT_TARGET_ACCOUNT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerAccountsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        ClickTracker.onItemSelectedStart(view)
        try {
            binding.btnNext.isEnabled = isNextEnabled()
        } finally {
            ClickTracker2.onEventEnd(ClickTracker2.ClickEvent.ItemSelected)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        binding.btnNext.isEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        adapter.useCustomBackground = false
        adapter.autoSelectAccount = false

        val accounts = viewModel.macroAccounts
        val selectedAccount = viewModel.selectedMacroAccount

        // The adapter survives view recreation, so old rows are cleared first to keep the list
        // from doubling.
        adapter.accounts.clear()
        adapter.selectedPosition = AdapterView.INVALID_POSITION

        // A null account list leaves the adapter empty; with autoSelectAccount set false above,
        // only a bukNumber match with selectedMacroAccount marks a row selected.
        accounts?.forEach { account ->
            val selected = (
                    adapter.autoSelectAccount &&
                            selectedAccount != null &&
                            (selectedAccount.favourite == true)
                    ) || (
                    selectedAccount != null &&
                            account.bukNumber == selectedAccount.bukNumber
                    )
            if (selected) {
                // The size before the add is the new row's index: a match on the third account
                // sets position 2. If several rows match, the last one wins.
                adapter.selectedPosition = adapter.accounts.size
            }
            adapter.accounts.add(SelectableAccountItem(account, selected))
        }

        // Auto-selecting row 0 needs autoSelectAccount, which is false here, so this path just
        // refreshes the list.
        if (adapter.selectedPosition == AdapterView.INVALID_POSITION && adapter.autoSelectAccount) {
            adapter.selectAccount(0)
        } else {
            adapter.notifyDataSetChanged()
        }

        val dividerSize = resources.getDimensionPixelSize(R.dimen.medium_padding)
        binding.recyclerAccounts.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                dividerSize,
                dividerSize
            )
        )
        binding.recyclerAccounts.adapter = adapter

        // With exactly one account, it is picked at once through onValue, which also updates the
        // Next button.
        if ((viewModel.macroAccounts?.size ?: 0) == 1) {
            onValue(0)
        }

        // Requires viewModel.reasonSent to be set; the !! throws NullPointerException otherwise.
        val spinnerAdapter1 = ArrayAdapter(
            requireActivity(),
            R.layout.spinner_item,
            viewModel.reasonSent!!
        )
        spinnerAdapter1.setDropDownViewResource(R.layout.spinner_item)
        binding.spinnerReasonSents.adapter = spinnerAdapter1
        binding.spinnerReasonSents.onItemSelectedListener = this
        binding.spinnerReasonSents.setSelection(
            viewModel.reasonSent?.let {
                // With no saved reason the lookup uses "Varios"; a match at index i passes i + 1,
                // and no match or no list passes -1.
                val desc = viewModel.selectedReason.let { reason ->
                    if (reason == null) "Varios" else reason.longDesc
                }
                val index = it.indexOfFirst { item -> item.longDesc == desc }
                if (index >= 0) index + 1 else -1
            } ?: -1
        )

        binding.btnNext.setOnClickListener(onGoNextListener)
    }

    /**
     * Property initialisers run at construction, so this listener exists before onViewCreated
     * attaches it.
     */
    private val onGoNextListener = View.OnClickListener { view ->
        ClickTracker.onClickStart(view)
        try {
            submitSelection()
        } finally {
            ClickTracker2.onEventEnd(ClickTracker2.ClickEvent.Clicked)
        }
    }

    override fun onValue(accountPosition: Int) {
        adapter.selectAccount(accountPosition)
        binding.btnNext.isEnabled = isNextEnabled()
    }

    /**
     * True only when a row index above INVALID_POSITION (-1) is set and the spinner has an item;
     * an index beyond the list would throw.
     */
    private fun isNextEnabled() = adapter.run {
        if (selectedPosition > AdapterView.INVALID_POSITION) {
            accounts[selectedPosition]
        } else {
            null
        }
    } != null && binding.spinnerReasonSents.selectedItem != null

    private fun submitSelection() {
        // Stores the chosen row's accountItem, or null when no row is selected.
        viewModel.selectedMacroAccount = adapter
            .run {
                if (selectedPosition > AdapterView.INVALID_POSITION) {
                    accounts[selectedPosition]
                } else {
                    null
                }
            }
            ?.accountItem

        // The cast needs a non-null DescriptionValue, which the Next button's enabled state requires.
        viewModel.selectedReason = binding.spinnerReasonSents.selectedItem as DescriptionValue
        // A null nav controller skips navigation, but the selection above is already saved.
        getNavController()?.navigate(ActionOnlyNavDirections(R.id.action_receipt_nav_macro))
    }
}
