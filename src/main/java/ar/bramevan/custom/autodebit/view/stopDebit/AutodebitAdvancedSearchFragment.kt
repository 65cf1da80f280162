/*
 * Shows an advanced-search dialog for autodebits with a status spinner, an account spinner limited
 * to ARS accounts, a company field and a due-date range. On open the widgets are filled from the
 * filters held in the activity-scoped AutodebitViewModel2, and the search button writes the
 * widgets back into those same filters. returnToPrevious then checks the company length and the
 * date order, and only when both pass does it mark the previous back-stack entry and navigate up.
 * Clearing resets the widgets and sets a flag, so a later back press also clears the view model's
 * filters and goes through the same check.
 */
package ar.bramevan.custom.autodebit.view.stopDebit

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.ApplicationContext
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.Account
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import unnamed.AppSessionStore
import unnamed.AutodebitAdvancedSearchFragmentArgs
import unnamed.AutodebitViewModel2
import unnamed.CommonHelpers
import unnamed.DatePickerFragment
import unnamed.DateUtils
import unnamed.FragmentAutodebitAdvancedSearchBinding

class AutodebitAdvancedSearchFragment : DialogFragment() {

    lateinit var binding: FragmentAutodebitAdvancedSearchBinding

    private val viewModel: AutodebitViewModel2 by activityViewModels()
    /**
     * Set only by clearFilters; it makes the back arrow clear the shared filters instead of just
     * leaving.
     */
    private var clearFilterIfBack: Boolean = false
    /**
     * Status passed in through navigation arguments, copied in onCreate; when non-empty it
     * overrides the saved status filter when the spinner is set up.
     */
    var argStatus: String = ""

    private val args: AutodebitAdvancedSearchFragmentArgs by navArgs()

    /**
     * Picks the dialog theme from session flags, checked in order: either Selecta flag wins, then
     * the alternate-style flag, else the default theme; onCreate passes this result to setStyle.
     */
    override fun getTheme(): Int {
        val sessionStore = AppSessionStore.PreferencesSessionStore(ApplicationContext.appContext)
        return if (sessionStore.isSelecta() || sessionStore.isEmpresaSelecta()){
            R.style.SelectaDialogTheme
        } else {
            if (sessionStore.isAlternateStyle()) R.style.DialogTheme else R.style.DefaultDialogTheme
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, theme)
        argStatus = args.status
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAutodebitAdvancedSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(R.string.autodebit_advanced_search_title)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(view.context, R.drawable.ic_keyboard_backspace_24)
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }

        val items: List<String> = ArrayList<String>().apply {
            add("Todos")
            add("Inactivos")
            add("Activos")
        }
        val adapter = ArrayAdapter(requireNotNull(binding.root.context), android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spStatus.adapter = adapter
        // Any non-empty navigation status selects position 1 ("Inactivos") whatever its text;
        // otherwise the saved status is looked up by its label in the adapter.
        if( argStatus.isNotEmpty() ) {
            binding.spStatus.setSelection(1)
        } else if ( viewModel.autodebitFilters.status.isNotEmpty() ) {
            binding.spStatus.setSelection(adapter.getPosition(viewModel.autodebitFilters.status))
        }

        val siderItems: MutableList<Account?> = ArrayList()
        val accounts = viewModel.accounts

        // Keeps only accounts whose currency mnemonic is "ARS"; if the view model has no account
        // list the spinner stays empty.
        accounts?.forEach { account ->
            val accountMnemonic = account.account?.customerOperationPermission?.customerOperation?.currency?.mnemonic

            if( accountMnemonic.equals("ARS") ) {
                siderItems.add(account.account)
            }
        }

        val sideradapter = ArrayAdapter(requireNotNull(binding.root.context), android.R.layout.simple_spinner_item, siderItems)
        sideradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spAccount.adapter = sideradapter

        if( viewModel.autodebitFilters.account != null ) {
            val accountPosition = 1
            val adAccount = sideradapter.getPosition(viewModel.autodebitFilters.account)

            binding.spAccount.setSelection(adAccount + accountPosition)
        }

        if ( viewModel.autodebitFilters.company.isNotEmpty() )
            binding.etCompany.setText(viewModel.autodebitFilters.company)

        // With no saved start date the field defaults to today, so a from-date is always present
        // unless the user empties it.
        if ( viewModel.autodebitFilters.dueDateFrom.isNotEmpty() )
            binding.etDateFrom.setText(viewModel.autodebitFilters.dueDateFrom)
        else
            binding.etDateFrom.setText(DateUtils.formatDisplayDate(Date()))

        binding.tilDateFrom.editText?.setOnClickListener { onDateFromClicked(it) }

        if ( viewModel.autodebitFilters.dueDateTo.isNotEmpty() )
            binding.etDateTo.setText(viewModel.autodebitFilters.dueDateTo)

        binding.tilDateTo.editText?.setOnClickListener { onDateToClicked(it) }

        binding.tvClearAdvanceSearch.setOnClickListener { onClearClicked(it) }
        binding.btnSearchAutodebitAdvancedSearch.setOnClickListener { onSearchClicked(it) }
    }

