/*
 * Shows the FAQ screen of the complaint flow. It inflates a layout holding a faq_container, builds
 * a FaqViewManager over it with the screen navigation argument and the FAQ sheet title, adds five
 * question items, then binds the header clicks. Three of the items carry only a title, body and
 * link text. The fourth opens the fee-schedule document dialog, and the fifth ends the flow by
 * finishing the host activity with RESULT_OK. The activity's FAQ menu item is hidden while this
 * screen shows, so it cannot be opened on top of itself.
 */
package ar.bramevan.custom.creditCard.complaintCreditCard

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.navArgs
import ar.bramevan.R
import ar.bramevan.custom.saeta.ui.TyCDialogFragment
import unnamed.ClickTracker
import unnamed.ClickTracker2
import unnamed.CreditCardComplaintFaqFragmentArgs
import unnamed.FaqNavigation
import unnamed.FaqViewManager
import unnamed.addFaqItem
import unnamed.MacroFragment

/**
 * Fragmento con información de preguntas frecuentes para opciones del flujo de denuncia de tarjeta.
 *
 * @see CreditCardComplaintActivity
 * @see CreditCardComplaintFaqFragment
 */
class CreditCardComplaintFaqFragment : MacroFragment() {

    /**
     * Navigation arguments; screen goes to FaqViewManager to choose what the sheet shows.
     */
    private val args: CreditCardComplaintFaqFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName = "denuncia_faq"
        // Without this, the fragment would not take part in the options menu, and
        // onPrepareOptionsMenu would not run for it.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.credit_card_complaint_fragment_faq, container, false)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The item belongs to the menu the host activity inflates. If findItem returned null, this
        // line would throw, so that menu must contain the item.
        menu.findItem(R.id.menu_credit_card_faq).isVisible = false

        super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() returns the view just passed in, because onCreateView has already
        // completed.
        val host = requireView().findViewById<LinearLayout>(R.id.faq_container)
        val viewManager = FaqViewManager(this, host, args.screen, getString(R.string.title_faq_sheet))

        viewManager.addFaqItem(
            titleRes = R.string.faq_credit_card_complaint_title_1,
            bodyRes  = R.string.faq_credit_card_complaint_body_1,
            linkText = getString(R.string.faq_credit_card_complaint_cta_1)

        )
        viewManager.addFaqItem(
            titleRes = R.string.faq_credit_card_complaint_title_2,
            bodyRes  = R.string.faq_credit_card_complaint_body_2,
            linkText = getString(R.string.faq_credit_card_complaint_cta_2)
        )
        viewManager.addFaqItem(
            titleRes = R.string.faq_credit_card_complaint_title_3,
            bodyRes  = R.string.faq_credit_card_complaint_body_3,
            linkText = getString(R.string.faq_credit_card_complaint_cta_3)
        )
        // Fourth item: its ABRIR_PANTALLA action pairs with onTariffClick, which opens the
        // fee-schedule dialog.
        viewManager.addFaqItem(
            titleRes = R.string.faq_credit_card_complaint_title_4,
            bodyRes  = R.string.faq_credit_card_complaint_body_4,
            linkText = getString(R.string.faq_credit_card_complaint_cta_4),
            action   = FaqNavigation.FaqAction.ABRIR_PANTALLA,
            onClick   = { v: View -> onTariffClick(v) }
        )
        // Fifth item: its FIN_FLUJO action pairs with onFinishClick, which closes the whole
        // activity and not just this screen.
        viewManager.addFaqItem(
            titleRes = R.string.faq_credit_card_complaint_title_5,
            bodyRes  = R.string.faq_credit_card_complaint_body_5,
            linkText = getString(R.string.faq_credit_card_complaint_cta_5),
            action   = FaqNavigation.FaqAction.FIN_FLUJO,
            onClick   = { v: View -> onFinishClick(v) }
        )

        viewManager.bindHeaderClicks()
    }

    /**
     * Same tracking bracket as the activity's menu handler; the exit in finally runs even if
     * building or committing the dialog throws.
     */
    fun onTariffClick(v: View) {
        ClickTracker.enterClick(v)
        try {
            showTariffDialog()
        } finally {
            ClickTracker2.exit(ClickTracker2.ClickEvent.Clicked)
        }
    }

    /**
     * The dialog is added to the activity's fragment manager under the tag "pdf", not to this
     * fragment's child manager. Its URL comes from url_tarifario, and the two flags are passed as
     * they stand.
     */
    private fun showTariffDialog() {
        val dialog = TyCDialogFragment.newInstance(
            getString(R.string.url_tarifario),
            "cargos-y-comisiones",
            false,
            true,
            "Cargos y comisiones"
        )

        requireActivity().supportFragmentManager.beginTransaction().add(dialog, "pdf").commit()
    }

    /**
     * Permite finalizar el flujo y cerrar la actividad.
     *
     * @param v view quien llamo a click.
     */
    fun onFinishClick(v: View) {
        ClickTracker.enterClick(v)
        try {
            // The result is set before finish so that the launching activity receives RESULT_OK.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } finally {
            ClickTracker2.exit(ClickTracker2.ClickEvent.Clicked)
        }
    }
}
