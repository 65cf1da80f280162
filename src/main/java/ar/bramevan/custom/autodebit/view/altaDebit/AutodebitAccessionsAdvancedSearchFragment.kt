/*
 * Lets the user narrow the autodebit accessions list by status, peso account and company name,
 * using a dialog shown as a bottom sheet. The filters live in the activity-scoped
 * AutodebitViewModel, so the spinners and text field are pre-filled from its current
 * autodebitFilters and written back when searching. The search button is enabled only while an
 * account past position 0 is selected or the company field holds text. Both paths out through
 * validateAndReturn leave an "ORIGIN" marker in the previous back stack entry's saved state before
 * navigating up.
 */
package ar.bramevan.custom.autodebit.view.altaDebit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.ApplicationContext
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.Account
import unnamed.AccountAdapter
import unnamed.AutodebitAccessionsAdvancedSearchArgs
import unnamed.AutodebitAdvancedSearchBinding
import unnamed.AutodebitViewModel
import unnamed.AppSessionStore

class AutodebitAccessionsAdvancedSearchFragment : DialogFragment() {

    val viewModel: AutodebitViewModel by activityViewModels()
    /**
     * Copied from the navigation arguments in onCreate; when non-empty it overrides the saved
     * status filter so the status spinner opens on its first entry.
     */
    var argStatus: String = ""