    /**
     * Timestamps of the last accepted tap on each date field, used to ignore taps that arrive
     * within 1000 ms of the previous one.
     */
    private var mLastClickDateFromTime: Long = 0
    private var mLastClickDateToTime: Long = 0

    /**
     * Without a prior clear, back leaves the view model untouched; after a clear it wipes the
     * filters and still has to pass returnToPrevious validation before the dialog closes.
     */
    private fun onBackClicked(v: View) {
        if ( clearFilterIfBack ) {
            viewModel.clearFilters()

            returnToPrevious()
        } else
            findNavController().navigateUp()
    }

    private fun onDateFromClicked(v: View) {
        val onDateSetListener = DatePickerDialog.OnDateSetListener { view: DatePicker, year: Int, month: Int, day: Int ->
            onDateFromSet(view, year, month, day) }

        // Today's date is passed as the picker's lower range value for the start date.
        val now = DateUtils.addDays(0)
        // Debounce: a tap 400 ms after the last accepted one gives 400 < 1000 and opens no second
        // picker.
        if (SystemClock.elapsedRealtime() - mLastClickDateFromTime >= 1000L ) {
            mLastClickDateFromTime = SystemClock.elapsedRealtime()
            showDatePicker(binding.etDateFrom, onDateSetListener, now.time)
        }
    }

    private fun onDateToClicked(v: View) {
        openDateToPicker()
    }

    private fun onClearClicked(v: View) {

        clearFilters()
    }

    private fun onSearchClicked(v: View) {

        applyFilters()
    }

    private fun onDateFromSet(view: DatePicker, year: Int, month: Int, day: Int) {

        setDateText(binding.etDateFrom, year, month, day)
    }
    private fun onDateToSet(view: DatePicker, year: Int, month: Int, day: Int) {

        setDateText(binding.etDateTo, year, month, day)
    }

    private fun openDateToPicker() {
        val now = DateUtils.addDays(0)
        val onDateSetListener = DatePickerDialog.OnDateSetListener { view: DatePicker, year: Int, month: Int, day: Int ->
            onDateToSet(view, year, month, day) }

        // The end-date picker uses the chosen start date as its lower range value, falling back to
        // today when the start field is empty.
        var goToDate = now
        if ( binding.etDateFrom.text.isNotEmpty() )
            goToDate = CommonHelpers.parseEditTextDate(binding.etDateFrom)

        if (SystemClock.elapsedRealtime() - mLastClickDateToTime >= 1000L ) {
            mLastClickDateToTime = SystemClock.elapsedRealtime()
            showDatePicker(binding.etDateTo, onDateSetListener, goToDate.time)
        }
    }

    /**
     * Resets the widgets only; the view model keeps its filters until a search or a back press
     * after this clear.
     */
    private fun clearFilters() {
        binding.spStatus.setSelection(1)
        binding.spAccount.setSelection(0)
        binding.tilCompany.editText?.setText("")
        binding.etDateFrom.setText(DateUtils.formatDisplayDate(Date()))
        binding.tilDateTo.editText?.setText("")

        clearFilterIfBack = true
    }

