/*
 * Lets the user type or pick an amount for an account debit, checks it against the shared view
 * model's limits and moves on once the supporting data has loaded. Suggested amounts become chips:
 * picking one writes its value into the input, and typing a different value unchecks the chip
 * without wiping the text, coordinated through skipUpdate and chipAmountSelected. The Next button
 * stores the amount and observes two loads, each of which calls proceedIfReady, so navigation
 * waits until both results are present. The finishing flag limits that navigation to once per
 * visit and is reset when the view is created or resumed.
 */
package ar.bramevan.custom.oAuthDebit.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import unnamed.InputAmountBinding
import unnamed.LinkedAccountsViewModel
import unnamed.MacroFragment
import unnamed.AmountInput
import unnamed.AppUtils3
import unnamed.ResultScreen

class OADebitInputAmountFragment : MacroFragment() {

    //region Propiedades privadas
    lateinit var binding: InputAmountBinding
    private lateinit var inputAmountHelper: AmountInput

    /**
     * Scoped to the activity, so the limits, suggested amounts and selected amount are shared with
     * the other screens of this flow.
     */
    private val viewModel: LinkedAccountsViewModel by activityViewModels()
    //endregion

    //region Propiedades privadas
    private var chipAmountSelected: Double = 0.0
    /**
     * Set just before typing clears the chip check, so the NO_ID callback that follows keeps the
     * typed amount instead of emptying the field.
     */
    private var skipUpdate = false
    /**
     * Stops proceedIfReady from navigating twice when both observers, or repeated emissions, find
     * the data ready.
     */
    private var finishing = false
    //endregion

    //region Fases del Fragment

	/** Inflamos layout */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InputAmountBinding.inflate(inflater, container, false)
        return binding.root


    }

	override fun onCreate(savedInstanceState: Bundle?){
		super.onCreate(savedInstanceState)
        screenName = ResultScreen.ScreenData.INPUT_AMOUNT.screenName
        viewModel.currentScreen = ResultScreen.ScreenData.INPUT_AMOUNT
	}

    /** Configura botón, inputs y muestra datos ya cargados */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        

		val activityContext = requireActivity()

        // Created here because it wraps binding.layoutInput, which exists only after the view is
        // inflated.
        inputAmountHelper = AmountInput(activityContext, binding.layoutInput)

        // Chips para importes sugeridos
        viewModel.listAmounts?.forEach { amount ->
            val chipView = layoutInflater.inflate(R.layout.property_chip, binding.chipGroup, false)
            val chip = chipView as? TextView
            chip?.text = getString(R.string.preformat, amount.toString())

            binding.chipGroup.addView(chipView)
        }

        // Validación y control de input
        inputAmountHelper.onTextChangeListener = {
            val amount = inputAmountHelper.amount
            val isValid = when {
                // A null amount shows no error but keeps Next disabled.
                amount == null -> {
                    inputAmountHelper.setError(null)
                    false
                }
                amount < viewModel.minLimit -> {
                    inputAmountHelper.setError(
                        "Ingres\u00e1 un monto mayor o igual a ${AppUtils3.formatDollarAmountNoCents(viewModel.minLimit)}"
                    )
                    false
                }
                // Both bounds are inclusive: an amount exactly equal to minLimit or maxLimit
                // reaches the else branch and enables Next.
                amount > viewModel.maxLimit -> {
                    inputAmountHelper.setError(
                        "Pod\u00e9s ingresar hasta ${AppUtils3.formatDollarAmountNoCents(viewModel.maxLimit)} por d\u00eda"
                    )
                    false
                }
                else -> {
                    inputAmountHelper.setError(null)
                    true
                }
            }
            // Si hay un chip seleccionado y cambió, lo limpiamos
            if (binding.chipGroup.checkedChipId != View.NO_ID &&
                chipAmountSelected != inputAmountHelper.amount
            ) {
                // The check compares against chipAmountSelected, so typing 1500 after choosing a
                // 1500 chip keeps it checked, while any other value unchecks it.
                skipUpdate = true
                binding.chipGroup.clearCheck()
            }
            binding.btnNext.isEnabled = isValid
        }

        binding.btnNext.setOnClickListener {
            // Both requests are observed on every click, and each emission calls proceedIfReady,
            // which continues only once reasonSent and macroAccounts are both set.
            viewModel.selectedAmount = inputAmountHelper.amount
            hideLoading()

            // Cargar cuentas si no las tenemos
            viewModel.loadMacroAccounts().observe(viewLifecycleOwner) {
                proceedIfReady()
            }

            // Cargar motivos si no los tenemos
            viewModel.getReasons().observe(viewLifecycleOwner) {
                proceedIfReady()
            }
        }

        // Restaurar el amount y, cuando el usuario elige un chip, actualizarlo
        inputAmountHelper.setAmount(viewModel.selectedAmount)
        binding.chipGroup.setOnCheckedChangeListener { chipGroup: ChipGroup, chipId: Int ->
            val chip = chipGroup.findViewById<Chip>(chipId)

            // NO_ID arrives when the check is cleared: a clear caused by typing keeps the text,
            // and any other clear empties the input.
            if (chipId == View.NO_ID) {
                chipAmountSelected = 0.0
                if(skipUpdate){
                    skipUpdate = false
                }else{
                    inputAmountHelper.setAmount(null)
                }
            }
            chip?.let { selectedChip ->
                val chipText = selectedChip.text.toString() + ",00"
                // The chip text gets ",00" appended, then dollar signs, dots, commas and spaces
                // are removed and the digits are divided by 100, so "$ 1.500" becomes "$
                // 1.500,00", then "150000", then 1500.0.
                chipAmountSelected = if(chipText.isNotEmpty()){
                    chipText
                        .replace(Regex("[\$,.]"), "")
                        .replace("\u00A0", " ")
                        .replace(" ", "")
                        .toDouble() / 100.0
                }else{
                    0.0
                }

                inputAmountHelper.setAmount(chipAmountSelected)
            }

        }
        finishing = false
    }

    //endregion
    //region Fases del Fragment
    override fun onResume() {
        super.onResume()
        // Reset when the screen is shown again so that Next can navigate once more after the user
        // comes back.
        finishing = false
        // Focus is requested on the main looper 300 ms after each resume.
        Handler(Looper.getMainLooper()).postDelayed({
            // Focus en el EditText
            inputAmountHelper.focusEditText()
        },300)
    }
    //endregion
    //region Helpers privados

    private fun proceedIfReady() {
        // Returns early until both the reasons and the accounts are in the view model, so
        // whichever load completes second gets past this check.
        if (finishing || viewModel.reasonSent == null || viewModel.macroAccounts == null)
            return

        finishing = true

        cancelLoading()
        // Navigates to the CBU entry screen through a global action.
        getNavController()?.navigate(ActionOnlyNavDirections(R.id.action_global_oADebitEnterCBUFragment))
    }

    //endregion
}
