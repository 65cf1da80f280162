/*
 * Builds the FAQ screen from entries in the ViewModel's enum list, looked up by mnemonic. Four
 * "INFO" entries become simple question-and-answer items, each added only if found. The long
 * descriptions of MESSAGE_TC_DG_1 to _4 are merged into one multi-line concept item. After all
 * items are added, the header clicks are bound and the item at index 0 is opened.
 */
package ar.bramevan.custom.creditCard.digitalCreditCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import ar.bramevan.R
import unnamed.CreditCardPauseViewModel
import unnamed.FaqViewManager
import unnamed.addFaqItem
import unnamed.addSimpleFaqItem
import unnamed.MacroFragment

class DigitalCreditCardFaqFragment : MacroFragment() {

    /**
     * Activity-scoped, so it reads the enum list the activity loaded before building its
     * navigation graph.
     */
    private val viewModel: CreditCardPauseViewModel by activityViewModels()

    companion object {}

    override fun onPrepareOptionsMenu(menu: Menu) {
        val item1 = menu.findItem(R.id.macro_menu_info_id)
        item1.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called while the view is created, so the alert appears each time the view is recreated.
        showAlert(true, getString(R.string.MACRO_CLAVE_ACTIVAR_FAQ))
        return inflater.inflate(R.layout.digital_credit_card_faqs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup searches the same cached list; a mnemonic that is not present yields null,
        // and that item is then skipped or left empty.
        val faqInfo1 = viewModel.findReasonByMnemonic("MESSAGE_TC_DG_INFO_1",
            viewModel.enumsTarjetaVirtual
        )
        val faqInfo2 = viewModel.findReasonByMnemonic("MESSAGE_TC_DG_INFO_2",
            viewModel.enumsTarjetaVirtual
        )
        val faqInfo3 = viewModel.findReasonByMnemonic("MESSAGE_TC_DG_INFO_3",
            viewModel.enumsTarjetaVirtual
        )
        val faqInfo4 = viewModel.findReasonByMnemonic("MESSAGE_TC_DG_INFO_4",
            viewModel.enumsTarjetaVirtual
        )
        val faq1 = viewModel.findReasonByMnemonic("MESSAGE_TC_DG_1",
            viewModel.enumsTarjetaVirtual
        )
        val faq2 = viewModel.findReasonByMnemonic("MESSAGE_TC_DG_2",
            viewModel.enumsTarjetaVirtual
        )
        val faq3 = viewModel.findReasonByMnemonic("MESSAGE_TC_DG_3",
            viewModel.enumsTarjetaVirtual
        )
        val faq4 = viewModel.findReasonByMnemonic("MESSAGE_TC_DG_4",
            viewModel.enumsTarjetaVirtual
        )

        val container = requireView().findViewById<LinearLayout>(R.id.faq_container)
        // Items are added in the order of the calls below: info 1, the concept item, then info 2,
        // 3 and 4.
        val faqManager = FaqViewManager(this, container, null, null)

        faqInfo1?.let {
            faqManager.addSimpleFaqItem(it.shortDesc, it.longDesc)
        }

        // The four descriptions fill the format arguments of the MESSAGE_TC_DG_3 string resource
        // in order. A missing entry passes null for its argument, which string formatting prints
        // as "null".
        val multiLineText = getString(R.string.MESSAGE_TC_DG_3,
            faq1?.longDesc,
            faq2?.longDesc,
            faq3?.longDesc,
            faq4?.longDesc)
        // Unlike the other items, this one is always added, even when all four lookups fail.
        faqManager.addFaqItem(R.string.MACRO_CLAVE_CONCEPTO,
            linkText = multiLineText,
            multiLine = true)

        faqInfo2?.let {
            faqManager.addSimpleFaqItem(it.shortDesc, it.longDesc)
        }

        faqInfo3?.let {
            faqManager.addSimpleFaqItem(it.shortDesc, it.longDesc)
        }

        faqInfo4?.let {
            faqManager.addSimpleFaqItem(it.shortDesc, it.longDesc)
        }

        // Runs after every item is added, so each header gets its click handler.
        faqManager.bindHeaderClicks()
        // Opens the item at index 0, which is info 1 when it was found and otherwise the concept
        // item.
        faqManager.showSelectedFaq(faqManager.getFaqAt(0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