    private val args: AutodebitAccessionsAdvancedSearchArgs by navArgs()
    lateinit var binding: AutodebitAdvancedSearchBinding
    /**
     * Set once the clear link is tapped, so closing the dialog also wipes the view model filters
     * instead of just dismissing.
     */
    var clearFilterIfBack = false
    /**
     * Picks the bottom sheet style from the session flags, checked in order: either Selecta flag
     * first, then the private Selecta flag, otherwise the default style.
     */
    override fun getTheme(): Int {
        val sessionStore = AppSessionStore.PreferencesSessionStore(ApplicationContext.getContext())

        return if(sessionStore.isSelecta() || sessionStore.isEmpresaSelecta()){
            R.style.ThemeOverlay_Doppler_AppCompat_BottomSheet_Selecta
        } else if(sessionStore.isSelectaPrivado()){
            R.style.RappiTheme_BottomSheetDialog
        } else{
            R.style.Theme_Macro_BottomSheetDialog
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the theme property here calls getTheme above, so the session-based style also
        // applies to the frameless dialog.
        setStyle(STYLE_NO_FRAME, theme)
        argStatus = args.status
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AutodebitAdvancedSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.advanced_search_title)
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(view.context, R.drawable.ic_action_close)
        binding.toolbar.setNavigationOnClickListener {
            // After a clear, the close button drops the stored filters and still goes through
            // validation, so the previous screen receives the ORIGIN marker as after a search.
            if(clearFilterIfBack){
                viewModel.clearFilters()
                validateAndReturn()
            }else{
                findNavController().navigateUp()
            }
        }

        // spinner estado
        val statusList = arrayListOf<String>()
        // These labels are stored as the status filter and looked up again with getPosition, so
        // renaming one breaks restoring a saved status.
        statusList.add("Adhesiones activas")
        statusList.add("Pendientes")
        statusList.add("Bajas confirmadas")
        statusList.add("Todas las adhesiones")
        val adapter = ArrayAdapter(binding.root.context, android.R.layout.simple_spinner_item, statusList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spStatus.adapter = adapter
        binding.spStatus.onItemSelectedListener = statusItemSelectedListener
        if(argStatus.isNotEmpty()){
            // Position 0 is "Adhesiones activas", chosen whatever the argument's actual value is.
            binding.spStatus.setSelection(0)
        }else{
            if(viewModel.autodebitFilters.status.isNotEmpty()){
                binding.spStatus.setSelection(adapter.getPosition(viewModel.autodebitFilters.status))
            }
        }
        //spinner cuentas
        val cuentasList = arrayListOf<Account>()
        viewModel.accounts?.forEach {
            // Only peso accounts are offered; a null anywhere in the chain makes the comparison
            // false, so such accounts are skipped.
            if(it.account?.customerOperationPermission?.customerOperation?.currency?.mnemonic.equals("ARS")){
                it.account?.let { cuentasList.add(it) }
            }
        }
        val cuentasAdapter = AccountAdapter(requireContext(),cuentasList)
        binding.spAccount.adapter = cuentasAdapter
        binding.spAccount.onItemSelectedListener = accountItemSelectedListener
        if(viewModel.autodebitFilters.account != null){
            // The offset matches the account listener, which treats position 0 as no account
            // chosen. An account missing from the list gives -1 + 1 = 0, leaving nothing selected.
            binding.spAccount.setSelection(cuentasAdapter.cuentasList.indexOf(viewModel.autodebitFilters.account) + 1)
        }
        if(viewModel.autodebitFilters.company.isNotEmpty()){
            binding.etCompany.setText(viewModel.autodebitFilters.company)
        }
        // Only resets the widgets; the view model filters change when the user searches or closes
        // the dialog.
        binding.tvClearAdvanceSearch.setOnClickListener {
            binding.spStatus.setSelection(0)
            binding.spAccount.setSelection(0)
            binding.tilCompany.editText?.setText("")
            clearFilterIfBack = true
        }
        binding.btnSearchAutodebitAdvancedSearch.setOnClickListener {
            applyFilters()
        }
        binding.tilCompany.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing enables search; emptying the field disables it only when no account is
                // selected, so either filter alone is enough.
                if (binding.tilCompany.editText?.text?.length!! > 0) {
                    binding.btnSearchAutodebitAdvancedSearch.isEnabled = true
                } else if (binding.tilCompany.editText?.text?.length!! == 0) {
                    if(binding.spAccount.selectedItemPosition == 0){
                        binding.btnSearchAutodebitAdvancedSearch.isEnabled = false
                    }
                }
            }
        })
    }
    private val statusItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            (view as? TextView)?.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary_text))
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            //do nothing
        }

    }
    private val accountItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Position 0 is shown in the hint color like a placeholder, and search then depends
            // only on whether the company field has text.
            if(binding.spAccount.selectedItemPosition > 0){
                (view as? TextView)?.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary_text))
                binding.btnSearchAutodebitAdvancedSearch.isEnabled = true
            }else{
                (view as? TextView)?.setTextColor(ContextCompat.getColor(requireContext(),R.color.hintShadow))
                binding.btnSearchAutodebitAdvancedSearch.isEnabled = binding.tilCompany.editText?.text?.length!! > 0
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            //do nothing
        }
    }

    /**
     * Copies the widget state into the shared filters before validation, so the values are stored
     * even when validation keeps the dialog open.
     */
    private fun applyFilters() {
        if(binding.spStatus.getItemAtPosition(binding.spStatus.selectedItemPosition) != null && binding.spStatus.getItemAtPosition(binding.spStatus.selectedItemPosition).toString().isNotEmpty()){
            // The status filter holds the visible label text rather than an index.
            viewModel.autodebitFilters.status = binding.spStatus.getItemAtPosition(binding.spStatus.selectedItemPosition).toString()
        }else{
            viewModel.autodebitFilters.status = ""
        }
        if(binding.spAccount.selectedItem != null){
            viewModel.autodebitFilters.account = (binding.spAccount.selectedItem as Account)
        }else{
            viewModel.autodebitFilters.account = null
        }
        if(binding.etCompany.toString().isNotEmpty()){
            viewModel.autodebitFilters.company = binding.etCompany.text.toString()
        }else{
            viewModel.autodebitFilters.company = ""
        }
        validateAndReturn()
    }

    private fun validateAndReturn(){
        var isOk = true

        val tilCompany = binding.tilCompany
        // A company name of 1 or 2 characters shows an error and keeps the dialog open; an empty
        // name or one of 3 or more passes.
        if(tilCompany.editText?.text?.length!! in 1..2){
            tilCompany.setError(getString(R.string.min_length_two))
            isOk = false
        }
        if (isOk){
            // The previous screen can read this key to tell that it is returning from the
            // accessions advanced search.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("ORIGIN", "AdvancedSearchAccessions")
            findNavController().navigateUp()
        }
    }
}
