/*
 * Lists autodebit accessions for a stop-debit screen, filtered by three status chips or by
 * advanced filters kept in the shared activity view model, and loads more pages as the list
 * scrolls to its end. Chip clicks, chip removals and results returned from advanced search all end
 * in reloadAutodebits, which empties the adapter and asks the view model for a first page. View
 * model LiveData then feeds the list, errors and loading indicators back into the views. The
 * isRefresh flag decides whether an incoming page replaces or extends the list, and
 * stopDebitStatusFilter carries the status code from reloads to later page loads.
 */
package ar.bramevan.custom.autodebit.view.stopDebit

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.Autodebit
import ar.bramevan.custom.autodebit.data.model.EftAccessions
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar

import java.util.ArrayList
import java.util.Date

import unnamed.AutodebitAdapter2
import unnamed.AutodebitOtherPOSFragmentArgs
import unnamed.AutodebitOtherPOSFragmentDirections
import unnamed.AutodebitProductsBinding
import unnamed.AutodebitViewModel2
import unnamed.OnAutodebitFragmentInteractionListener
import unnamed.DividerItemDecoration
import unnamed.NavigationHelper
import unnamed.DateFormatter
import unnamed.ProgressDialogManager
import unnamed.AutoDebitListener

/**
 * Also acts as the adapter's AutoDebitListener, so the adapter can toggle the bulk action buttons,
 * warn about selections and open the per-item menu.
 */
class AutodebitOtherPOSFragment : Fragment(), AutoDebitListener {
    lateinit var binding: AutodebitProductsBinding
    private var mListener: OnAutodebitFragmentInteractionListener? = null
    private var mAdapter: AutodebitAdapter2? = null
    private var stopDebitStatusFilter: String = ""
    /**
     * True when the next autodebits emission should replace the list, false when it should be
     * appended. reloadAutodebits sets it to true and the scroll listener sets it to false.
     */
    private var isRefresh: Boolean = true
    private val viewModel: AutodebitViewModel2 by activityViewModels()
    private val args: AutodebitOtherPOSFragmentArgs by navArgs()

