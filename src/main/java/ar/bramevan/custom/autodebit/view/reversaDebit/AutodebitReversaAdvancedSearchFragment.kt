/*
 * Dialog screen for an advanced search over autodebit reversals. It collects a status, an ARS
 * account, a company text and a due-date range, and stores them in the filters of the
 * activity-scoped AutodebitReversalViewModel. onViewCreated fills each widget from those filters,
 * or from defaults of 31 days ago through yesterday, and wires the listeners. The search button
 * copies the widgets into the filters and then calls validateAndNavigateBack, which navigates up
 * only when the company text and the date range pass its checks. The clear link resets the widgets
 * and sets clearFilterIfBack, so the toolbar back action also wipes the view model filters.
 */
package ar.bramevan.custom.autodebit.view.reversaDebit

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.ApplicationContext
import ar.bramevan.custom.autodebit.data.model.Account
import unnamed.AccountAdapter
import unnamed.AdvancedSearchBinding
import unnamed.AppSessionStore.PreferencesSessionStore
import unnamed.AutodebitReversalViewModel
import unnamed.AutodebitReversaSearchArgs
import unnamed.DatePickerFragment
import unnamed.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AutodebitReversaAdvancedSearchFragment : DialogFragment() {
  /**
   * Set only by the clear link; it makes toolbar back clear the shared filters and validate,
   * instead of just navigating up.
   */
  private var clearFilterIfBack: Boolean = false

  /**
   * Chooses between three themes from the session store's flags; isSelecta or isEmpresaSelecta
   * wins over isSelectaPrivado. A new PreferencesSessionStore is built on every call, and onCreate
   * reads this through the theme property.
   */
  override fun getTheme(): Int {
    val sessionStore = PreferencesSessionStore(ApplicationContext.getContext())
    return if (!sessionStore.isSelecta && !sessionStore.isEmpresaSelecta) {
      if (sessionStore.isSelectaPrivado) 2132017435 else 2132017433
    } else {
      2132017434
    }
  }

  private val statusItemSelectedListener = object : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
      (view as? TextView)?.setTextColor(ContextCompat.getColor(requireContext(), 2131099693))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
  }

  private val accountItemSelectedListener = object : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
      if (binding.spAccount.selectedItemPosition > 0) {
        (view as? TextView)?.setTextColor(ContextCompat.getColor(requireContext(), 2131099693))
      } else {
        (view as? TextView)?.setTextColor(ContextCompat.getColor(requireContext(), 2131099924))
      }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
  }

  private lateinit var binding: AdvancedSearchBinding
  private val viewModel: AutodebitReversalViewModel by activityViewModels()
  /**
   * Timestamps from SystemClock.elapsedRealtime of the last accepted tap on each date field, used
   * to drop a repeat tap within one second.
   */
  var mLastClickDateFromTime: Long = 0
  var mLastClickDateToTime: Long = 0

  private val args: AutodebitReversaSearchArgs by navArgs()
  var argStatus = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // STYLE_NO_FRAME removes the dialog frame, and theme resolves through getTheme above.
    setStyle(STYLE_NO_FRAME, theme)
    argStatus = args.status
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = AdvancedSearchBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.toolbar.setTitle(2131952060)
    binding.toolbar.navigationIcon =
      ContextCompat.getDrawable(view.context, 2131232331)

    // Without a prior clear, back leaves the filters untouched. After a clear, the filters are
    // wiped and validation runs, so back can be blocked by field errors.
    binding.toolbar.setNavigationOnClickListener {
      if (clearFilterIfBack) {
        viewModel.clearFilters()
        validateAndNavigateBack()
      } else {
        findNavController().navigateUp()
      }
    }

    // The spinner shows these labels in this order, and the same label text is what gets stored in
    // autodebitFilters.status.
    var statuses = ArrayList<String>()
    statuses.add("Aplicado")
    statuses.add("En reversa")
    statuses.add("No aplicado")
    statuses.add("Anulado")

    val statusAdapter = ArrayAdapter(binding.root.context,android.R.layout.simple_spinner_item,statuses)
    statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    binding.spStatus.adapter = statusAdapter

    binding.spStatus.onItemSelectedListener = statusItemSelectedListener
    var length = argStatus.length

    // A status passed as a navigation argument resets the spinner to its first entry. Otherwise a
    // stored filter status is matched by its label text.
    if (length > 0) {
      binding.spStatus.setSelection(0)
    }
    else if (viewModel.autodebitFilters.status.length > 0) {
      binding.spStatus.setSelection(statusAdapter.getPosition(viewModel.autodebitFilters.status))
    }

    val filteredAccounts = ArrayList<Account>()

    // Keeps only accounts whose currency mnemonic is "ARS". Any null in the chain makes the
    // nullable equals return false, so the !! is reached only when account is non-null.
    viewModel.accounts?.let {
      if (it.isNotEmpty()) {
        it.forEach {
          if (
            it.account?.customerOperationPermission?.customerOperation?.currency?.mnemonic.equals("ARS")) {
            filteredAccounts.add(it.account!!)
          }
        }
      }
    }

    val accountAdapter = AccountAdapter(requireContext(), filteredAccounts)
    binding.spAccount.adapter = accountAdapter
    binding.spAccount.onItemSelectedListener = accountItemSelectedListener

    if (viewModel.autodebitFilters.account != null) {
      // Adds one because the adapter position is offset from the list index. A stored account
      // missing from cuentasList gives indexOf -1, so position 0.
      binding.spAccount.setSelection(accountAdapter.cuentasList.indexOf(viewModel.autodebitFilters.account!!) + 1)
    }

    if (viewModel.autodebitFilters.company.isNotEmpty()) {
      binding.etCompany.setText(viewModel.autodebitFilters.company)
    }

    // With no stored dates, the range defaults to 31 days back through 1 day back, as produced by
    // DateUtils.addDays.
    if (viewModel.autodebitFilters.dueDateFrom.isNotEmpty()) {
      binding.etDateFrom.setText(viewModel.autodebitFilters.dueDateFrom)
    } else {
      binding.etDateFrom.setText(DateUtils.formatDisplayDate(DateUtils.addDays(-31)))
    }
    // The one-second guard stops a fast double tap from opening two pickers. The picker is limited
    // to the offsets of -186 through -1 days.
    binding.tilDateFrom.editText?.setOnClickListener {
      if (SystemClock.elapsedRealtime() - mLastClickDateFromTime < 1000) return@setOnClickListener
      mLastClickDateFromTime = SystemClock.elapsedRealtime()
      showDatePicker(
        binding.etDateFrom,
        DatePickerDialog.OnDateSetListener { view, year, month, day -> setDateText(binding.etDateFrom, year, month, day) },
        DateUtils.addDays(-186).time,
        DateUtils.addDays(-1).time
      )
    }
    if (viewModel.autodebitFilters.dueDateTo.isNotEmpty()) {
      binding.etDateTo.setText(viewModel.autodebitFilters.dueDateTo)
    } else {
      binding.etDateTo.setText(DateUtils.formatDisplayDate(DateUtils.addDays(-1)))
    }
    binding.tilDateTo.editText?.setOnClickListener {
      if (SystemClock.elapsedRealtime() - mLastClickDateToTime < 1000) return@setOnClickListener
      mLastClickDateToTime = SystemClock.elapsedRealtime()
      showDatePicker(
        binding.etDateTo,
        DatePickerDialog.OnDateSetListener { view, year, month, day -> setDateText(binding.etDateTo, year, month, day) },
        DateUtils.addDays(-186).time,
        DateUtils.addDays(-1).time
      )
    }

    // Puts every widget back to the same defaults used on first display, but writes nothing to the
    // view model until search or back.
    binding.tvClearAdvanceSearch.setOnClickListener {
      binding.spStatus.setSelection(0)
      binding.spAccount.setSelection(0)
      binding.tilCompany.editText?.setText("")
      binding.etDateFrom.setText(DateUtils.formatDisplayDate(DateUtils.addDays(-31)))
      binding.etDateTo.setText(DateUtils.formatDisplayDate(DateUtils.addDays(-1)))
      clearFilterIfBack = true
    }

    // Writes every field into the shared filters before validating, so the filters hold the new
    // values even when validation keeps the dialog open.
    binding.btnSearchAutodebitAdvancedSearch.setOnClickListener {
      val itemStatus = binding.spStatus.getItemAtPosition(binding.spStatus.selectedItemPosition)
      if (itemStatus != null && itemStatus.toString().isNotEmpty()) {
        viewModel.autodebitFilters.status = itemStatus.toString()
      } else {
        viewModel.autodebitFilters.status = ""
      }
      if (binding.spAccount.selectedItem != null) {
        viewModel.autodebitFilters.account = binding.spAccount.selectedItem as Account
      } else {
        viewModel.autodebitFilters.account = null
      }
      val itemCompany = binding.etCompany.toString()
      if (itemCompany.isNotEmpty()) {
        viewModel.autodebitFilters.company = binding.etCompany.text.toString()
      } else {
        viewModel.autodebitFilters.company = ""
      }
      if (binding.etDateFrom.text.toString().isNotEmpty()) {
        viewModel.autodebitFilters.dueDateFrom = binding.etDateFrom.text.toString()
      } else {
        viewModel.autodebitFilters.dueDateFrom = ""
      }
      if (binding.etDateTo.text.toString().isNotEmpty()) {
        viewModel.autodebitFilters.dueDateTo = binding.etDateTo.text.toString()
      } else {
        viewModel.autodebitFilters.dueDateTo = ""
      }
      validateAndNavigateBack()
    }

    binding.tilCompany.editText?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
      override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
      override fun afterTextChanged(editable: Editable?) {}
    })

  }

  /**
   * Company text of 1 or 2 characters fails, and the date checks are then skipped. Otherwise, when
   * both dates parse, a span above 30 by DateUtils.daysBetween or a from-date not before the
   * to-date (per isDateBefore) sets an error on the from-date field. Unparseable dates skip the
   * date checks.
   */
  private fun validateAndNavigateBack() {
    var allClear = true
    val companyLength = binding.tilCompany.editText?.text?.length!!
    if (companyLength in 1..2) {
      binding.tilCompany.error = getString(2131955145)
      allClear = false
    } else {
      val dateTo = binding.etDateTo.text.toString()
      val dateToCalendar = DateUtils.parseDisplayDate(dateTo)
      val dateFrom = binding.etDateFrom.text.toString()
      val dateFromCalendar = DateUtils.parseDisplayDate(dateFrom)
      if (dateToCalendar != null && dateFromCalendar != null) {
        val daysBetween = DateUtils.daysBetween(dateFromCalendar, dateToCalendar)
        if (daysBetween > 30) {
          allClear = false
          binding.tilDateFrom.error = getString(2131952114)
        } else {
          binding.tilDateFrom.error = null
          if (!DateUtils.isDateBefore(dateFrom, dateTo)) {
            binding.tilDateFrom.error = getString(2131952123)
            allClear = false
          } else {
            binding.tilDateFrom.error = null
          }
        }
      }
    }

    if (allClear) {
      // Marks the previous back stack entry's saved state with an ORIGIN value, so that screen can
      // tell it was reached from this dialog.
      val handle = findNavController().previousBackStackEntry?.savedStateHandle
      handle?.set("ORIGIN", "AdvancedSearchAccessionsReversa")
      findNavController().navigateUp()
    }
  }

  /**
   * The picker month is zero-based, so one is added and the result is padded to two digits. For
   * example, month 8 gives "09", month 9 gives "10", and day 5 gives "05". The parts are passed to
   * the format string in day, month, year order.
   */
  private fun setDateText(text: EditText, year: Int, month: Int, day: Int) {
    val y = year.toString()
    val m = (month + 1).let {
      if (month < 9) {
        buildString {
          append('0')
          append(month + 1)
        }
      } else {
        (month + 1).toString()
      }
    }
    val d = day.let { if (day < 10) "0$day" else day.toString() }

    text.setText(getString(2131952820, d, m, y))
  }

  /**
   * Starts the picker on the date already in the field, read as dd/MM/yyyy. An empty field or a
   * null parse result leaves the Calendar on the current date.
   */
  private fun showDatePicker(
    text: EditText?,
    listener: DatePickerDialog.OnDateSetListener,
    minDate: Long,
    maxDate: Long
  ) {
    // Use the current date as the default date in the picker
    var y: Int
    var m: Int
    var d: Int
    val c = Calendar.getInstance()
    if (!TextUtils.isEmpty(text?.text)) {
      val dateSelected = SimpleDateFormat(
        "dd/MM/yyyy",
        Locale.ROOT).parse(text?.text.toString())
      if (dateSelected != null) {
        c.time = dateSelected
      }
    }
    y = c.get(Calendar.YEAR)
    m = c.get(Calendar.MONTH)
    d = c.get(Calendar.DAY_OF_MONTH)
    val datePicker: DatePickerFragment =
      DatePickerFragment.newInstanceWithRange(
        listener,
        y,
        m,
        d,
        minDate,
        maxDate
      )
    // The picker is shown on the activity's fragment manager under the tag "datePicker", and the
    // listener writes the chosen date back into the field.
    datePicker.show(requireActivity().supportFragmentManager, "datePicker")
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
