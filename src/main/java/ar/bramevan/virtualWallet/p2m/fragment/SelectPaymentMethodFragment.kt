/*
 * Lets the user pick a card or account from a horizontal pager and, for cards, an installment plan
 * from a list below it, then confirm the choice in a QR payment flow. All data lives in the
 * activity-scoped QrPaymentViewModel. bindPaymentInfo builds the pager list from paymentInfo and
 * paymentMethodsAvailability, and shouldUpdateCuotas refills the installment list and the confirm
 * button state for whichever page is shown. Confirming stores the selection in the view model and
 * starts validation. The view model answers through FragmentStep events that stepObserver turns
 * into navigation, loading, errors or a full rebind. onViewCreated must create adapterCuotas and
 * titleElegiCuotas before calling bindPaymentInfo, because binding immediately uses both.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.common.AccountsModel
import ar.bramevan.virtualWallet.p2m.data.ProductType

import com.google.gson.Gson

import kotlinx.android.synthetic.main.fragment_select_payment_method.*

import unnamed.AccountType2
import unnamed.ActionSelectPaymentMethodFragmentToInputCVVFragment
import unnamed.AwaitingDirections
import unnamed.BigShopsCheckCallback
import unnamed.ByValueComparator
import unnamed.CardDigitalArt
import unnamed.CardSubproduct
import unnamed.ClickTracker
import unnamed.ClickTracker2
import unnamed.Event6
import unnamed.EventObserver
import unnamed.FinancialCostPositiveMapper
import unnamed.DividerItemDecoration
import unnamed.HtmlTextUtils
import unnamed.InstallmentPlan
import unnamed.InstallmentsAdapter
import unnamed.InstallmentsListener
import unnamed.InstallmentsQuantitySelector
import unnamed.LocationMapFragment
import unnamed.MayDoublePaymentDialog
import unnamed.MoneyFormatter
import unnamed.PagerScaleTransformer
import unnamed.PaymentMethodAdapter
import unnamed.PaymentMethodsListener
import unnamed.PromotionHolder
import unnamed.PromoBottomSheet
import unnamed.PromotionalPrice
import unnamed.QrPaymentViewModel
import unnamed.SelectPaymentMethodFragmentArgs
import unnamed.WalletCard
import unnamed.WalletCardBrand
import unnamed.WalletCardStorage

/**
 * Acts as the callback target for both the installments adapter and the payment-method adapter,
 * which report back through the overrides below.
 */
