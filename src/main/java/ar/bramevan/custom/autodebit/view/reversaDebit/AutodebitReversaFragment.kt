/*
 * Shows the paged history of automatic debit payments, filtered by payment status, and lets the
 * user act on one entry. Data flows through the activity-scoped view model: the first display,
 * chip clicks, clearing the filters and a return from the advanced search set adhesionStatusFilter
 * and call reloadAccessions. That method empties the adapter and the view model's list, then asks
 * the view model to load. The observers in onViewCreated feed each delivered page into the adapter
 * and drive the error texts, progress views and dialog. Selecting an entry or using its popup menu
 * sets process, which must be set before either navigation action reads it.
 */
package ar.bramevan.custom.autodebit.view.reversaDebit

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.AutodebitReversaHist
import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable

import kotlinx.coroutines.launch

import unnamed.AutodebitAccessionsBinding2
import unnamed.AutodebitReversaAdapter
import unnamed.AutodebitReversaScrollListener
import unnamed.AutodebitReversalListener
import unnamed.AutodebitReversalViewModel
import unnamed.DividerItemDecoration
import unnamed.loadUserAccounts
import unnamed.NavigationHelper
import unnamed.OnAutodebitFragmentInteractionListener
import unnamed.ProgressDialogManager

/**
 * The Fragment that shows the history of automatic debit payments. The list can be filtered
 * by payment status, either with the simple status chips or with the advanced search, and
 * the selected payment can be reversed, its reversal cancelled or its detail shown.
 *
 * When the service returns an error message, it is shown above the list.
 */
class AutodebitReversaFragment : Fragment(), AutodebitReversalListener {

    /**
     * Assigned in onCreateView and read by nearly every method, so none of them may run before the
     * view exists.
     */
    lateinit var binding: AutodebitAccessionsBinding2

    /**
     * Adapter for the reversal history list
     */
    var mAdapter: AutodebitReversaAdapter? = null

    /**
     * The fragment's listener to the activity
     */
    var mListener: OnAutodebitFragmentInteractionListener? = null

    /**
     * Stays uninitialized until a selection or a popup menu choice sets it. The navigation methods
     * pass it on, so they must only run after one of those paths.
     */
    lateinit var process: String

    /**
     * Scoped to the activity, so its filters, cached accounts and loaded list stay alive while the
     * user is on the advanced search screen and are still there on return.
     */
    val viewModel: AutodebitReversalViewModel by activityViewModels()

    /**
     * The status string sent with each reload. The chip handlers and resets set it to one of
     * PAGOAPLICADO, PAGOREVERSAPROCESO, PAGONOAPLICADO or PAGOSANULADOS.
     */
    var adhesionStatusFilter: String = "";
    /**
     * Chooses in updateAutodebitList whether a delivered page replaces the rows or is appended.
     * reloadAccessions sets it to true before each load.
     */
    var isRefresh: Boolean = true

    /**
     * Listener for load more item for the recycler view
     */
    private val onScrollListener: AutodebitReversaScrollListener by lazy {
        // Created once on first use and then reused, so onViewCreated adds the same listener
        // instance each time it runs.
        AutodebitReversaScrollListener(this)
    }

