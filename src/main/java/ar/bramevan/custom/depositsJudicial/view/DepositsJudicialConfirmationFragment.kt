/*
 * Shows a confirmation dialog for a judicial deposit with three kinds of data. Court, trial and
 * customer identity come from the judicial account response, and the amount comes from the chosen
 * source account. An offline-balance notice appears when the module status mnemonic is
 * "OFFLINE_BALANCE". Arguments are read in onCreate under the companion keys, so the caller must
 * fill them before the dialog is shown. Confirming sets a loading message on the activity-scoped
 * JudicialPaymentViewModel and launches JudicialPaymentCoroutine in that view model's scope;
 * cancelling only dismisses. The host activity must implement DepositsJudicialInteractionListener,
 * or attaching throws.
 */
package ar.bramevan.custom.depositsJudicial.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import ar.bramevan.ApplicationContext
import ar.bramevan.R
import ar.bramevan.custom.common.AccountItem
import ar.bramevan.custom.widget.CustomFontTextView
import ar.bramevan.custom.depositsJudicial.data.model.SelectAccoutJudicialPaymentResponse
import ar.bramevan.custom.depositsJudicial.data.model.VerifyModuleStatusGeneralResponse
import kotlinx.coroutines.launch
import unnamed.DepositsJudicialInteractionListener
import unnamed.JudicialPaymentCoroutine
import unnamed.JudicialPaymentViewModel
import unnamed.MoneyFormat
import unnamed.AppSessionStore.PreferencesSessionStore

class DepositsJudicialConfirmationFragment() : DialogFragment() {

    /**
     * Keys for the fragment's arguments bundle; onCreate reads the values stored under them.
     */
    companion object {
        const val ARG_CTA_JUDICIAL = "arg_cuenta_judicial"
        const val ARG_IMPORTE = "arg_importe"
        const val ARG_CTA_SELECT = "arg_cuenta_select"
        const val ARG_STS_MODULE = "arg_statusModule"

        const val TAG = "DepositsJudicialConfirmationFragment"
    }

    private var mListener: DepositsJudicialInteractionListener? = null

    private val viewModel: JudicialPaymentViewModel by activityViewModels()

    /**
     * Starts as an empty response, but onCreate replaces it with whatever the bundle holds under
     * ARG_CTA_JUDICIAL, possibly null, whenever arguments exist.
     */
    var infoAccoutJudicial: SelectAccoutJudicialPaymentResponse? = SelectAccoutJudicialPaymentResponse()
    var importeValue = ""
    var accountSelect: AccountItem? = null
    var infoStatusModule: VerifyModuleStatusGeneralResponse? = null