class SelectPaymentMethodFragment :
    LocationMapFragment(),
    InstallmentsListener,
    PaymentMethodsListener {

    /**
     * Holds the installment plans for the card on the current pager page. An itemCount of zero
     * hides the installments title and is also how bindPaymentInfo decides whether to restore a
     * selected row.
     */
    lateinit var adapterCuotas: InstallmentsAdapter

    private val viewModel: QrPaymentViewModel by activityViewModels()

    /**
     * Pager page that was last bound. bindPaymentInfo uses it to rebuild the installments after a
     * rebind. onPageSelected compares it with the new position so that the installment selection
     * resets only when the page really changes.
     */
    private var lastPagerPosition = 0
    /**
     * Set to -1 when no row has been reported. onCuotaSelected updates it, and it is copied into
     * viewModel.cuotaCardSelectedPosition on confirm so that a later bind can reselect that row.
     */
    private var lastCuotaSelectedPosition = -1

    /**
     * Pager contents in display order, so indices equal pager positions. When cards are accepted,
     * the last element is the add-card placeholder.
     */
    private lateinit var listPaymentsFinal: List<PromotionalPrice>

    private lateinit var carrouselAdapter: PaymentMethodAdapter
    lateinit var recyclerListCuotasQr: RecyclerView
    private lateinit var arrowLeft: ImageView
    private lateinit var arrowRight: ImageView
    private lateinit var titleElegiCuotas: TextView

    private val args by navArgs<SelectPaymentMethodFragmentArgs>()

    /**
     * Handles every step event. Any step other than Home, including steps that fall into the else
     * branch, is followed by viewModel.postInitialStep().
     */
    private val stepObserver = EventObserver<QrPaymentViewModel.FragmentStep> { step ->
        when (step) {
            is QrPaymentViewModel.FragmentStep.Cancelled -> navigateToPaymentDetail()
            is QrPaymentViewModel.FragmentStep.QrPending -> {
                hideLoading()
                navigateToAwaiting()
            }

            is QrPaymentViewModel.FragmentStep.Loading -> navigateToVerification()
            is QrPaymentViewModel.FragmentStep.Empty -> showLoading()
            is QrPaymentViewModel.FragmentStep.Failure -> {
                hideLoading()
                // The failure's error is treated as an Error and passed through handleError, so an
                // empty message becomes the general error text.
                handleError(step.error as Error)
            }

            is QrPaymentViewModel.FragmentStep.Result -> {
                hideLoading()
                val result = step.result
                // A Result step can still carry an Error. In that case it is reported instead of
                // rebinding.
                if (result is Error) {
                    handleError(result)
                } else {
                    // Rebinding replaces the pager adapter and list, so the newly added method has
                    // to be scrolled to afterwards.
                    bindPaymentInfo()

                    // Read now, before the delay, so the posted block scrolls to the value seen
                    // when this step arrived.
                    val newPaymentMethod = viewModel.newPaymentMethod

                    // The scroll is posted 100 ms later on the main looper instead of running at
                    // once, right after the fresh adapter is set.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            scrollToPaymentMethod(newPaymentMethod)
                        },
                        100L
                    )
                }
            }
            else -> Unit
        }
        if (step !is QrPaymentViewModel.FragmentStep.Home) {
            viewModel.postInitialStep()
        }
    }

    /**
     * Shows the given error unchanged unless its message is null or empty, in which case the
     * general error string is shown instead.
     */
    private fun handleError(error: Error) {
        showError(
            if (error.message.isNullOrEmpty()) Error(getString(R.string.general_error)) else error
        )
    }

    // Loads the installments of the card at position i and returns whether the confirm button is enabled
    private fun shouldUpdateCuotas(i: Int): Boolean {
        // When cards are accepted, only positions 0 to size-2 are real methods. For example, with
        // size 4, i = 3 is the placeholder and gets no installments. If the card type is absent,
        // showCuotas is false on every page, and onPageSelected may re-enable the button
        // afterwards.
        val size: Int = listPaymentsFinal.size
        val walletCardMethod =
            viewModel.paymentInfo?.findWalletPaymentMethodType(AccountType2.WALLETCARD)
        // The last item is the "add card" placeholder when cards are accepted
        val showCuotas = walletCardMethod != null && i < size - 1
        val listCuotasByCreditCard = ArrayList<InstallmentPlan>()
        val isAccount: Boolean
        if (showCuotas) {
            val paymentMethod: PromotionalPrice = listPaymentsFinal[i]
            isAccount = paymentMethod is AccountsModel
            // Only cards with a UUID get plans. Accounts and the placeholder leave the list empty.
            if (paymentMethod is WalletCard && !paymentMethod.cardUUID.isNullOrEmpty()) {
                val cardUUID = paymentMethod.cardUUID
                if (viewModel.cuotasInfo != null &&
                    viewModel.cuotasInfo?.cuotasList != null &&
                    !viewModel.cuotasInfo?.cuotasList!!.isEmpty()
                ) {
                    // Keeps only the plans whose walletCard UUID matches the card on this page.
                    for (cuota in viewModel.cuotasInfo?.cuotasList!!) {
                        if (cuota.walletCard.cardUUID.equals(cardUUID)) {
                            listCuotasByCreditCard.add(cuota)
                        }
                    }
                }
            }
            // Orders plans by the FinancialCostPositiveMapper value first and then by
            // InstallmentsQuantitySelector's value. compareBy places null keys before non-null
            // ones.
            listCuotasByCreditCard.sortWith(
                compareBy(
                    { FinancialCostPositiveMapper.INSTANCE.invoke(it) as Comparable<*>? },
                    { InstallmentsQuantitySelector.INSTANCE.invoke(it) as Comparable<*>? }
                )
            )
            // A single plan with installmentsRealQuantity 1 is just a one-payment option. It is
            // auto-selected with position -1, meaning no row, and the list stays empty. A single
            // plan with 3 installments is shown as a list.
            val hasSeveralCuotas = if (listCuotasByCreditCard.size > 1) {
                true
            } else if (listCuotasByCreditCard.size == 1) {
                listCuotasByCreditCard[0].installmentsRealQuantity != 1
            } else {
                false
            }
            if (hasSeveralCuotas) {
                adapterCuotas.setCuotas(listCuotasByCreditCard)
            } else {
                if (listCuotasByCreditCard.size == 1) {
                    onCuotaSelected(listCuotasByCreditCard[0], -1)
                }
                adapterCuotas.setCuotas(ArrayList())
            }
        } else {
            adapterCuotas.setCuotas(ArrayList())
            isAccount = false
        }
        // Always false off a real method. If obtenerCuotas is false, the result equals showCuotas.
        // If it is true, accounts and cards with at least one plan are enabled, and a card with
        // zero plans is disabled.
        val enabled = (showCuotas && isAccount && viewModel.obtenerCuotas) ||
            (showCuotas && !(viewModel.obtenerCuotas && listCuotasByCreditCard.size <= 0))
        buttonSelectPaymentMethod.isEnabled = enabled
        // The "choose installments" title is shown only while the list has rows.
        titleElegiCuotas.visibility = if (adapterCuotas.itemCount == 0) View.GONE else View.VISIBLE
        return enabled
    }

    private fun bindPaymentInfo() {
        viewModel.paymentInfo?.run {
            // If both cards and accounts are accepted, every available method is listed. If only
            // cards are, only WalletCard items are listed. Otherwise, including when neither type
            // is present, only AccountsModel items are listed.
            val listAux: List<PromotionalPrice> =
                if (this@run.findWalletPaymentMethodType(AccountType2.WALLETCARD) != null &&
                    this@run.findWalletPaymentMethodType(
                        AccountType2.ACCOUNT
                    ) != null
                ) {
                    viewModel.paymentMethodsAvailability ?: ArrayList()
                } else {
                    if (this@run.findWalletPaymentMethodType(AccountType2.WALLETCARD) != null) {
                        viewModel.paymentMethodsAvailability
                            ?.filterIsInstance<WalletCard>()
                            ?: ArrayList()
                    } else {
                        viewModel.paymentMethodsAvailability
                            ?.filterIsInstance<AccountsModel>()
                            ?: ArrayList()
                    }
                }

            // Sorting happens before the placeholder is appended, so the placeholder always ends
            // up last.
            this@SelectPaymentMethodFragment.listPaymentsFinal =
                listAux.sortedWith(ByValueComparator<PromotionalPrice>())

            if (this.findWalletPaymentMethodType(AccountType2.WALLETCARD) != null) {
                // Synthetic WalletCard with product type ADD_CARD acting as the add-card page.
                // shouldUpdateCuotas excludes it through its i < size - 1 check.
                this@SelectPaymentMethodFragment.listPaymentsFinal =
                    this@SelectPaymentMethodFragment.listPaymentsFinal +
                    WalletCard(
                        "",
                        "",
                        "",
                        WalletCardBrand(
                            "",
                            "",
                            ""
                        ),
                        "",
                        ProductType(
                            "ADD_CARD",
                            "ADD_CARD",
                            "ADD_CARD",
                            0
                        ),
                        "",
                        "",
                        CardSubproduct(
                            ""
                        ),
                        CardDigitalArt.empty()
                    )
            }
            // A new adapter is built on every bind. It also receives the confirm button.
            this@SelectPaymentMethodFragment.carrouselAdapter =
                PaymentMethodAdapter(
                    listPaymentsFinal,
                    requireContext(),
                    this@SelectPaymentMethodFragment,
                    buttonSelectPaymentMethod
                )
            paymentMethodsViewPager2.adapter = this@SelectPaymentMethodFragment.carrouselAdapter

            HtmlTextUtils.setFormattedHtml(
                subtitleSelectPaymentMethod,
                R.string.subtitle_select_payment_method,
                commerceName
            )

            textInputAmount!!.text = this@SelectPaymentMethodFragment.getString(
                R.string.payment_amount,
                MoneyFormatter.Companion.formatAmountString(amount.toString())
            )

            // The installments line appears only for more than one installment.
            if (installmentsPayments > 1) {
                textViewInstallment.visibility = View.VISIBLE
                textViewInstallment.text = this@SelectPaymentMethodFragment.getString(
                    R.string.payment_installments,
                    installmentsPayments
                )
            } else {
                textViewInstallment.visibility = View.GONE
            }

            // Brings the installment list, title and button in line with the remembered page for
            // the new adapter.
            shouldUpdateCuotas(
                this@SelectPaymentMethodFragment.lastPagerPosition
            )

            // Restores the row saved on the last confirm, or falls back to the first row. For
            // example, a saved position of 2 selects and scrolls to row 2, while -1 selects row 0.
            if (adapterCuotas.itemCount > 0) {
                val selectedPosition = if (viewModel.cuotaCardSelectedPosition > -1) {
                    viewModel.cuotaCardSelectedPosition
                } else {
                    0
                }

                adapterCuotas.selectPosition(selectedPosition)
                recyclerListCuotasQr.scrollToPosition(selectedPosition)
            }

            // When the payment may be doubled, a warning dialog is added with the tag "mayDouble"
            // through the activity's fragment manager. Its amount is formatted, or shown as "-"
            // when missing.
            if (this@run.mayDoubled) {
                with(
                    requireActivity()
                        .supportFragmentManager
                        .beginTransaction()
                ) {
                    val amount = viewModel.paymentInfo?.amount

                    val dialogFragment = MayDoublePaymentDialog()
                    // This local args shadows the fragment's navArgs property inside this block.
                    val args = Bundle()

                    val formattedAmount: String = amount?.let { value ->
                        MoneyFormatter.Companion.formatAmount(value)
                    } ?: "-"
                    args.putString("arg_amount", formattedAmount)
                    dialogFragment.arguments = args
                    add(
                        dialogFragment,
                        "mayDouble"
                    )
                    commit()
                }
            }
            // Loading is hidden only on the success path. With no paymentInfo, the general error
            // is shown instead.
            this@SelectPaymentMethodFragment.hideLoading()
        } ?: run {
            val errorMessage: String = this@SelectPaymentMethodFragment.getString(
                R.string.general_error
            )
            this@SelectPaymentMethodFragment.showError(
                Error(
                    errorMessage
                )
            )
        }
    }

    private fun confirmSelectedPaymentMethod() {
        // Takes the method on the current pager page and saves it, together with the last reported
        // installment row, in the view model before validating.
        val paymentMethod = listPaymentsFinal[paymentMethodsViewPager2.currentItem]
        viewModel.cuotaCardSelectedPosition = this@SelectPaymentMethodFragment
            .lastCuotaSelectedPosition
        viewModel.paymentMethodSelected = paymentMethod
        val cf = viewModel
        val context = requireContext()
        // For big shops, an Empty step is posted first, so stepObserver shows loading, and then
        // the intention request runs with a callback built around the view model. Otherwise the
        // view model validates the method directly. Either way, the outcome comes back through
        // fragmentStep.
        if (cf.isBigShops) {
            cf.fragmentStep.postValue(
                Event6(
                    QrPaymentViewModel.FragmentStep.Empty()
                )
            )
            cf.requestIntention(BigShopsCheckCallback(cf))
        } else {
            cf.validateSelectedMethod(context)
        }
    }

    /**
     * Cards are matched by cardUUID and accounts by accountNumber. The first match moves the pager
     * there. A null argument or no match leaves the pager where it is.
     */
    private fun scrollToPaymentMethod(i: PromotionalPrice?) {
        for (paymentMethod in listPaymentsFinal) {
            if (paymentMethod is WalletCard && i is WalletCard &&
                paymentMethod.cardUUID.equals(i.cardUUID)
            ) {
                paymentMethodsViewPager2.setCurrentItem(
                    listPaymentsFinal.indexOf(paymentMethod)
                )
                return
            }
            if (paymentMethod is AccountsModel && i is AccountsModel &&
                paymentMethod.accountNumber.equals(i.accountNumber)
            ) {
                paymentMethodsViewPager2.setCurrentItem(
                    listPaymentsFinal.indexOf(paymentMethod)
                )
                return
            }
        }
    }

    private fun navigateToAwaiting() {
        // Opens the awaiting screen with its title and subtitle strings and false and null for its
        // remaining arguments.
        findNavController().navigate(
            AwaitingDirections(
                getString(R.string.txt_title_awaiting),
                getString(
                    R.string.txt_subtitle_awaiting
                ),
                false,
                null
            )
        )
    }

    private fun navigateToVerification() {
        // Goes to CVV entry, passing true.
        findNavController().navigate(
            ActionSelectPaymentMethodFragmentToInputCVVFragment(true)
        )
    }

    private fun navigateToPaymentDetail() {
        findNavController()
            .navigate(
                ActionOnlyNavDirections(
                    R.id.action_selectPaymentMethodFragment_to_paymentDetailFragment
                )
            )
    }

    /**
     * Stores the plan in the view model at once. The row position is kept locally until confirm
     * copies it.
     */
    override fun onCuotaSelected(cuotaCard: InstallmentPlan, lastCuotaSelectedPosition: Int) {
        viewModel.cuotaSelected = cuotaCard
        this.lastCuotaSelectedPosition = lastCuotaSelectedPosition
    }

    /**
     * Same route that onViewCreated takes when the goToAddCard argument is set.
     */
    override fun navigateToAddCard() {
        findNavController().navigate(
            ActionOnlyNavDirections(R.id.action_selectPaymentMethodFragment_to_addCardFragment)
        )
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        if (viewModel.isEcommerceModo) {
            paymentsToolbar.title = getString(
                R.string.pagar_con_modo
            )
        }

        // Registered with viewLifecycleOwner, so the callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // In e-commerce mode, back clears five stored e-commerce values, sets the flag
                    // to "false" and finishes the activity. Otherwise it just navigates up.
                    if (viewModel.isEcommerceModo) {
                        WalletCardStorage.savePrincipalValue(
                            "qrcode_ecom_in_prog",
                            "",
                            requireContext()
                        )
                        WalletCardStorage.savePrincipalValue(
                            "qr_code_ecommerce",
                            "",
                            requireContext()
                        )
                        WalletCardStorage.savePrincipalValue(
                            "is_qr_code_ecommerce",
                            "false",
                            requireContext()
                        )
                        WalletCardStorage.savePrincipalValue(
                            "url_success_ecommerce",
                            "",
                            requireContext()
                        )
                        WalletCardStorage.savePrincipalValue(
                            "url_ecommerce",
                            "",
                            requireContext()
                        )
                        requireActivity().finish()
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
        )

        setupToolbar(paymentsToolbar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_payment_method, viewGroup, false)
    }

    override fun onResume() {
        super.onResume()
        // Refetches only when the view model asks for it, using the location fields from the base
        // fragment. The answer arrives as a step that triggers bindPaymentInfo.
        if (viewModel.reloadPaymentsOnResume) {
            showLoading()
            viewModel.fetchPaymentInfo(
                viewModel.qr,
                requireContext(),
                this@SelectPaymentMethodFragment.currentLat,
                this@SelectPaymentMethodFragment.currentLong
            )
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val pageMarginPx = resources.getDimensionPixelOffset(
            R.dimen.carouselPageMargin
        )
        val offsetPx = resources.getDimensionPixelOffset(
            R.dimen.carouselOffset
        )
        // Page transformer built from the carousel margin and offset with a 0.9 factor.
        paymentMethodsViewPager2.setPageTransformer(
            PagerScaleTransformer(
                pageMarginPx,
                offsetPx,
                0.9f
            )
        )

        val viewPager = paymentMethodsViewPager2
        // Turning off clipping and keeping 3 offscreen pages lets neighbouring cards render beside
        // the current one.
        viewPager.clipToPadding = false
        viewPager.clipChildren = false
        viewPager.offscreenPageLimit = 3

        recyclerListCuotasQr = view.findViewById(R.id.list_cuota_items)

        recyclerListCuotasQr.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                0,
                0
            ).apply {
                this.addDecorationToHeader = true
            }
        )

        titleElegiCuotas = view.findViewById(R.id.titleElegiCuotas)
        // Observed with viewLifecycleOwner, so events stop when the view is destroyed.
        viewModel.fragmentStep.observe(
            viewLifecycleOwner,
            stepObserver
        )

        buttonSelectPaymentMethod.setOnClickListener {
            ClickTracker.onClickStart(
                it
            )
            // The try/finally records the click end even if confirming throws.
            try {
                confirmSelectedPaymentMethod()
            } finally {
                ClickTracker2.onClickEnd(
                    ClickTracker2.EventType.Clicked
                )
            }
        }

        recyclerListCuotasQr.layoutManager = LinearLayoutManager(view.context)
        // Must exist before bindPaymentInfo below, because binding calls shouldUpdateCuotas, which
        // writes to this adapter.
        adapterCuotas = InstallmentsAdapter(
            ArrayList(),
            this
        )
        recyclerListCuotasQr.adapter = adapterCuotas

        arrowLeft = view.findViewById(
            R.id.indicatorLeft
        )
        arrowLeft.setOnClickListener {
            ClickTracker.onClickStart(
                it
            )
            try {
                // ViewPager2 clamps the item to its range, and onPageSelected also disables each
                // arrow at its end of the list.
                paymentMethodsViewPager2
                    .setCurrentItem(
                        paymentMethodsViewPager2.currentItem -
                            1,
                        true
                    )
            } finally {
                ClickTracker2.onClickEnd(
                    ClickTracker2.EventType.Clicked
                )
            }
        }
        arrowRight = view.findViewById(
            R.id.indicatorRight
        )
        arrowRight.setOnClickListener {
            ClickTracker.onClickStart(
                it
            )
            try {
                paymentMethodsViewPager2
                    .setCurrentItem(
                        paymentMethodsViewPager2.currentItem +
                            1,
                        true
                    )
            } finally {
                ClickTracker2.onClickEnd(
                    ClickTracker2.EventType.Clicked
                )
            }
        }

        // Binding happens before the page callback is registered, so the first list build is
        // driven by this call.
        bindPaymentInfo()

        paymentMethodsViewPager2
            .registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // For example, moving from page 0 to page 2 refills the installments, selects
                    // row 0, scrolls to the top and stores 2 as lastPagerPosition.
                    override fun onPageSelected(position: Int) {
                        val buttonEnabled = this@SelectPaymentMethodFragment.shouldUpdateCuotas(
                            position
                        )

                        if (lastPagerPosition != position) {
                            this@SelectPaymentMethodFragment.adapterCuotas.selectPosition(
                                0
                            )
                            this@SelectPaymentMethodFragment.recyclerListCuotasQr.scrollToPosition(
                                0
                            )
                            this@SelectPaymentMethodFragment.lastPagerPosition = position
                        }

                        // Left is disabled on the first page and right on the last page.
                        this@SelectPaymentMethodFragment.arrowLeft.isEnabled = lastPagerPosition != 0
                        this@SelectPaymentMethodFragment.arrowRight.isEnabled =
                            lastPagerPosition != this@SelectPaymentMethodFragment.listPaymentsFinal.size - 1
                        // With obtenerCuotas false, a disabled result means showCuotas was false.
                        // That is either the placeholder, which stays disabled, or an account-only
                        // list, which gets enabled.
                        if (!this@SelectPaymentMethodFragment.viewModel.obtenerCuotas && !buttonEnabled) {
                            val paymentInfo =
                                this@SelectPaymentMethodFragment.viewModel.paymentInfo
                            if (paymentInfo?.findWalletPaymentMethodType(
                                    AccountType2.WALLETCARD
                                ) != null
                            ) {
                                buttonSelectPaymentMethod.isEnabled =
                                    position != this@SelectPaymentMethodFragment.listPaymentsFinal.size - 1
                            } else {
                                buttonSelectPaymentMethod.isEnabled = true
                            }
                        }
                    }
                }
            )
        // While this argument is set, every view creation goes straight on to adding a card.
        if (args.goToAddCard) {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_selectPaymentMethodFragment_to_addCardFragment)
            )
        }
    }

    override fun showPromosModal(promos: List<PromotionHolder>?) {
        // A null list does nothing. More than one promo selects the plural title and subtitle.
        if (promos == null) return
        val modal = PromoBottomSheet()
        modal.title = getString(
            if (promos.size > 1) {
                R.string.modal_avaliable_promo_title_multiple
            } else {
                R.string.modal_avaliable_promo_title_one
            }
        )
        modal.subtitle = getString(
            if (promos.size > 1) {
                R.string.modal_avaliable_promo_subtitle_multiple
            } else {
                R.string.modal_avaliable_promo_subtitle_one
            }
        )
        // The sheet receives the promos as a Gson JSON string and is shown through the child
        // fragment manager.
        modal.promos = Gson().toJson(promos)
        modal.show(
            childFragmentManager,
            "ModalBottomSheet"
        )
    }
}