    /**
     * Replaces the list content on a refresh, otherwise appends the new page
     * @param list
     */
    private fun updateAutodebitList(
        list: List<EftAccessionsReversaHist>
    ) {

        // An empty page changes nothing. This includes the empty list that reloadAccessions posts
        // itself, since the adapter was already cleared there.
        if (list.isNotEmpty()) {
            if (isRefresh) {
                mAdapter?.autodebitAccessions?.clear()
                mAdapter?.autodebitAccessions?.addAll(list)
                mAdapter?.notifyDataSetChanged()
            } else {
                mAdapter?.let { adapter ->
                    val merged = ArrayList(adapter.autodebitAccessions)
                    merged.addAll(list)
                    adapter.autodebitAccessions.clear()
                    adapter.autodebitAccessions.addAll(merged.toList())
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * True once the last visible row reaches the end of the list. For example, first visible 12
     * with 8 visible and 20 in total gives 12 + 8 = 20 >= 20, so true; first visible 5 gives 13 <
     * 20, so false.
     */
    fun isListExhausted(
        firstVisibleItemPosition: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) = (firstVisibleItemPosition + visibleItemCount >= totalItemCount)

    private fun toggleLoadingDialog(showLoading: Boolean) {
        // Driven by the view model's loadingScreen observer; true shows the shared progress dialog
        // and false dismisses it.
        if (showLoading) ProgressDialogManager.getInstance().showDialog(context)
        else ProgressDialogManager.getInstance().dismissDialog()
    }

    private fun showGeneralServiceError(message: String?) {
        // A null or empty message hides the error block, so the view model clears a previous error
        // by posting an empty value.
        if (!message.isNullOrEmpty()) {
            binding.cmmMsgText.text = message
            binding.generalServiceError.visibility = View.VISIBLE
        } else {
            binding.generalServiceError.visibility = View.GONE
        }
    }

    private fun showNoDataMessage(message: String?) {
        // Works the same way as the error block: text shows the no-data panel, null or empty hides
        // it.
        if (!message.isNullOrEmpty()) {
            binding.noDataText.text = message
            binding.noData.visibility = View.VISIBLE
        } else {
            binding.noData.visibility = View.GONE
        }
    }

    private fun onAdvancedSearchDataLoaded(loaded: Boolean) {
        val logMessage = "advanceSearchDataOk: $loaded"
        // Navigates only when the load reported success and at least one account is cached.
        // Otherwise the activity listener gets the generic service error text.
        if (loaded && viewModel.accounts != null && viewModel.accounts!!.isNotEmpty()) {
            navigateToAdvancedSearch()
        } else {
            mListener?.setFlag(
                requireContext().getString(R.string.general_service_error_msg), false
            )
        }
    }

    private fun onReversaAdhesionClick(view: View) {
        // Uses the adapter's current selection; with nothing selected the click does nothing.
        // process was already set by onReversalHistoryChanged, which is what made this button
        // visible.
        val accession = mAdapter?.autodebitsSelected
        accession?.let { observeSelectedAccession(it) }
    }

    private fun onAnulaReversaAdhesionClick(view: View) {
        val accession = mAdapter?.autodebitsSelected
        accession?.let { observeSelectedAccession(it) }
    }

    /**
     * Opens the read-only detail with the process chosen at selection time.
     */
    private fun onDetalleAdhesionClick(view: View) {
        val accession = mAdapter?.autodebitsSelected
        accession?.let { navigateToAccessionDetail(it) }
    }

    /**
     * Each chip handler follows the same order: check its chip, drop any advanced filters, store
     * the status and reload from the first page.
     */
    private fun onChipAplicadoClick(view: View) {
        selectAplicadoChip()
        viewModel.clearFilters()
        adhesionStatusFilter = "PAGOAPLICADO"
        reloadAccessions("PAGOAPLICADO")
    }

    private fun onChipReversaClick(view: View) {
        selectReversaChip()
        viewModel.clearFilters()
        adhesionStatusFilter = "PAGOREVERSAPROCESO"
        reloadAccessions("PAGOREVERSAPROCESO")
    }

    private fun onChipNoAplicadoClick(view: View) {
        selectNoAplicadoChip()
        viewModel.clearFilters()
        adhesionStatusFilter = "PAGONOAPLICADO"
        reloadAccessions("PAGONOAPLICADO")
    }

    private fun onChipAnuladoClick(view: View) {
        selectAnuladoChip()
        viewModel.clearFilters()
        adhesionStatusFilter = "PAGOSANULADOS"
        reloadAccessions("PAGOSANULADOS")
    }

    private fun onClearFiltersClick(view: View) {
        resetToAppliedFilter()
    }

    /**
     * The confirmation screen receives the current process and the entry; the boolean from
     * loadEnums is not used to pick the target.
     */
    private fun navigateToSelectedAccession(
        itemSelected: EftAccessionsReversaHist,
        success: Boolean
    ) {
        NavigationHelper.navigateSafely(
            findNavController(),
            AutodebitReversaFragmentDirections.actionAutodebitReversaFragmentToConfirmation(
                process,
                itemSelected
            )
        )
    }

    private fun onPopupMenuItemClick(
        autodebitAccession: EftAccessionsReversaHist,
        item: MenuItem
    ): Boolean {
        when (item.itemId) {
            R.id.anula_reversa_autodebit_menu_item -> {
                // process is set before observeSelectedAccession because the navigation it
                // triggers reads that field.
                process = "PROCESS_ANULA_REVERSA_ADHESION"
                observeSelectedAccession(autodebitAccession)
            }
            R.id.detail_reversa_autodebit_menu_item -> {
                // Uses the same priority as onReversalHistoryChanged: letsDown wins over
                // allowLowOverride, and neither flag gives an empty process.
                process =
                    if (autodebitAccession.autodebit?.letsDown == true) {
                        "PROCESS_REVERSA_ADHESION"
                    } else if (autodebitAccession.autodebit?.allowLowOverride == true) {
                        "PROCESS_ANULA_REVERSA_ADHESION"
                    } else ""
                navigateToAccessionDetail(autodebitAccession)
            }
            R.id.reversa_autodebit_menu_item -> {
                process = "PROCESS_REVERSA_ADHESION"
                observeSelectedAccession(autodebitAccession)
            }
        }
        return false
    }

    private fun onOriginChanged(origin: String) {

        // Acts only on the advanced search marker. Any other value is ignored, including the empty
        // string written back after each handling.
        if (origin == "AdvancedSearchAccessionsReversa") {

            // If the user came back with default filters, the screen falls back to the simple
            // applied-payments view.
            if (viewModel.autodebitFilters.isDefault()) {

                adhesionStatusFilter = "PAGOAPLICADO"
                selectAplicadoChip()
                binding.layoutSimpleFilters.visibility = View.VISIBLE
                binding.layoutAdvancedFilters.visibility = View.GONE

            } else {
                // Old chips are removed first so repeated returns from the advanced search do not
                // stack duplicate chips.
                binding.chipGropupAdvancedFilters.removeAllViews()

                if (!viewModel.autodebitFilters.isDefault()) {

                    binding.layoutSimpleFilters.visibility = View.GONE
                    binding.layoutAdvancedFilters.visibility = View.VISIBLE

                    if (viewModel.autodebitFilters.status.isNotEmpty()) {

                        // An empty tag makes addFilterChip use the label itself as the tag.
                        addFilterChip(viewModel.autodebitFilters.status, "")
                        // The matching simple chip is also checked so the status chips agree with
                        // the advanced status filter, even while their row is hidden.
                        when (viewModel.autodebitFilters.status) {
                            "PAGONOAPLICADO" -> selectNoAplicadoChip()
                            "PAGOAPLICADO" -> selectAplicadoChip()
                            "PAGOSANULADOS" -> selectAnuladoChip()
                            "PAGOREVERSAPROCESO" -> selectReversaChip()
                        }
                    }

                    if (viewModel.autodebitFilters.account != null) {
                        // Uses the account's own label format with the flags true and false, as
                        // the account type defines them.
                        addFilterChip(viewModel.autodebitFilters.account!!.formatLabel(true, false), "")
                    }

                    if (viewModel.autodebitFilters.company.isNotEmpty()) {
                        addFilterChip(viewModel.autodebitFilters.company, "CHIP_TAG_COMPANY")
                    }

                    if (viewModel.autodebitFilters.dueDateFrom.isNotEmpty()) {
                        // The chip shows "D:" followed by the from date, and the raw date value
                        // becomes its tag.
                        addFilterChip(
                            StringBuilder("D:")
                                .append(viewModel.autodebitFilters.dueDateFrom).toString(),
                            viewModel.autodebitFilters.dueDateFrom
                        )
                    }

                    if (viewModel.autodebitFilters.dueDateTo.isNotEmpty()) {
                        addFilterChip(
                            StringBuilder("H:")
                                .append(viewModel.autodebitFilters.dueDateTo).toString(),
                            viewModel.autodebitFilters.dueDateTo
                        )
                    }

                }

            }

            // In the advanced branch adhesionStatusFilter is not changed here, so the reload sends
            // the status last stored in the field.
            reloadAccessions(adhesionStatusFilter)
        }
    }

    /**
     * Returns to the starting state: filters cleared, applied chip checked, simple row shown, and
     * a reload from the first page.
     */
    private fun resetToAppliedFilter() {
        viewModel.clearFilters()
        selectAplicadoChip()
        adhesionStatusFilter = "PAGOAPLICADO"
        binding.layoutSimpleFilters.visibility = View.VISIBLE
        binding.layoutAdvancedFilters.visibility = View.GONE

        reloadAccessions(adhesionStatusFilter)

    }

    /**
     * While the first page loads, the status chips and the clear link are disabled so another
     * reload cannot start over the one in flight.
     */
    private fun setTopLoadingState(loading: Boolean) {
        val progressBar: FrameLayout = binding.progressBar;
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.chipAnulado.isEnabled = !loading
        binding.chipAplicado.isEnabled = !loading
        binding.chipReversa.isEnabled = !loading
        binding.chipNoAplicado.isEnabled = !loading
        binding.tvClearAdvanceFilters.isEnabled = !loading
    }

    private fun setBottomLoadingState(loading: Boolean) {

        // The adapter change is posted to the list's message queue so it runs outside the current
        // scroll or layout pass, where RecyclerView refuses adapter notifications.
        binding.rvAutodebitAccessions.post {
            updateAdapterLoading(loading)
        }

        // Disables the same controls as the top loading state, so the filter cannot change while a
        // following page loads.
        binding.chipAnulado.isEnabled = !loading
        binding.chipAplicado.isEnabled = !loading
        binding.chipReversa.isEnabled = !loading
        binding.chipNoAplicado.isEnabled = !loading
        binding.tvClearAdvanceFilters.isEnabled = !loading
    }

    private fun updateAdapterLoading(loading: Boolean){
        mAdapter?.let { adapter ->
            adapter.isLoading = loading
            // Only the last row is redrawn after isLoading changes, which is where a bottom
            // loading indicator would be bound.
            adapter.notifyItemChanged(adapter.autodebitAccessions.size - 1)
        }
    }

    // region control methods
    // ==============================================================================================

    override fun onReversalHistoryChanged(selected: AutodebitReversaHist?) {


        // Exactly one action button is shown for a selection, chosen in the order letsDown, then
        // allowLowOverride, then detail; a null selection hides all three.
        selected?.let {
            if (selected.letsDown) {
                process = "PROCESS_REVERSA_ADHESION"
                binding.btnReversaAdhesion.visibility = View.VISIBLE
                binding.btnAnulaReversaAdhesion.visibility = View.GONE
                binding.btnDetalleAdhesion.visibility = View.GONE
            } else if (selected.allowLowOverride) {
                process = "PROCESS_ANULA_REVERSA_ADHESION"
                binding.btnReversaAdhesion.visibility = View.GONE
                binding.btnAnulaReversaAdhesion.visibility = View.VISIBLE
                binding.btnDetalleAdhesion.visibility = View.GONE
            } else {
                process = ""
                binding.btnReversaAdhesion.visibility = View.GONE
                binding.btnAnulaReversaAdhesion.visibility = View.GONE
                binding.btnDetalleAdhesion.visibility = View.VISIBLE
            }
        }?: run { hideAdhesionButtons() }

    }

// endregion

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the interaction listener; any other host makes
        // attaching fail with a RuntimeException.
        if (context is OnAutodebitFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnAutodebitFragmentInteractionListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the fragment's onCreateOptionsMenu and onOptionsItemSelected are called for
        // the filter and info items.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filters, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AutodebitAccessionsBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so later callbacks reach no activity after detach; every use goes through a safe
        // call.
        mListener = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filter -> {
                // Accounts already cached in the shared view model skip the load and open the
                // advanced search at once.
                if (!viewModel.accounts.isNullOrEmpty()) {
                    navigateToAdvancedSearch()
                } else {

                    // A new LiveData is made for each tap and filled by loadUserAccounts. Setting
                    // loadingScreen to true shows the progress dialog through the observer added
                    // in onViewCreated.
                    val advanceSearchDataOk = MutableLiveData<Boolean>()
                    viewModel.loadingScreen.value = true;
                    // The load runs in viewModelScope, so it belongs to the view model rather than
                    // to this fragment's view.
                    viewModel.viewModelScope.launch {
                        loadUserAccounts(viewModel, advanceSearchDataOk)
                    }
                    // Observed with the view lifecycle, so the result is dropped if the view is
                    // destroyed before it arrives.
                    advanceSearchDataOk.observe(
                        viewLifecycleOwner,
                        Observer { loaded ->
                            onAdvancedSearchDataLoaded(loaded)
                        })
                }
                return true
            }

            R.id.info -> {
                // The info dialog text comes from the view model by mnemonic, with a fixed title
                // from resources.
                mListener?.showMessage(
                    viewModel.getLongDescriptionByMnemonic("REVERSE_MSG_INFTTIPS"),
                    requireContext().getString(R.string.autodebit_reversa_info_title))
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MacroAppCompatActivity).supportActionBar?.apply {
            setTitle(
                this@AutodebitReversaFragment.getString(R.string.bill_and_service_auto_deb_reverse_label)
            )
            setSubtitle(
                this@AutodebitReversaFragment.getString(R.string.global_header_eft)
            )
            setDisplayHomeAsUpEnabled(true)
        }

        // Tells the host activity this screen has started through its interaction listener.
        mListener?.onStart2()

        // Initial state, unless returning from the advanced search: no advanced filters, "applied"
        // status. The reload runs before mAdapter is assigned below, so its adapter reset is
        // skipped on first display.
        if (findNavController().currentBackStackEntry?.savedStateHandle
                ?.get<String>("ORIGIN") != "AdvancedSearchAccessionsReversa") {
            binding.layoutSimpleFilters.visibility = View.VISIBLE
            binding.layoutAdvancedFilters.visibility = View.GONE
            viewModel.clearFilters()
            adhesionStatusFilter = "PAGOAPLICADO"
            selectAplicadoChip()
            reloadAccessions(adhesionStatusFilter)
        }


        // A new adapter is made for each view. reloadAccessions skips its adapter reset until this
        // assignment has happened.
        mAdapter = AutodebitReversaAdapter(this@AutodebitReversaFragment)

        with(binding.rvAutodebitAccessions) {
            layoutManager = LinearLayoutManager(context)
            // Adds the lazily created listener, the same instance each time a view is built.
            addOnScrollListener(onScrollListener)

            // The same margin is passed for both spacing values of the divider.
            val dimensionPixelSize =
                requireActivity().resources.getDimensionPixelSize(R.dimen.recycler_items_margin)

            addItemDecoration(
                DividerItemDecoration(
                    context,
                    dimensionPixelSize,
                    dimensionPixelSize
                )
            )

            adapter = mAdapter
        }

        binding.btnReversaAdhesion.setOnClickListener { onReversaAdhesionClick(it) }
        binding.btnAnulaReversaAdhesion.setOnClickListener { onAnulaReversaAdhesionClick(it) }
        binding.btnDetalleAdhesion.setOnClickListener { onDetalleAdhesionClick(it) }

        binding.chipAplicado.setOnClickListener { onChipAplicadoClick(it) }
        binding.chipReversa.setOnClickListener { onChipReversaClick(it) }
        binding.chipNoAplicado.setOnClickListener { onChipNoAplicadoClick(it) }
        binding.chipAnulado.setOnClickListener { onChipAnuladoClick(it) }

        // ORIGIN is read from this entry's saved state, where a returning screen can set it; it is
        // observed with the view lifecycle and emptied once handled.
        val navBackStackEntry = findNavController().currentBackStackEntry
        // getLiveData also emits the current value when observation starts, so a marker left by
        // the advanced search is handled as soon as the view is set up.
        navBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("ORIGIN")
            ?.observe(viewLifecycleOwner, Observer { origin ->
                onOriginChanged(origin)
                navBackStackEntry?.savedStateHandle?.set("ORIGIN", "")
            })

        // Each list emission from the view model goes through updateAutodebitList, which ignores
        // empty lists.
        viewModel.autoAdhesionn.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            updateAutodebitList(it)
        })

        viewModel.gridMessageError.observe(viewLifecycleOwner, Observer { message->
            showGeneralServiceError(message)
        })

        viewModel.gridMessageNoData.observe(viewLifecycleOwner, Observer { message->
            showNoDataMessage(message)
        })

        // Separate flags drive the first-page progress and the bottom-of-list progress.
        viewModel.loadingTopGrid.observe(viewLifecycleOwner, Observer { loading ->
            setTopLoadingState(loading)
        })

        viewModel.loadingBottomGrid.observe(viewLifecycleOwner, Observer { loading ->
            setBottomLoadingState(loading)
        })


        // The full-screen dialog follows loadingScreen, which onOptionsItemSelected also sets
        // before loading the accounts.
        viewModel.loadingScreen.observe(viewLifecycleOwner, Observer { loading ->
            toggleLoadingDialog(loading)
        })


        binding.tvClearAdvanceFilters.setOnClickListener { onClearFiltersClick(it) }
    }

    /**
     * Adds one display-only chip to the advanced filter row. The tag is the given tag, or the
     * label when the tag is empty.
     */
    fun addFilterChip(label: String, tag: String) {
        val chip = Chip(context)
        val root: ViewGroup = binding.chipGropupAdvancedFilters

        if (tag.isEmpty()) {
            chip.tag = label
        } else {
            chip.tag = tag
        }

        // Only company chips are shortened. For example, a 20-character company name shows its
        // first 15 characters plus "...", which is 18 characters.
        if (chip.tag == "CHIP_TAG_COMPANY" && label.length > 15) {
            val company: String = label.substring(startIndex = 0, endIndex = 15) + "..."
            chip.text = company
        } else {
            chip.text = label
        }



        val chipDrawable = ChipDrawable.createFromAttributes(
            requireContext(), null, 0, R.style.CustomChipEntry
        )
        chip.setChipDrawable(chipDrawable)
        chip.setTextAppearance(R.style.TextAppearance_Material3_LabelLarge)
        chip.isChipIconVisible = false
        // The chip is drawn checked but cannot be toggled or clicked, so it only shows an active
        // filter.
        chip.isChecked = true
        chip.isCheckable = false
        chip.setEllipsize(TextUtils.TruncateAt.END)
        chip.isClickable = false
        chip.isCloseIconVisible = false

        root.addView(chip)
    }

    fun hideAdhesionButtons() {
        binding.btnReversaAdhesion.visibility = View.GONE
        binding.btnAnulaReversaAdhesion.visibility = View.GONE
        binding.btnDetalleAdhesion.visibility = View.GONE
    }

    /**
     * Resets the selection and the adapter's state fields, clears both the adapter rows and the
     * view model list, and empties the stored pagination value. It then starts a refreshing load,
     * so the first delivered page replaces the rows.
     */
    fun reloadAccessions(statusFilter: String) {

        mAdapter?.let { adapter ->
            adapter.itemSelected = null
            adapter.flagStatus = ""
            adapter.bajaRestringida = ""
            adapter.autodebitAccessions.clear()
            adapter.notifyDataSetChanged()
        }

        // The view model list is set to empty before loading so observers do not keep showing the
        // previous query's rows.
        viewModel.autoAdhesionn.value = ArrayList()
        viewModel.paginationInfo = ""
        // The action buttons are hidden because the selection they belonged to was just cleared.
        hideAdhesionButtons()
        isRefresh = true
        viewModel.loadAutodebitHistory(isRefresh, statusFilter, requireContext())
    }


    /**
     * Navigates to the accession details fragment to show a readonly
     * preview of the accession
     *
     * @param itemSelected Accession to show in detail
     */
    fun navigateToAccessionDetail(itemSelected: EftAccessionsReversaHist) {
        // Passes the current process and the entry to the read-only detail screen.
        NavigationHelper.navigateSafely(
            findNavController(),
            AutodebitReversaFragmentDirections.actionAutodebitReversaFragmentToAccessionDetail(
                process,
                itemSelected
            )
        )
    }

    /**
     * Navigates to the advanced filters
     */
    fun navigateToAdvancedSearch() {

        // The status preset for the advanced search comes from the simple chips only while their
        // row is visible; with advanced filters shown it is empty.
        var filter = ""
        if (binding.layoutSimpleFilters.visibility == View.VISIBLE) {
            filter = when {
                binding.chipAnulado.isChecked -> {
                    "PAGOSANULADOS"
                }
                binding.chipAplicado.isChecked -> {
                    "PAGOAPLICADO"
                }
                binding.chipReversa.isChecked -> {
                    "PAGOREVERSAPROCESO"
                }
                binding.chipNoAplicado.isChecked -> {
                    "PAGONOAPLICADO"
                }
                else -> ""
            }
        }
        NavigationHelper.navigateSafely(
            findNavController(),
            AutodebitReversaFragmentDirections.actionAutodebitReversaFragmentToAdvancedSearch(
                filter
            )
        )
    }

    // region auxiliary methods
    // ==============================================================================================

    /**
     * Observes a live data object that notifies when the fetch enums request has completed
     */
    fun observeSelectedAccession(itemSelected: EftAccessionsReversaHist) {
        // loadEnums returns LiveData, and each emission it delivers to this observer navigates to
        // the confirmation with the chosen entry.
        viewModel.loadEnums().observe(viewLifecycleOwner, Observer {
            navigateToSelectedAccession(itemSelected, it)
        })
    }

    /**
     * The four select methods make the status chips behave as a single choice by checking one and
     * unchecking the other three.
     */
    fun selectNoAplicadoChip() {
        binding.chipReversa.isChecked = false
        binding.chipAplicado.isChecked = false
        binding.chipNoAplicado.isChecked = true
        binding.chipAnulado.isChecked = false
    }

    fun selectAnuladoChip() {
        binding.chipReversa.isChecked = false
        binding.chipAplicado.isChecked = false
        binding.chipNoAplicado.isChecked = false
        binding.chipAnulado.isChecked = true
    }

    fun selectAplicadoChip() {
        binding.chipReversa.isChecked = false
        binding.chipAplicado.isChecked = true
        binding.chipNoAplicado.isChecked = false
        binding.chipAnulado.isChecked = false
    }

    fun selectReversaChip() {
        binding.chipReversa.isChecked = true
        binding.chipAplicado.isChecked = false
        binding.chipNoAplicado.isChecked = false
        binding.chipAnulado.isChecked = false
    }

    // endregion

    override fun onAccessionClicked(
        autodebitAccession: EftAccessionsReversaHist,
        anchorView: View
    ) {
        // Builds the row's popup menu. The reverse and cancel-reverse items follow the entry's
        // flags; other items keep the visibility set in the menu resource.
        val popupMenu = PopupMenu(requireContext(), anchorView)
        popupMenu.inflate(R.menu.reverse_autodebit_popup_menu)
        // Walks every menu item by index; with an empty menu the range 0..-1 has no elements.
        for (i in 0..popupMenu.menu.size() - 1) {
            when (popupMenu.menu.getItem(i).itemId) {
                R.id.reversa_autodebit_menu_item -> {
                    popupMenu.menu.getItem(i)?.isVisible =
                        autodebitAccession.autodebit?.letsDown == true
                }
                R.id.anula_reversa_autodebit_menu_item -> {
                    popupMenu.menu.getItem(i)?.isVisible =
                        autodebitAccession.autodebit?.allowLowOverride == true
                }
            }
        }
        // Item clicks go to onPopupMenuItemClick, which sets process for the chosen action before
        // navigating.
        popupMenu.setOnMenuItemClickListener { item ->
            onPopupMenuItemClick(autodebitAccession, item)
        }

        popupMenu.show()
    }

}
