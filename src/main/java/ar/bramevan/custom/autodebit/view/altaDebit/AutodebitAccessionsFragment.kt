/*
 * Shows a paged, filterable list of automatic-debit accessions and lets the user cancel an
 * accession, undo a pending cancellation or open its detail. Status chips, or the advanced search
 * screen's filters, feed loadAccessions, which resets the adapter and asks the activity-scoped
 * view model for the first page. Observers on the view model's LiveData then fill the adapter,
 * toggle loading and error views, and enable or disable the chips. Adapter callbacks choose which
 * action button or popup item applies and store that choice in process, which the navigation calls
 * later pass on. Results from the advanced search come back through the ORIGIN key of the back
 * stack entry's saved state handle.
 */
package ar.bramevan.custom.autodebit.view.altaDebit

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.AutodebitAccessions
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import unnamed.ActionAutodebitAccessionsFragmentToAutodebitAccessionDetailFragment
import unnamed.AutodebitAccessionProcessDirections
import unnamed.AutodebitAccessionsBinding
import unnamed.AutodebitAccessionsNavDirections
import unnamed.AutodebitAccessionsScrollListener
import unnamed.AutodebitAdapter
import unnamed.AutodebitListener
import unnamed.AutodebitViewModel
import unnamed.NavigationHelper
import unnamed.OnAutodebitFragmentInteractionListener
import unnamed.ProgressDialogManager
import unnamed.DividerItemDecoration

/**
 * Besides being a fragment, it receives selection callbacks from AutodebitAdapter as its
 * AutodebitListener.
 */
class AutodebitAccessionsFragment : Fragment(), AutodebitListener {
    /**
     * Scoped to the activity, so filters, accounts and loaded pages outlive this fragment's view
     * and are shared with the advanced search screen.
     */
    val viewModel: AutodebitViewModel by activityViewModels()

    /**
     * Created in onViewCreated, so methods that touch it use safe calls and do nothing before
     * then.
     */
    var mAdapter: AutodebitAdapter? = null
    lateinit var binding: AutodebitAccessionsBinding
    /**
     * Status sent to loadAccessions when the simple chips drive the list; it mirrors whichever
     * status chip was last selected.
     */
    var adhesionStatusFilter: String = ""
    var mListener: OnAutodebitFragmentInteractionListener? = null
    /**
     * Read by the list observer: true replaces the adapter contents, false appends the new page
     * and drops duplicates.
     */
    var isRefresh: Boolean = true
    val onScrollListener by lazy { AutodebitAccessionsScrollListener(this) }
    /**
     * Action code passed on by every navigation call; it must be assigned before any of them reads
     * it, or the lateinit access throws.
     */
    lateinit var process: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity that does not implement the interaction listener fails right away, so
        // later mListener calls can use safe calls without surprise.
        if (context is OnAutodebitFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnAutodebitFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked and the info and filter items do
        // not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.adhesion_menu, menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.info -> {
                mListener?.showMessage(
                    viewModel.getEnumDescription("AUTO_DEBIT_MSG_INFTTIPS"),
                    requireContext().getString(R.string.info_autodebit_accession_title)
                )
                true
            }