    /**
     * Copied from the navigation arguments in onCreate and only read in onViewCreated, so clearing
     * it in resetFilters stops the preset filters from coming back when the view is recreated.
     */
    private var process: String = ""
    private var autodebitsSelected: EftAccessionsAccessions? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnAutodebitFragmentInteractionListener) {
            mListener = context
        } else {
            // The host activity must implement OnAutodebitFragmentInteractionListener. Any other host fails as soon as the
            // fragment is attached.
            throw RuntimeException("$context must implement OnAutodebitFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        process = args.process
        autodebitsSelected = args.autodebitsSelected
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_autodebit_other_pos, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.info -> {
                mListener?.run {
                    // The title comes from the view model's enum descriptions and the detail from
                    // a string resource. Both are passed to the host's showMessage, and nothing is
                    // shown once onDetach has cleared the listener.
                    val title = viewModel.getEnumDescription("STOP_DEBIT_TTIPS")
                    val detail = requireContext().getString(R.string.info_auto_debit_title)

                    showMessage(title, detail)
                }
                true
            }
            R.id.fab -> {
                // The advanced search needs the account list. If it is empty it is loaded first,
                // and navigation happens only when the load reports success.
                when (viewModel.accounts.isNullOrEmpty()) {
                    false -> navigateToFilteredList()
                    true -> {
                        viewModel.loadAccountsIfNeeded().observe(viewLifecycleOwner) { advanceSearchDataOk ->
                            if (advanceSearchDataOk)
                                navigateToFilteredList()
                        }
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AutodebitProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity must be a MacroAppCompatActivity for this cast.
        val ab = (activity as MacroAppCompatActivity).supportActionBar
        ab?.run {
            title = getString(R.string.bajaTitle)
            subtitle = getString(R.string.baja_subtitle)
            setDisplayHomeAsUpEnabled(true)
        }
        // Called after the action bar is set up, on every view creation.
        mListener?.onStart2()

        // Returning from AdvancedSearch keeps its filters for the ORIGIN observer below.
        val fromAdvancedSearch = findNavController().currentBackStackEntry?.savedStateHandle
            ?.get<String>("ORIGIN") == "AdvancedSearch"
        // When the view comes back from advanced search, the reset and first load are skipped
        // here. The ORIGIN observer below rebuilds the chips and reloads instead, so the returned
        // filters are not wiped by clearFilters.
        binding.run {
            if (!fromAdvancedSearch) {
                layoutSimpleFilters.visibility = View.VISIBLE
                layoutAdvancedFilters.visibility = View.GONE
                viewModel.clearFilters()
                stopDebitStatusFilter = "SINSTOPDEBIT"
                selectInactivosChip()
                // This runs before mAdapter is assigned below. On first creation the adapter part
                // of reloadAutodebits does nothing, and on a recreated view it acts on the adapter
                // kept in the field from the earlier view.
                reloadAutodebits(stopDebitStatusFilter)
            }
            // The fragment is passed in as the adapter's AutoDebitListener.
            mAdapter = AutodebitAdapter2(this@AutodebitOtherPOSFragment)
            rvAutodebitProducts.run {
                layoutManager = LinearLayoutManager(context)
                // The same lazily created listener is attached to each new RecyclerView this
                // fragment inflates.
                addOnScrollListener(onScrollListener)
                // spacing between list items
                val dimensionPixelSize = requireActivity().resources.getDimensionPixelSize(2131165341)
                addItemDecoration(DividerItemDecoration(context, dimensionPixelSize, dimensionPixelSize))
                adapter = mAdapter
            }
            chipTodos.setOnClickListener { onTodosClicked(it) }
            chipInactivos.setOnClickListener { onInactivosClicked(it) }
            chipActivos.setOnClickListener { onActivosClicked(it) }
            // When the screen is opened for PROCESS_BAJA_ADHESION with a selected accession, the
            // filters are preset to Inactivos and a due-date-from of today. Rebuilding the chips
            // then switches to the advanced layout. The list was already loaded above with
            // SINSTOPDEBIT, which is the same status.
            if (!fromAdvancedSearch && process == "PROCESS_BAJA_ADHESION" && autodebitsSelected != null) {
                viewModel.autodebitFilters.status = "Inactivos"
                viewModel.autodebitFilters.dueDateFrom = DateFormatter.formatDate(Date())
                rebuildAdvancedFilterChips()
            }
            // The result from AdvancedSearch arrives through this entry's savedStateHandle under
            // "ORIGIN". It is observed with the view lifecycle and emptied once handled.
            val currentBackStackEntry = findNavController().currentBackStackEntry
            currentBackStackEntry?.savedStateHandle?.getLiveData<String>("ORIGIN")
                ?.observe(viewLifecycleOwner) { origin ->
                    onOriginChanged(origin)
                    // LiveData hands its last value to each new observer. Resetting ORIGIN to an
                    // empty string stops a recreated view from handling the same AdvancedSearch
                    // return twice, because onOriginChanged ignores any value other than
                    // "AdvancedSearch".
                    currentBackStackEntry?.savedStateHandle?.set("ORIGIN", "")
                }
            viewModel.run {
                // Emissions flow into updateAutodebitList, which ignores empty lists. The empty
                // list set in reloadAutodebits therefore clears nothing by itself, and the adapter
                // is emptied directly instead.
                autodebits.observe(viewLifecycleOwner) {
                    updateAutodebitList(it)
                }

                gridMessageError.observe(viewLifecycleOwner) {
                    setGeneralError(it)
                }

                gridMessageNoData.observe(viewLifecycleOwner) {
                    setNoDataMessage(it)
                }

                loadingTopGrid.observe(viewLifecycleOwner) {
                    setTopLoading(it)
                }

                loadingBottomGrid.observe(viewLifecycleOwner) {
                    setBottomLoading(it)
                }

                loadingScreen.observe(viewLifecycleOwner) { loading ->
                    setScreenLoading(loading)
                }
            }
            btnActivateAutodebit.setOnClickListener { onActivateClicked(it) }
            btnCancelAutodebit.setOnClickListener { onCancelClicked(it) }
            tvClearAdvanceFilters.setOnClickListener { onClearFiltersClicked(it) }
        }
    }

    /**
     * Once the listener is cleared, the mListener?. calls in the menu and in onViewCreated are
     * skipped.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Requests the next page whenever a scroll leaves the last item on screen. Setting isRefresh
     * to false first makes the resulting emission append to the list.
     */
    private val onScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                if (isLastItemVisible(
                        layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.childCount,
                        layoutManager.itemCount
                    )
                ) {
                    isRefresh = false
                    viewModel.loadAutodebits(isRefresh, stopDebitStatusFilter)
                }
            }
        }
    }

    private fun isLastItemVisible(pastVisibleItems: Int, visibleItemCount: Int, totalItemCount: Int): Boolean {
        // First visible position plus visible child count reaching the item count means the end is
        // showing. For example, 40 + 10 >= 50 is true for a list of 50 items, while 30 + 10 >= 50
        // is false.
        return pastVisibleItems + visibleItemCount >= totalItemCount
    }

    //AUTODEBIT CHIPS
    private fun selectActivosChip() {
        // Only one status chip is checked at a time; the other two select functions follow the
        // same pattern.
        binding.run {
            chipActivos.isChecked = true
            chipTodos.isChecked = false
            chipInactivos.isChecked = false
        }
    }

    private fun selectTodosChip() {
        binding.run {
            chipTodos.isChecked = true
            chipActivos.isChecked = false
            chipInactivos.isChecked = false
        }
    }

    private fun selectInactivosChip() {
        binding.run {
            chipInactivos.isChecked = true
            chipActivos.isChecked = false
            chipTodos.isChecked = false
        }
    }

    /**
     * Rebuilds the advanced chip row from the view model filters. With no filters it only empties
     * the row, leaving the layouts as they are. Each chip's tag is what removeFilterChip later
     * matches against the filter values.
     */
    private fun rebuildAdvancedFilterChips() {
        binding.run {
            chipGropupAdvancedFilters.removeAllViews()
            if (!viewModel.autodebitFilters.isEmpty()) {
                layoutSimpleFilters.visibility = View.GONE
                layoutAdvancedFilters.visibility = View.VISIBLE
                //Add status chip
                val statusLength = viewModel.autodebitFilters.status.length
                if (statusLength > 0) {
                    addFilterChip(viewModel.autodebitFilters.status)
                    // A status caption other than the three constants adds a chip but leaves the
                    // status chips untouched.
                    when (viewModel.autodebitFilters.status) {
                        AUTODEBIT_STATUS_ACTIVOS -> selectActivosChip()
                        AUTODEBIT_STATUS_TODOS -> selectTodosChip()
                        AUTODEBIT_STATUS_INACTIVOS -> selectInactivosChip()
                    }
                } else {
                    selectInactivosChip()
                }
                //Add Company Chip
                if (viewModel.autodebitFilters.company.length > 0) addFilterChip(
                    viewModel.autodebitFilters.company,
                    "CHIP_TAG_COMPANY"
                )
                //Add Account Chip
                if (viewModel.autodebitFilters.account != null) {
                    // The account chip's caption is also its tag. removeFilterChip matches it by
                    // calling formatLabel(false, false) again.
                    addFilterChip(viewModel.autodebitFilters.account!!.formatLabel(false, false))
                }
                //Add Due Date From Chip
                if (viewModel.autodebitFilters.dueDateFrom.length > 0) {
                    // The date chips show a "D:" or "H:" prefix but are tagged with the bare date.
                    // This lets removeFilterChip compare the tag directly with dueDateFrom or
                    // dueDateTo.
                    addFilterChip(
                        StringBuilder().apply {
                            append("D:")
                            append(viewModel.autodebitFilters.dueDateFrom)
                        }.toString(), viewModel.autodebitFilters.dueDateFrom
                    )
                }
                //Add Due Date To Chip
                if (viewModel.autodebitFilters.dueDateTo.length > 0) {
                    addFilterChip(
                        StringBuilder().apply {
                            append("H:")
                            append(viewModel.autodebitFilters.dueDateTo)
                        }.toString(), viewModel.autodebitFilters.dueDateTo
                    )
                }
            }
        }
    }

    /**
     * Pages either replace the adapter's list (after a reload) or are added to its end (after a
     * scroll load). An empty page changes nothing, so reaching the last page leaves the list as it
     * is.
     */
    private fun updateAutodebitList(products: List<EftAccessions>) {
        if (products.isNotEmpty()) {
            if (isRefresh) {
                mAdapter?.apply {
                    autodebits.run {
                        clear()
                        addAll(products)
                    }
                    notifyDataSetChanged()
                }
            } else {
                mAdapter?.apply {
                    // The current items and the new page are copied into a new list before the
                    // adapter list is cleared. The adapter list is then refilled in order, old
                    // items first.
                    val finalList = ArrayList(autodebits).apply { addAll(products) }
                    autodebits.run {
                        clear()
                        addAll(finalList.toList())
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * flagStatus "1" offers activation and "2" offers cancellation, matching stopDebitSd in the
     * item menu. An empty value hides both buttons, and any other value leaves the buttons as they
     * are.
     */
    override fun showError(flagStatus: String) {
        when (flagStatus) {
            "1" -> {
                binding.btnActivateAutodebit.visibility = View.VISIBLE
                binding.btnCancelAutodebit.visibility = View.GONE
            }
            "2" -> {
                binding.btnActivateAutodebit.visibility = View.GONE
                binding.btnCancelAutodebit.visibility = View.VISIBLE
            }
            "" -> {
                binding.btnActivateAutodebit.visibility = View.GONE
                binding.btnCancelAutodebit.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the view model's STOP_DEBIT_SELECTMAX_ERROR text. The snackbar's CoordinatorLayout
     * params are rewritten so it appears at the top of the screen instead of the bottom.
     */
    override fun onCancel() {
        Snackbar.make(
            binding.coordinatorLayout,
            viewModel.getEnumDescription("STOP_DEBIT_SELECTMAX_ERROR"),
            Snackbar.LENGTH_LONG
        ).apply {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.onPrimary))
            setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.color_graph))
            val view = view
            val params = view.layoutParams as CoordinatorLayout.LayoutParams
            params.gravity = Gravity.TOP
            view.layoutParams = params
        }.show()
    }

    /**
     * Builds a popup anchored on the tapped row. Adhere is visible only when stopDebitSd is "1"
     * and unadhere only when it is "2", while detail stays visible.
     */
    override fun onAccountSelected(eftAccession: EftAccessions, anchor: View) {
        val popup = context?.let {
            PopupMenu(it, anchor)
        }
        popup?.inflate(R.menu.menu_autodebit_item_click)
        val size = popup?.menu?.size()!!

        for (i in 0 until size) {
            when (popup!!.menu.getItem(i)?.itemId) {
                R.id.nav_adhere -> popup.menu.getItem(i)?.isVisible =
                    eftAccession.autodebit?.stopDebitSd == "1"
                R.id.nav_unadhere -> popup.menu.getItem(i)?.isVisible =
                    eftAccession.autodebit?.stopDebitSd == "2"
            }
        }

        popup?.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.nav_adhere -> {
                    navigateWithAccession(eftAccession, "ACTIVACION")
                }
                R.id.nav_unadhere -> {
                    navigateWithAccession(eftAccession, "ANULACION")
                }
                R.id.nav_detail -> {
                    NavigationHelper.navigateSafely(
                        findNavController(),
                        AutodebitOtherPOSFragmentDirections.actionAutodebitOtherPOSFragmentToAutodebitDetailFragment(
                            eftAccession
                        )
                    )
                }
            }
            // Returning false reports the click as not consumed. The navigation has already run by
            // this point.
            false
        }
        popup?.show()
    }

    /**
     * Sends every accession selected in the adapter to the bulk action screen together with the
     * action name. Nothing happens when the adapter is null.
     */
    private fun navigateToActionWithSelected(action: String) {
        val selectedAccessions = mAdapter?.autodebitsSelected
        selectedAccessions?.let { accessions ->
            NavigationHelper.navigateSafely(
                findNavController(),
                AutodebitOtherPOSFragmentDirections.actionAutodebitOtherPOSFragmentToAutodebitVariousFragment(
                    action, accessions.toTypedArray()
                )
            )
        }
    }

    private fun navigateWithAccession(accession: EftAccessions, action: String) {
        // A single accession is wrapped in a one-item list, so the same destination handles both
        // single and bulk actions.
        val accessions = ArrayList<EftAccessions>().apply { add(accession) }
        NavigationHelper.navigateSafely(
            findNavController(),
            AutodebitOtherPOSFragmentDirections.actionAutodebitOtherPOSFragmentToAutodebitVariousFragment(
                action, accessions.toTypedArray()
            )
        )
    }

    private fun navigateToFilteredList() {
        // The advanced search receives the checked status caption only while the simple filters
        // are showing. In the advanced layout it receives an empty string.
        val filter = if (binding.layoutSimpleFilters.visibility == View.VISIBLE) when {
            binding.chipTodos.isChecked -> "Todos"
            binding.chipActivos.isChecked -> "Activos"
            binding.chipInactivos.isChecked -> "Inactivos"
            else -> ""
        } else ""
        NavigationHelper.navigateSafely(
            findNavController(),
            AutodebitOtherPOSFragmentDirections.actionAutodebitOtherPOSFragmentToAdvancedSearchFragment(
                filter
            )
        )
    }

    private fun addFilterChip(chipCaption: String, chipTag: String = "", closable: Boolean = true) {
        val chip = Chip(context)
        val parentLayout = binding.chipGropupAdvancedFilters
        // Without an explicit tag, the caption is used as the tag. Only the company chip passes
        // "CHIP_TAG_COMPANY", since its caption may be shortened.
        if (chipTag.isEmpty()) chip.tag = chipCaption else chip.tag = chipTag
        // To trim large company names
        val maxChipTextLength = 15
        // A company name longer than 15 characters is cut to its first 15 characters plus "...". A
        // 20-character name becomes an 18-character caption, while the filter keeps the full name.
        if (chip.tag.equals("CHIP_TAG_COMPANY") && chipCaption.length > maxChipTextLength) {
            val trimmedName = StringBuilder()
                .apply {
                    append(chipCaption.substring(0, maxChipTextLength))
                    append("...")
                }.toString()
            chip.text = trimmedName
        } else {
            chip.text = chipCaption
        }
        chip.setChipDrawable(
            ChipDrawable.createFromAttributes(requireContext(), null, 0, R.style.CustomChipEntry))
        chip.setTextAppearance(R.style.TextAppearance_FilterChipChar)
        chip.isChipIconVisible = false
        chip.isChecked = true
        chip.isCheckable = false
        chip.ellipsize = TextUtils.TruncateAt.END
        if (closable) {
            chip.isClickable = true
            chip.isCloseIconVisible = true
        } else {
            chip.isClickable = false
            chip.isCloseIconVisible = false
        }
        parentLayout.addView(chip)
        chip.setOnCloseIconClickListener { onChipCloseClicked(parentLayout, chip, it) }
    }

    /**
     * Removal is ignored while a load is running, because both loading setters disable
     * tvClearAdvanceFilters.
     */
    private fun removeFilterChip(parentLayout: ChipGroup, chip: Chip) {
        if (binding.tvClearAdvanceFilters.isEnabled) {
            parentLayout.removeView(chip)
            // The tag is checked against each current filter value in order, and only the first
            // match is cleared. If dueDateFrom and dueDateTo hold the same date, dueDateFrom is
            // the one removed.
            when (chip.tag.toString()) {
                "CHIP_TAG_COMPANY" -> viewModel.autodebitFilters.company = ""
                viewModel.autodebitFilters.dueDateFrom -> viewModel.autodebitFilters.dueDateFrom = ""
                viewModel.autodebitFilters.dueDateTo -> viewModel.autodebitFilters.dueDateTo = ""
                viewModel.autodebitFilters.status -> viewModel.autodebitFilters.status = ""
                viewModel.autodebitFilters.account?.formatLabel(false, false) ->
                    viewModel.autodebitFilters.account = null
            }
            // When the last advanced filter is removed, the screen returns to the simple chips
            // with the Inactivos default. Otherwise it reloads with the status code kept from
            // before.
            if (viewModel.autodebitFilters.isEmpty()) {
                binding.layoutSimpleFilters.visibility = View.VISIBLE
                binding.layoutAdvancedFilters.visibility = View.GONE
                parentLayout.removeAllViews()
                stopDebitStatusFilter = "SINSTOPDEBIT"
                selectInactivosChip()
            }
            reloadAutodebits(stopDebitStatusFilter)
        }
    }

    /**
     * While a first page loads, the status chips and the clear link are disabled so no second
     * reload can start. removeFilterChip also checks this state.
     */
    private fun setTopLoading(show: Boolean) {
        val loadingView = binding.progressBar
        loadingView.visibility = if (show) View.VISIBLE else View.GONE
        binding.chipActivos.isEnabled = !show
        binding.chipInactivos.isEnabled = !show
        binding.chipTodos.isEnabled = !show
        binding.tvClearAdvanceFilters.isEnabled = !show
    }

    private fun setBottomLoading(show: Boolean) {
        // Posted so the adapter update runs after the current scroll or layout pass of the
        // RecyclerView, not inside it.
        binding.rvAutodebitProducts.post {
            updateBottomLoadingItem(show)
        }
        binding.chipActivos.isEnabled = !show
        binding.chipInactivos.isEnabled = !show
        binding.chipTodos.isEnabled = !show
        binding.tvClearAdvanceFilters.isEnabled = !show
    }

    private fun updateBottomLoadingItem(show: Boolean) {
        mAdapter?.let { adapter ->
            adapter.isLoading = show
            // The loading state is shown through the adapter's last item, so only that row is
            // refreshed.
            adapter.notifyItemChanged(adapter.autodebits.size - 1)
        }
    }

    /**
     * A null value counts as not loading and dismisses the dialog.
     */
    private fun setScreenLoading(loading: Boolean?) {
        if (loading == true) {
            ProgressDialogManager.getInstance().showDialog(context)
        } else {
            ProgressDialogManager.getInstance().dismissDialog()
        }

    }

    /**
     * A non-empty message shows the error panel, while null or empty hides it. setNoDataMessage
     * below follows the same rule for the no-data panel.
     */
    private fun setGeneralError(message: String?) {
        if (!message.isNullOrEmpty()) {
            binding.cmmMsgText.text = message
            binding.generalServiceError.visibility = View.VISIBLE
        } else {
            binding.generalServiceError.visibility = View.GONE
        }
    }

    private fun setNoDataMessage(message: String?) {
        if (!message.isNullOrEmpty()) {
            binding.noDataText.text = message
            binding.noData.visibility = View.VISIBLE
        } else {
            binding.noData.visibility = View.GONE
        }
    }

    /**
     * Clears the adapter's list, selection and flag before loading, and empties the view model
     * list and paginationInfo so the load starts without the previous page's state. The action
     * buttons are hidden until an item selection sets a flag again. Setting isRefresh to true
     * makes the first page replace the list.
     */
    private fun reloadAutodebits(status: String) {
        mAdapter?.run {
            autodebitsSelected.clear()
            flagStatus = ""
            autodebits.clear()
            notifyDataSetChanged()
        }
        viewModel.autodebits.value = ArrayList()
        viewModel.paginationInfo = ""

        binding.run {
            btnActivateAutodebit.visibility = View.GONE
            btnCancelAutodebit.visibility = View.GONE
        }
        isRefresh = true
        viewModel.loadAutodebits(isRefresh, status)
    }

    /**
     * After advanced search returns, non-empty filters are shown as chips. Empty filters bring
     * back the simple chips with the Inactivos default. The list is reloaded in both cases.
     */
    private fun onOriginChanged(origin: String) {
        if (origin == "AdvancedSearch") {
            if (!viewModel.autodebitFilters.isEmpty()) {
                rebuildAdvancedFilterChips()
            } else {
                stopDebitStatusFilter = "SINSTOPDEBIT"
                selectInactivosChip()
                binding.layoutSimpleFilters.visibility = View.VISIBLE
                binding.layoutAdvancedFilters.visibility = View.GONE
            }

            reloadAutodebits(stopDebitStatusFilter)
        }
    }

    private fun onChipCloseClicked(parentLayout: ChipGroup, chip: Chip, view: View) {
        removeFilterChip(parentLayout, chip)
    }

    /**
     * Each status chip click drops any advanced filters, sets its own status code and reloads from
     * the first page.
     */
    private fun onTodosClicked(view: View) {
        selectTodosChip()
        viewModel.clearFilters()
        stopDebitStatusFilter = "TODOS"
        reloadAutodebits(stopDebitStatusFilter)
    }

    private fun onInactivosClicked(view: View) {
        selectInactivosChip()
        viewModel.clearFilters()
        stopDebitStatusFilter = "SINSTOPDEBIT"
        reloadAutodebits(stopDebitStatusFilter)
    }

    private fun onActivosClicked(view: View) {
        selectActivosChip()
        viewModel.clearFilters()
        stopDebitStatusFilter = "CONSTOPDEBIT"
        reloadAutodebits(stopDebitStatusFilter)
    }

    private fun onActivateClicked(view: View) {
        navigateToActionWithSelected("ACTIVACION")
    }

    private fun onCancelClicked(view: View) {
        navigateToActionWithSelected("ANULACION")
    }

    private fun onClearFiltersClicked(view: View) {
        resetFilters()
    }

    /**
     * Besides restoring the default Inactivos view, this clears the navigation-provided process
     * and selection. That way a later view recreation does not reapply the PROCESS_BAJA_ADHESION
     * preset.
     */
    private fun resetFilters() {
        viewModel.clearFilters()
        selectInactivosChip()
        stopDebitStatusFilter = "SINSTOPDEBIT"
        binding.layoutSimpleFilters.visibility = View.VISIBLE
        binding.layoutAdvancedFilters.visibility = View.GONE
        reloadAutodebits(stopDebitStatusFilter)
        process = ""
        autodebitsSelected = null
    }
}

/**
 * These captions are what rebuildAdvancedFilterChips compares the status filter against, and the
 * same text is sent by navigateToFilteredList.
 */
private const val AUTODEBIT_STATUS_ACTIVOS = "Activos"
private const val AUTODEBIT_STATUS_TODOS = "Todos"
private const val AUTODEBIT_STATUS_INACTIVOS = "Inactivos"