    /**
     * Copies every widget into the view model's filters before validation, so the filters are
     * updated even when returnToPrevious then refuses to close.
     */
    private fun applyFilters() {
        if( binding.spStatus.getItemAtPosition(binding.spStatus.selectedItemPosition) != null
            && binding.spStatus.getItemAtPosition(binding.spStatus.selectedItemPosition).toString().isNotEmpty() ) {

            viewModel.autodebitFilters.setStatus(binding.spStatus.getItemAtPosition(binding.spStatus.selectedItemPosition).toString())
        } else
            viewModel.autodebitFilters.setStatus("Inactivos")

        // An empty account spinner has no selected item, which stores a null account.
        if( binding.spAccount.selectedItem != null ) {

            viewModel.autodebitFilters.account = binding.spAccount.selectedItem as Account?
        } else
            viewModel.autodebitFilters.account = null

        if ( binding.etCompany.toString().isNotEmpty() )
            viewModel.autodebitFilters.setCompany(binding.etCompany.text.toString())
        else
            viewModel.autodebitFilters.setCompany("")

        if ( binding.etDateFrom.text.toString().isNotEmpty() )
            viewModel.autodebitFilters.setDueDateFrom(binding.etDateFrom.text.toString())
        else
            viewModel.autodebitFilters.setDueDateFrom("")

        if ( binding.etDateTo.text.toString().isNotEmpty() )
            viewModel.autodebitFilters.setDueDateTo(binding.etDateTo.text.toString())
        else
            viewModel.autodebitFilters.setDueDateTo("")

        returnToPrevious()
    }

    /**
     * A company entry of one or two characters blocks leaving and shows an error, and in that case
     * the dates are not checked. Otherwise, when both date fields parse, a positive
     * daysBetween(dateTo, dateFrom) blocks leaving with an error on the end date, while any other
     * result clears that error.
     */
    private fun returnToPrevious() {
        var canReturn = true

        if( binding.tilCompany.editText?.text?.length!! in 1..2) {
            canReturn = false
            binding.tilCompany.error = getString(R.string.autodebitCompanyError)
        } else {

            val dateTo = CommonHelpers.parseEditTextDate(binding.etDateTo)
            val dateFrom = CommonHelpers.parseEditTextDate(binding.etDateFrom)

            if ( dateTo != null && dateFrom != null ) {
                val days = DateUtils.daysBetween(dateTo, dateFrom)

                if (days > 0) {
                    canReturn = false
                    binding.tilDateTo.error = getString(R.string.date_to_error)
                } else {
                    binding.tilDateTo.error = null
                }
            }
        }

        if (canReturn) {
            // Puts the "ORIGIN" marker on the previous entry's saved state so that screen can tell
            // it was reached from this dialog.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("ORIGIN", "AdvancedSearch")
            // Volvemos al fragmento anterior
            findNavController().navigateUp()
        }
    }

    /**
     * DatePicker months are zero-based, so the month is shifted by one and zero-padded: month 8
     * gives "09" and month 9 gives "10". A day of 5 gives "05". The parts are passed to the string
     * resource in day, month, year order.
     */
    private fun setDateText(text: EditText, year: Int, month: Int, day: Int) {
        val fYear = year.toString()
        val fMonth = (if (month < 9) StringBuilder().append('0').append(month + 1).toString() else (month + 1).toString())
        val fDay = if (day < 10) "0$day" else day.toString()

        text.setText(getString(R.string.text_with_hyphen, fDay, fMonth, fYear))
    }

    /**
     * The picker opens on the date already in the field when it parses, otherwise on the current
     * date. The min value and 0 go to DatePickerFragment as its range, and the result comes back
     * through the listener.
     */
    private fun showDatePicker(text: EditText?, onDateSetListener: DatePickerDialog.OnDateSetListener?, min: Long) {
        val cal = Calendar.getInstance()
        if ( !TextUtils.isEmpty(text?.text) ) {
            val date = DateUtils.parseDisplayDate(text?.text.toString())

            if ( date != null )
                cal.time = date
        }

        val datePickerFragment: DatePickerFragment =
            DatePickerFragment.newInstanceWithRange(onDateSetListener, cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DATE], min, 0)
        datePickerFragment.show(requireActivity().supportFragmentManager, "datePicker")
    }
}