            R.id.atba_filters_item_menu -> {
                val advancedSearchDataOk = viewModel.accounts

                // Account data is fetched before navigating when none is cached; navigation
                // happens only if the load reports true, so a failed load leaves the user on this
                // screen.
                if (advancedSearchDataOk.isNullOrEmpty()) {
                    viewModel.loadAccountsInfo().observe(viewLifecycleOwner) {
                        if (it) {
                            navigateToAdvancedSearch()
                        }
                    }
                } else {
                    navigateToAdvancedSearch()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            AutodebitAccessionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the cast and the safe calls assume the host is a MacroAppCompatActivity; a missing
        // action bar is tolerated but another activity type throws ClassCastException.
        with((activity as MacroAppCompatActivity).supportActionBar) {
            this?.title = getString(R.string.atpr_title)
            this?.subtitle = getString(R.string.atpr_subtitle)
            this?.setDisplayHomeAsUpEnabled(true)
        }

        mListener?.onStart2()
        // Skipped when returning from the advanced search, whose filters the ORIGIN observer reads.
        if (findNavController().currentBackStackEntry?.savedStateHandle
                ?.get<String>("ORIGIN") != "AdvancedSearchAccessions") {
            binding.layoutSimpleFilters.visibility = View.VISIBLE
            binding.layoutAdvancedFilters.visibility = View.GONE
            viewModel.clearFilters()

            // On the first view creation mAdapter is still null, so loadAccessions skips its
            // adapter reset and only starts the view model load; the list observer registered
            // below then receives the result.
            adhesionStatusFilter = "ADHESIONVIGENTE"
            selectActiveChip()
            loadAccessions(adhesionStatusFilter)
        }

        // A new adapter is built on every view creation, so the list is refilled from the view
        // model's LiveData rather than from older adapter state.
        mAdapter = AutodebitAdapter(this)
        with(binding.rvAutodebitAccessions) {
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(onScrollListener)
            // The same default margin is passed to the divider on both sides.
            val marginSize = requireActivity().resources.getDimensionPixelSize(R.dimen.default_margin)
            addItemDecoration(DividerItemDecoration(context, marginSize, marginSize))
            adapter = mAdapter
        }

        // The cancel and undo-cancel buttons share one handler; the action actually requested
        // depends on process, which onAccessionsUpdated set when the buttons were shown.
        binding.btnBajaAdhesion.setOnClickListener {
            mAdapter?.getAutodebitsSelected()?.let {
                requestProcessAccessionsObserver(it)
            }
        }
        binding.btnAnulaBajaAdhesion.setOnClickListener {
            mAdapter?.getAutodebitsSelected()?.let {
                requestProcessAccessionsObserver(it)
            }
        }
        binding.btnDetalleAdhesion.setOnClickListener {
            mAdapter?.getAutodebitsSelected()?.let {
                navigateToAccessionAction(it)
            }
        }

        // Each status chip clears the advanced filters before loading, so a status choice always
        // starts a fresh, filter-free query.
        binding.chipPending.setOnClickListener {
            selectPendingChip()
            viewModel.clearFilters()

            adhesionStatusFilter = "PENDIENTE"
            loadAccessions(adhesionStatusFilter)
        }

        binding.chipActive.setOnClickListener {
            selectActiveChip()
            viewModel.clearFilters()

            adhesionStatusFilter = "ADHESIONVIGENTE"
            loadAccessions(adhesionStatusFilter)
        }

        binding.chipUnsubscribed.setOnClickListener {
            selectUnsubscribedChip()
            viewModel.clearFilters()

            adhesionStatusFilter = "ADHESIONCANCELADA"
            loadAccessions(adhesionStatusFilter)
        }

        binding.chipAll.setOnClickListener {
            selectAllChip()
            viewModel.clearFilters()

            adhesionStatusFilter = "TODOS"
            loadAccessions(adhesionStatusFilter)
        }

        // Result of the advanced search screen, delivered through the back stack entry
        val currentBackStackEntry = findNavController().currentBackStackEntry
        if (currentBackStackEntry != null) {
            // This observer is tied to viewLifecycleOwner, and only
            // the value "AdvancedSearchAccessions" triggers it. Both branches then reload using
            // adhesionStatusFilter, which the filter branch leaves unchanged.
            currentBackStackEntry.savedStateHandle.getLiveData<String>("ORIGIN").observe(viewLifecycleOwner) { orig ->
                if (orig == "AdvancedSearchAccessions") {
                    // With filters present, the advanced chip row is rebuilt from scratch; the
                    // status filter also syncs the simple chips, so going back to simple mode
                    // shows the matching status.
                    if (!viewModel.autodebitFilters.isEmpty()) {
                        binding.chipGropupAdvancedFilters.removeAllViews()
                        if (!viewModel.autodebitFilters.isEmpty()) {
                            binding.layoutSimpleFilters.visibility = View.GONE
                            binding.layoutAdvancedFilters.visibility = View.VISIBLE
                            val status = viewModel.autodebitFilters.status
                            if (status.isNotEmpty()) {
                                addFilterChip(status, isClickable = false)
                                when (status) {
                                    "ADHESIONVIGENTE" -> {
                                        selectActiveChip()
                                    }

                                    "PENDIENTE" -> {
                                        selectPendingChip()
                                    }

                                    "TODOS" -> {
                                        selectAllChip()
                                    }

                                    "ADHESIONCANCELADA" -> {
                                        selectUnsubscribedChip()
                                    }
                                }
                            }
                            if (viewModel.autodebitFilters.account != null) {
                                viewModel.autodebitFilters.account?.let {
                                    addFilterChip(it.formatLabel(false, false), isClickable = false)
                                }
                            }
                            if (viewModel.autodebitFilters.company.isNotEmpty()) {
                                addFilterChip(viewModel.autodebitFilters.company, "CHIP_TAG_COMPANY", false)
                            }
                        }
                    } else {
                        adhesionStatusFilter = "ADHESIONVIGENTE"
                        selectActiveChip()
                        binding.layoutSimpleFilters.visibility = View.VISIBLE
                        binding.layoutAdvancedFilters.visibility = View.GONE
                    }
                    loadAccessions(adhesionStatusFilter)
                    // Resetting the key keeps this block from running again, and lets a later
                    // onViewCreated pass the ORIGIN check and do its default load.
                    currentBackStackEntry.savedStateHandle.set("ORIGIN", "")
                }
            }
        }

        // An empty list is ignored here; loadAccessions clears the adapter itself, so pushing an
        // empty list into the LiveData does not blank the view twice.
        viewModel.autoAdhesionn.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                if (isRefresh) {
                    mAdapter?.let {
                        it.autodebitAccessions.clear()
                        it.autodebitAccessions.addAll(list)
                        it.notifyDataSetChanged()
                    }
                } else {
                    mAdapter?.let {
                        // distinct relies on the items' equals, so an item repeated across pages
                        // shows once. Example: shown [A, B], next page [B, C] gives [A, B, C].
                        val mergedList = ArrayList(it.autodebitAccessions)
                        mergedList.addAll(list)
                        val partialResult = mergedList.distinct()
                        it.autodebitAccessions.clear()
                        it.autodebitAccessions.addAll(partialResult)
                        it.notifyDataSetChanged()
                    }
                }
            }
        }