    /**
     * The theme comes from session preferences. The Selecta check (personal or company) is tested
     * first. Only when it fails does the MODO registration check choose between the two confirm
     * dialog styles.
     */
    override fun getTheme(): Int {
        val prefs = PreferencesSessionStore(ApplicationContext.getContext())
        val isSelectaMiCuenta = prefs.isSelecta || prefs.isEmpresaSelecta

        return if (isSelectaMiCuenta) {
            R.style.MacroSelectaThemeDialog
        } else {
            if (prefs.isRegModoRequired()){
                R.style.MacroThemeRegMODOConfirmDialog
            }else{
                R.style.MacroThemeConfirmDialog

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment fails fast with a RuntimeException when the host does not implement the
        // listener; onDetach clears the reference again.
        if (context is DepositsJudicialInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnDepositsJudicialFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            infoAccoutJudicial = getParcelable(ARG_CTA_JUDICIAL)
            importeValue = getString(ARG_IMPORTE).toString()
            accountSelect = getParcelable(ARG_CTA_SELECT)
            infoStatusModule = getParcelable(ARG_STS_MODULE)
        }
        // The style uses getTheme(), so the session preferences at creation time decide the
        // dialog's look.
        setStyle(STYLE_NO_FRAME, theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = AlertDialog.Builder(activity)
        val dialogView = View.inflate(context, R.layout.fragment_confirm_deposits_judicial, null)
        val courtV = dialogView.findViewById<CustomFontTextView>(R.id.courtTv)
        val courtnumberv = dialogView.findViewById<CustomFontTextView>(R.id.courtNumberTv)
        val entityV = dialogView.findViewById<CustomFontTextView>(R.id.entityTv)
        val coversheetV = dialogView.findViewById<CustomFontTextView>(R.id.coverSheetTv)
        val operationIdV = dialogView.findViewById<CustomFontTextView>(R.id.operationIdTv)
        val fileV = dialogView.findViewById<CustomFontTextView>(R.id.fileTv)
        val yearV = dialogView.findViewById<CustomFontTextView>(R.id.yearTv)
        val bisV = dialogView.findViewById<CustomFontTextView>(R.id.bisTv)
        val plaintiffV = dialogView.findViewById<CustomFontTextView>(R.id.plaintiffTv)
        val defendantV = dialogView.findViewById<CustomFontTextView>(R.id.defendantTv)
        val amountV = dialogView.findViewById<CustomFontTextView>(R.id.amountTv)
        val descriptionV = dialogView.findViewById<CustomFontTextView>(R.id.descriptionTv)
        val customerNameV = dialogView.findViewById<CustomFontTextView>(R.id.customerNameTv)
        val docTypeV = dialogView.findViewById<CustomFontTextView>(R.id.docTypeTv)
        val docNumberV = dialogView.findViewById<CustomFontTextView>(R.id.docNumberTv)
        val myLayout = dialogView.findViewById<LinearLayout>(R.id.ll_terms_distribution_policy)

        // Every lookup uses safe calls, so a missing level anywhere in the chain leaves that text
        // view with null text instead of crashing.
        courtV.text = infoAccoutJudicial?.accountJudicial?.trial?.court?.institution?.court?.courtDescription
        courtnumberv.text = infoAccoutJudicial?.accountJudicial?.trial?.court?.courtNumber
        entityV.text = infoAccoutJudicial?.accountJudicial?.trial?.court?.institution?.customer?.entityMIS
        coversheetV.text = infoAccoutJudicial?.accountJudicial?.trial?.coverSheet
        operationIdV.text = infoAccoutJudicial?.accountJudicial?.account?.operationId
        fileV.text = infoAccoutJudicial?.accountJudicial?.trial?.fileId
        yearV.text = infoAccoutJudicial?.accountJudicial?.trial?.year
        bisV.text = infoAccoutJudicial?.accountJudicial?.trial?.bis
        plaintiffV.text = infoAccoutJudicial?.accountJudicial?.trial?.plaintiff
        defendantV.text = infoAccoutJudicial?.accountJudicial?.trial?.defendant
        // The currency short description of the selected account is joined with a space to
        // importeValue as formatted by MoneyFormat.
        amountV.text = accountSelect?.currencyShortDesc + " " + MoneyFormat.formatStringAmount(importeValue)
        descriptionV.text = accountSelect?.let {
            if (!TextUtils.isEmpty(it.balanceFormatted)) {
                it.description
            } else it.description
        }
        // The customer's first name and last name are shown separated by a single space.
        customerNameV.text = "${infoAccoutJudicial?.accountJudicial?.account?.customer?.firstName1} ${infoAccoutJudicial?.accountJudicial?.account?.customer?.lastName1}"
        docTypeV.text = infoAccoutJudicial?.accountJudicial?.account?.customer?.identificationType?.shortDesc
        docNumberV.text = infoAccoutJudicial?.accountJudicial?.account?.customer?.identificationNumber

        //VerifyModuleStatusGeneral
        myLayout.visibility = View.GONE
        // The terms layout is hidden first and shown only for the OFFLINE_BALANCE mnemonic; any
        // other mnemonic or a null status keeps it hidden.
        if (infoStatusModule?.moduleStatus?.mnemonic == "OFFLINE_BALANCE"){
            myLayout.visibility = View.VISIBLE
        }


        alertDialog.setView(dialogView)
        alertDialog.setPositiveButton(getString(R.string.constants_action_confirm)) { dialog, _ ->
            with(viewModel) {
                // The waiting message is set before the coroutine starts, so the loading state is
                // visible while the payment runs.
                loadingScreenMessage.value = requireContext().getString(R.string.isoAwaitingConfirmationState)
                // viewModelScope belongs to the activity's view model, so the payment keeps
                // running after dialog.dismiss(). It needs infoAccoutJudicial and accountSelect to
                // be non-null, because the !! operators throw otherwise.
                viewModelScope.launch {
                    JudicialPaymentCoroutine(viewModel, importeValue, infoAccoutJudicial!!, accountSelect!!)()
                }
            }
            dialog.dismiss()
        }
        alertDialog.setNegativeButton(getString(R.string.constants_action_cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        return alertDialog.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, so its size is set here: full parent
        // width and height wrapped to content.
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the listener so the fragment no longer holds a reference to the detached activity.
        mListener = null
    }
}
