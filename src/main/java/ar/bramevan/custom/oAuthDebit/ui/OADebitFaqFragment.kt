/*
 * Shows a FAQ screen for linked accounts whose answer on amounts includes limits loaded through
 * the shared view model. After the view is created, it asks loadLimits for data. Only when that
 * emits true does it fill the f_faq container with eight question and answer pairs. Then it wires
 * the header clicks and opens the first entry. It also hides a sign-up item from the options menu.
 */
package ar.bramevan.custom.oAuthDebit.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import ar.bramevan.R
import unnamed.AppUtils3
import unnamed.FaqViewManager
import unnamed.addFaqItem
import unnamed.LinkedAccountsViewModel
import unnamed.MacroFragment

class OADebitFaqFragment : MacroFragment() {

    companion object

    /**
     * Shared with the activity's other fragments; minLimit and maxLimit are read only after
     * loadLimits reports true.
     */
    val viewModel: LinkedAccountsViewModel by activityViewModels()

    /**
     * A false value leaves the container empty and the loading indicator is not cancelled.
     */
    private fun showFaqItems(empty: Boolean) {
        if (empty) {
            cancelLoading()
            val faqContainer : LinearLayout = requireView().findViewById(R.id.faq_container)
            val faqManager = FaqViewManager(this, faqContainer, null, null)

            faqManager.addFaqItem(
                R.string.question_linked_accounts,
                R.string.ans_question_linked_accounts
            )
            faqManager.addFaqItem(
                R.string.question_add_accounts,
                R.string.ans_question_add_accounts
            )
            faqManager.addFaqItem(
                R.string.question_usual_account,
                R.string.ans_question_usual_account
            )
            faqManager.addFaqItem(
                R.string.question_remove_accounts,
                R.string.ans_question_remove_accounts
            )
            // The answer resource is passed as 0 and a ready-made string is given instead, because
            // this answer needs two format arguments: the minimum limit first, then the maximum,
            // each formatted without cents.
            faqManager.addFaqItem(
                R.string.question_max_amount,
                0,
                getString(
                    R.string.ans_question_max_amount,
                    AppUtils3.formatDollarAmountNoCents(viewModel.minLimit),
                    AppUtils3.formatDollarAmountNoCents(viewModel.maxLimit)
                )
            )
            faqManager.addFaqItem(
                R.string.question_multiple_ups,
                R.string.ans_question_multiple_ups
            )
            faqManager.addFaqItem(
                R.string.question_where_bank_acc,
                R.string.ans_question_where_bank_acc
            )
            faqManager.addFaqItem(
                R.string.question_ups_time,
                R.string.ans_question_ups_time
            )
            // Called only after all eight items have been added.
            faqManager.bindHeaderClicks()
            // Index 0 is the first item added, the linked-accounts question, so at least one item
            // must exist before this call.
            faqManager.showSelectedFaq(faqManager.getFaqAt(0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.f_faq, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The menu must contain this id: findItem returns null otherwise, and setting isVisible on
        // it would throw.
        menu.findItem(R.id.action_bar_signup_bfa).isVisible = false

        super.onPrepareOptionsMenu(menu)
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideLoading()
        // The observer is tied to the view lifecycle, so showFaqItems is not called after the view
        // is destroyed.
        viewModel.loadLimits().observe(viewLifecycleOwner, ::showFaqItems)
    }
}