        viewModel.gridMessageError.observe(viewLifecycleOwner) { message ->
            if (message.isNullOrEmpty()) {
                binding.generalServiceError.visibility = View.GONE
            } else {
                binding.cmmMsgText.text = message
                binding.generalServiceError.visibility = View.VISIBLE
            }
        }
        viewModel.gridMessageNoData.observe(viewLifecycleOwner) { message ->
            if (message.isNullOrEmpty()) {
                binding.noData.visibility = View.GONE
            } else {
                binding.noDataText.text = message
                binding.noData.visibility = View.VISIBLE
            }
        }

        // Chips and the clear-filters link are disabled while a load runs, which also blocks
        // filter-chip removal, since that checks tvClearAdvanceFilters.isEnabled.
        viewModel.loadingTopGrid.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if(isLoading) View.VISIBLE else View.GONE
            binding.chipAll.isEnabled = !isLoading
            binding.chipActive.isEnabled = !isLoading
            binding.chipPending.isEnabled = !isLoading
            binding.chipUnsubscribed.isEnabled = !isLoading
            binding.tvClearAdvanceFilters.isEnabled = !isLoading
        }
        viewModel.loadingBottomGrid.observe(viewLifecycleOwner) { isLoading ->
            binding.rvAutodebitAccessions.post {
                mAdapter?.let {
                    it.isLoading = isLoading
                    it.notifyItemChanged(it.autodebitAccessions.size - 1)
                }
            }
            binding.chipAll.isEnabled = !isLoading
            binding.chipActive.isEnabled = !isLoading
            binding.chipPending.isEnabled = !isLoading
            binding.chipUnsubscribed.isEnabled = !isLoading
            binding.tvClearAdvanceFilters.isEnabled = !isLoading
        }

        viewModel.loadingScreen.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                ProgressDialogManager.getInstance().showDialog(context)
            } else {
                ProgressDialogManager.getInstance().dismissDialog()
            }
        }

        binding.tvClearAdvanceFilters.setOnClickListener {
            clearAllFilters()
        }
    }

    /**
     * Builds a chip for one advanced filter; the tag tells the close handler which filter the chip
     * stands for and defaults to the label itself.
     */
    fun addFilterChip(label: String, tag: String = "", isClickable: Boolean = true) {
        val chip = Chip(context)
        val chipGroup = binding.chipGropupAdvancedFilters
        if (tag.isEmpty()) {
            chip.tag = label
        } else {
            chip.tag = tag
        }
        // Only company chips are shortened: a 20-character company name shows its first 15
        // characters followed by "...".
        if (chip.tag == "CHIP_TAG_COMPANY" && label.length > 15) {
            chip.text = label.substring(0, 15) + "..."
        } else {
            chip.text = label
        }
        val chipDrawable: ChipDrawable = ChipDrawable.createFromAttributes(
            requireContext(),
            null,
            0,
            2132017416
        )
        chip.setChipDrawable(chipDrawable)
        chip.setTextAppearance(2132017405)
        chip.isChipIconVisible = false
        chip.isChecked = true
        chip.isCheckable = false
        chip.ellipsize = TextUtils.TruncateAt.END
        // Non-clickable chips get no close icon, so the close handler below can only run for chips
        // added with isClickable true; every call in this class passes false.
        if (isClickable) {
            chip.isClickable = true
            chip.isCloseIconVisible = true
        }  else {
            chip.isClickable = false
            chip.isCloseIconVisible = false
        }
        chipGroup.addView(chip)

        chip.setOnCloseIconClickListener {
            // Ignored while a load is running, since loading observers disable the clear link.
            if (binding.tvClearAdvanceFilters.isEnabled) {
                chipGroup.removeView(chip)
                // The chip tag tells which filter it stands for
                when (chip.tag.toString()) {
                    // Branches match the tag against current filter values; status and account
                    // chips are tagged with their label, so the first branch whose value equals
                    // the tag wins.
                    viewModel.autodebitFilters.status -> {
                        // Removing the status while an account or company filter remains sets
                        // status to a fixed label rather than empty.
                        if (viewModel.autodebitFilters.account == null && viewModel.autodebitFilters.company == "") {
                            viewModel.autodebitFilters.status = ""
                        } else {
                            viewModel.autodebitFilters.status = "Todas las adhesiones"
                        }
                    }

                    viewModel.autodebitFilters.account?.formatLabel(false, false) -> {
                        viewModel.autodebitFilters.account = null
                    }

                    "CHIP_TAG_COMPANY" -> {
                        viewModel.autodebitFilters.company = ""
                    }
                }
                // Once no filter or chip remains, the screen goes back to simple mode with the
                // active-status default; otherwise it reloads with an empty status.
                if (viewModel.autodebitFilters.isEmpty() || chipGroup.childCount == 0) {
                    viewModel.autodebitFilters.status = ""
                    viewModel.autodebitFilters.account = null
                    viewModel.autodebitFilters.company = ""

                    binding.layoutSimpleFilters.visibility = View.VISIBLE
                    binding.layoutAdvancedFilters.visibility = View.GONE
                    chipGroup.removeAllViews()
                    adhesionStatusFilter = "ADHESIONVIGENTE"
                    selectActiveChip()
                    loadAccessions(adhesionStatusFilter)
                } else {
                    loadAccessions("")
                }
            }
        }
    }

    /**
     * Every fresh query goes through here: selection and adapter flags are cleared, list and
     * pagination are reset, and isRefresh is set true so the next list emission replaces the
     * contents.
     */
    fun loadAccessions(status: String) {
        mAdapter?.let {
            it.itemSelected = null
            it.flagStatus = ""
            it.bajaRestringida = ""
            it.autodebitAccessions.clear()
            it.notifyDataSetChanged()
        }
        // Setting the value directly means this must run on the main thread.
        viewModel.autoAdhesionn.value = mutableListOf()
        viewModel.paginationInfo = ""
        hideActionButtons()
        isRefresh = true
        viewModel.loadAutoAdhesions(isRefresh, status, requireContext())
    }

    /**
     * True when the position plus the threshold reaches the total. Example: position 15, threshold
     * 5, total 20 gives 20 >= 20, so true.
     */
    fun shouldLoadMore(position: Int, visibleThreshold: Int, totalItems: Int): Boolean {
        return position + visibleThreshold >= totalItems
    }

    fun hideActionButtons() {
        binding.btnBajaAdhesion.visibility = View.GONE
        binding.btnAnulaBajaAdhesion.visibility = View.GONE
        binding.btnDetalleAdhesion.visibility = View.GONE
    }

    /**
     * Also triggered by the clear-filters link; same reset as a tap on the active chip, but also
     * switches back to simple layout.
     */
    fun clearAllFilters() {
        viewModel.clearFilters()
        selectActiveChip()
        adhesionStatusFilter = "ADHESIONVIGENTE"
        binding.layoutSimpleFilters.visibility = View.VISIBLE
        binding.layoutAdvancedFilters.visibility = View.GONE
        loadAccessions(adhesionStatusFilter)
    }

    /**
     * Called by the adapter when the selection changes; it shows at most one action button and
     * sets process to match it. A null selection hides all three.
     */
    override fun onAccessionsUpdated(autodebitAccessions: AutodebitAccessions?) {
        if (autodebitAccessions != null) {
            // The String? equals extension returns false when mnemonic or shortDesc is null, so an
            // accession without a status falls through to the detail-only case.
            if (!autodebitAccessions.isLowRestricted && autodebitAccessions.debitStatus?.mnemonic.equals("ADHESIONVALID")) {
                process = "PROCESS_BAJA_ADHESION"
                binding.btnBajaAdhesion.visibility = View.VISIBLE
                binding.btnAnulaBajaAdhesion.visibility = View.GONE
                binding.btnDetalleAdhesion.visibility = View.GONE
            } else if (autodebitAccessions.allowLowOverride && autodebitAccessions.debitStatus?.shortDesc.equals("Pendiente")) {
                process = "PROCESS_ANULA_BAJA_ADHESION"
                binding.btnBajaAdhesion.visibility = View.GONE
                binding.btnAnulaBajaAdhesion.visibility = View.VISIBLE
                binding.btnDetalleAdhesion.visibility = View.GONE
            } else {
                process = ""
                binding.btnBajaAdhesion.visibility = View.GONE
                binding.btnAnulaBajaAdhesion.visibility = View.GONE
                binding.btnDetalleAdhesion.visibility = View.VISIBLE
            }
        } else {
            hideActionButtons()
        }
    }

    /**
     * Popup items follow the same rules as onAccessionsUpdated: alta shows only for a pending
     * accession that allows override, baja only for a valid one that is not restricted.
     */
    override fun onEftAccessionSelected(autodebitAccessions: EftAccessionsAccessions, anchor: View) {
        val popup = PopupMenu(requireContext(), anchor)
        popup.inflate(R.menu.action_accessions)
        val menuSize = popup.menu.size()
        for (index in 0 until menuSize) {
            val menuItemId = popup.menu.getItem(index).itemId
            when (menuItemId) {
                R.id.action_alta_adhesion -> {
                    val menuItem = popup.menu.getItem(index)
                    if (menuItem != null) {
                        menuItem.isVisible = autodebitAccessions.autodebit?.allowLowOverride == true &&
                            autodebitAccessions.autodebit?.debitStatus?.shortDesc.equals("Pendiente")
                    }
                }

                R.id.action_baja_adhesion -> {
                    val menuItem = popup.menu.getItem(index)
                    if (menuItem != null) {
                        menuItem.isVisible = autodebitAccessions.autodebit?.isLowRestricted != true &&
                            autodebitAccessions.autodebit?.debitStatus?.mnemonic.equals("ADHESIONVALID")
                    }
                }
            }
        }

        // Each choice sets process before navigating, since the navigation args read it; the
        // handler returns false for every item.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_alta_adhesion -> {
                    // navigate to accession process
                    process = "PROCESS_ANULA_BAJA_ADHESION"
                    requestProcessAccessionsObserver(autodebitAccessions)
                }

                R.id.action_baja_adhesion -> {
                    process = "PROCESS_BAJA_ADHESION"
                    requestProcessAccessionsObserver(autodebitAccessions)
                }

                2131364446 -> {
                    // For this item process is worked out by the same rules as onAccessionsUpdated
                    // before opening the detail screen.
                    if (autodebitAccessions.autodebit?.isLowRestricted != true && autodebitAccessions.autodebit?.debitStatus?.mnemonic.equals("ADHESIONVALID")) {
                        process = "PROCESS_BAJA_ADHESION"
                    } else if (autodebitAccessions.autodebit?.allowLowOverride == true && autodebitAccessions.autodebit?.debitStatus?.shortDesc.equals("Pendiente")) {
                        process = "PROCESS_ANULA_BAJA_ADHESION"
                    } else {
                        process = ""
                    }
                    navigateToAccessionAction(autodebitAccessions)
                }
            }
            false
        }
        popup.show()
    }

    /**
     * Each call adds another observer on the LiveData returned by loadProcessEnums; process is
     * read when the value arrives, not when the call is made.
     */
    fun requestProcessAccessionsObserver(autodebitAccessions: EftAccessionsAccessions) {
        // Navigates once the process enums are delivered, whatever their value
        viewModel.loadProcessEnums().observe(viewLifecycleOwner) {
            NavigationHelper.navigateSafely(
                findNavController(),
                AutodebitAccessionProcessDirections(process, autodebitAccessions)
            )
        }
    }

    /**
     * Opens the detail screen right away, passing the current process, which can be empty when no
     * action applies.
     */
    fun navigateToAccessionAction(autodebitAccession: EftAccessionsAccessions) {
        NavigationHelper.navigateSafely(
            findNavController(),
            ActionAutodebitAccessionsFragmentToAutodebitAccessionDetailFragment(process, autodebitAccession)
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment does not keep the detached activity reachable; later calls go
        // through safe calls and become no-ops.
        mListener = null
    }

    /**
     * Each select method checks exactly one of the four status chips, which keeps
     * navigateToAdvancedSearch's lookup unambiguous.
     */
    fun selectActiveChip() {
        binding.chipPending.isChecked = false
        binding.chipActive.isChecked = true
        binding.chipUnsubscribed.isChecked = false
        binding.chipAll.isChecked = false
    }

    fun selectUnsubscribedChip() {
        binding.chipPending.isChecked = false
        binding.chipActive.isChecked = false
        binding.chipUnsubscribed.isChecked = true
        binding.chipAll.isChecked = false
    }

    fun selectPendingChip() {
        binding.chipPending.isChecked = true
        binding.chipActive.isChecked = false
        binding.chipUnsubscribed.isChecked = false
        binding.chipAll.isChecked = false
    }

    fun selectAllChip() {
        binding.chipPending.isChecked = false
        binding.chipActive.isChecked = false
        binding.chipUnsubscribed.isChecked = false
        binding.chipAll.isChecked = true
    }

    fun navigateToAdvancedSearch() {
        // Only in simple mode does the checked chip give the status; in advanced mode an empty
        // status is passed, as it is when no chip is checked.
        val status = if (binding.layoutSimpleFilters.visibility == View.VISIBLE) {
            if (binding.chipAll.isChecked) {
                "TODOS"
            } else if (binding.chipActive.isChecked) {
                "ADHESIONVIGENTE"
            } else if (binding.chipPending.isChecked) {
                "PENDIENTE"
            } else if (binding.chipUnsubscribed.isChecked) {
                "ADHESIONCANCELADA"
            } else {
                ""
            }
        } else {
            ""
        }
        NavigationHelper.navigateSafely(findNavController(), AutodebitAccessionsNavDirections(status, null))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
