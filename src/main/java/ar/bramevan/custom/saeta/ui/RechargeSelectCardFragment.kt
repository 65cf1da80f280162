/*
 * Shows the user's cards both as a swipeable pager and as a list, and lets the user choose a card
 * to recharge, start a recharge without a chosen card, delete a card, rename its alias, or check
 * for an own virtual card through a banner. Both views are filled from the shared view model's
 * virtualBook and are refilled together after a successful delete or alias update. Each action
 * shows a loading state, observes a LiveData from the view model with the view lifecycle, and
 * passes the outcome to a result method that hides loading and then navigates or shows an error.
 * The card stored by onProgress is what the recharge button turns into JSON and passes to the
 * amount screen.
 */
package ar.bramevan.custom.saeta.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ar.bramevan.R
import ar.bramevan.custom.widget.CustomFontButton
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import unnamed.BaseCardFragment
import unnamed.Card
import unnamed.CardAccount
import unnamed.CardPageChangeListener
import unnamed.DocumentCaptureListener
import unnamed.EditTextDialog
import unnamed.CallResult
import unnamed.OffsetScalePageTransformer
import unnamed.ServiceErrorResult
import unnamed.SuccessState
import unnamed.VirtualCardAdapter
import unnamed.VirtualCardSaetaAdapter
import unnamed.VirtualCardViewModel

/**
 * Screen for choosing a card to recharge; card actions arrive through the overridden listener
 * callbacks and service replies through the observer fields at the end of the class.
 */
class RechargeSelectCardFragment : BaseCardFragment(), DocumentCaptureListener {
    lateinit var adapterCarrousel: VirtualCardAdapter
    lateinit var adapterVirtualCardSaeta: VirtualCardSaetaAdapter
    /**
     * Card last chosen through onProgress; null until then, and sent as the navigation argument
     * for a recharge.
     */
    var itemSelected: CardAccount? = null

    /**
     * Allows one jump of the pager without animation while the list is showing. It is cleared once
     * that jump happens, or at setup when the pager is the starting view.
     */
    var firstBackgroundScroll = true
    /**
     * Stays -1 until onProgress stores a position.
     */
    var itemSelectedPosition = -1

    /**
     * Scoped to the activity, so the card book and the service calls are shared with the other
     * screens of the same activity.
     */
    val viewModel: VirtualCardViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recharge_new_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)

        // The recharge goes through preRechargeSelectedObserver, which goes on to the amount
        // screen with itemSelected.
        requireView().findViewById<CustomFontButton>(R.id.btn_recharge).setOnClickListener {
            if (viewModel.isRechargeAvailable()) {
                showLoading(getString(R.string.preparing_recharge))
                viewModel.loadRechargeData().observe(viewLifecycleOwner, preRechargeSelectedObserver)
            } else {
                showRechargeUnavailable()
            }
        }

        // Same check and load as btn_recharge, but its observer goes to the virtual card
        // generation screen instead.
        requireView().findViewById<CustomFontButton>(R.id.btn_new_recharge)
            .setOnClickListener {
                if (viewModel.isRechargeAvailable()) {
                    showLoading()
                    viewModel.loadRechargeData().observe(viewLifecycleOwner, preRechargeObserver)
                } else {
                    showRechargeUnavailable()
                }
            }

        // Passes the current list visibility as showCards, so the view flips. For example, with
        // the list showing, isVisible is true, so the pager is shown and true is saved as the
        // default.
        requireView().findViewById<ImageView>(R.id.toggle_view)
            .setOnClickListener {
                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView_card)
                val isListMode = recyclerView.isVisible

                updateViewMode(isListMode, false)
            }

        val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.pageMargin)
        // The page margin and the 0.85 factor go to the transformer. With clipping turned off,
        // neighbouring cards can be drawn past the pager's padding, and three pages on each side
        // stay built.
        requireView().findViewById<ViewPager2>(R.id.pagerSaeta)
            .setPageTransformer(OffsetScalePageTransformer(pageMarginPx, 0.85f))

        requireView().findViewById<ViewPager2>(R.id.pagerSaeta).apply {
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
        }
        requireView().findViewById<ViewPager2>(R.id.pagerSaeta)
            .registerOnPageChangeCallback(CardPageChangeListener(this))

        adapterCarrousel = VirtualCardAdapter(
            this, viewModel.saetaContext.rolesSaeta()
        )
        requireView().findViewById<ViewPager2>(R.id.pagerSaeta).adapter = adapterCarrousel

        // The configure lambda is empty, so each page gets a tab with no text. This acts as a page
        // indicator.
        val tabLayoutMediator = TabLayoutMediator(
            view.findViewById(R.id.intoTabLayout),
            requireView().findViewById<ViewPager2>(R.id.pagerSaeta)
        ) { tab, position -> }
        tabLayoutMediator.attach()

        adapterCarrousel.setItems(viewModel.virtualBook)

        adapterVirtualCardSaeta = VirtualCardSaetaAdapter(
            this, viewModel.saetaContext.rolesSaeta()
        )
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView_card)
        recyclerView.adapter = adapterVirtualCardSaeta

        adapterVirtualCardSaeta.setItems(viewModel.virtualBook)

        // Starts in the saved mode, with the list when nothing has been saved. isInitial is true,
        // so the preference is not written again and no message appears.
        updateViewMode(
            getBooleanPreference("CARDS_IS_DEFAULT_VIEW", false),
            true
        )

        // The banner is offered only to users without an own virtual card. A click asks the
        // service through belongObserver.
        if (viewModel.ownVirtualCard != null) {
            view.findViewById<View>(R.id.banner).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.banner).visibility = View.VISIBLE
            view.findViewById<View>(R.id.banner).setOnClickListener {
                showLoading()
                viewModel.checkHasVirtualCard().observe(
                    viewLifecycleOwner, belongObserver
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows either the card pager (true) or the card list (false).
     * The choice is stored as the default view unless it comes from the initial setup.
     */
    fun updateViewMode(showCards: Boolean, isInitial: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView_card).visibility =
            if (showCards) View.GONE else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.container_pager).visibility =
            if (showCards) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.toggle_view)
            .setImageResource(if (showCards) R.drawable.ic_view_list else R.drawable.ic_view_cards)
        // Only a user toggle saves the choice and shows the confirmation. An initial pager view
        // also turns off the first no-animation jump in onProgress, since the pager is already
        // visible.
        if (!isInitial) {
            saveBooleanPreference("CARDS_IS_DEFAULT_VIEW", showCards)
            showMessage("Cambiado modo de vista ${if (showCards) "TARJETAS" else "LISTA"}")
        } else if (showCards) {
            firstBackgroundScroll = false
        }
    }

    /**
     * Opens the message screen with the new-card title instead of adding a card here.
     */
    override fun onAddCard() {
        findNavController().navigate(
            RechargeSelectCardFragmentDirections.actionToMessage(
                R.string.saeta_title_new_card
            )
        )
    }

    /**
     * Despite its name, this asks to confirm, then deletes the given card through the view model.
     */
    override fun onResult(virtualCardSaeta: CardAccount) {
        AlertDialog.Builder(activity as Activity)
            .setTitle(getString(R.string.pfm_delete_alias_action))
            .setMessage(getString(R.string.card_delete_confirm_messge, virtualCardSaeta.alias))
            .setPositiveButton(
                getString(R.string.pfm_action_delete)
            ) { dialog, which ->
                dialog.dismiss()
                hideKeyboard()
                val message = getString(R.string.deleting_card)
                showLoading(message)
                // On success both adapters are reloaded from virtualBook, so they show the book as
                // it is after the call. When no card is left, the screen moves to the
                // belonging-card screen.
                viewModel.deleteCard(virtualCardSaeta).observe(viewLifecycleOwner, Observer {
                    hideLoading()
                    when (it) {
                        is SuccessState -> {
                            val successMessage = getString(
                                R.string.saeta_alias_card_delete_message,
                                virtualCardSaeta.alias
                            )
                            showMessage(successMessage)
                            adapterCarrousel.setItems(viewModel.virtualBook)
                            adapterVirtualCardSaeta.setItems(viewModel.virtualBook)
                            if (viewModel.virtualBook.isEmpty()) {
                                findNavController().navigate(RechargeSelectCardFragmentDirections.actionToShowBelongingCardFragment())
                            }
                        }

                        is ServiceErrorResult -> {
                            showError(it.serviceError.errorMessage.orEmpty())
                        }

                        else -> {
                            // No se debe llegar aca jamas
                        }
                    }
                })
            }
            .setNegativeButton(
                getString(R.string.alertview_cancel),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                }).show()
    }

    /**
     * Asks for a new alias. The value is read from EditTextDialog.editTextValue when accept is
     * pressed, and the reply is handled by onUpdateAliasResult.
     */
    override fun onFrame(virtualCardSaeta: CardAccount) {
        EditTextDialog(this).show(
            virtualCardSaeta.alias,
            getString(R.string.edit_alias_title),
            R.string.alertview_accept,
            { dialog, which ->
                hideKeyboard()
                dialog.dismiss()
                val message = getString(R.string.updating_alias)
                showLoading(message)
                viewModel.updateAlias(virtualCardSaeta, EditTextDialog.editTextValue)
                    .observe(viewLifecycleOwner, updateObserver)
            },
            R.string.alertview_cancel,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    hideKeyboard()
                    dialog.dismiss()
                }
            })
    }

    /**
     * Stores the chosen card and its position, marks it in the list, and moves the pager to the
     * same position.
     */
    override fun onProgress(virtualCardSaeta: CardAccount, itemSelectedPosition: Int) {
        itemSelected = virtualCardSaeta

        this.itemSelectedPosition = itemSelectedPosition

        adapterVirtualCardSaeta.selectedPosition = itemSelectedPosition
        adapterVirtualCardSaeta.notifyDataSetChanged()

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView_card)
        // While the list is showing, the first choice away from position 0 moves the hidden pager
        // without animation and clears the flag. For example, choosing position 2 in list mode
        // calls setCurrentItem(2, false), and later choices animate.
        if (recyclerView.isVisible && firstBackgroundScroll && itemSelectedPosition != 0) {
            requireView().findViewById<ViewPager2>(R.id.pagerSaeta)
                .setCurrentItem(itemSelectedPosition, false)
            firstBackgroundScroll = false
        } else {
            requireView().findViewById<ViewPager2>(R.id.pagerSaeta)
                .setCurrentItem(itemSelectedPosition)
        }
    }

    /**
     * Reports that the card limit has been reached. The OK button only closes the dialog.
     */
    override fun onFinish() {
        AlertDialog.Builder(activity as Activity)
            .setTitle(getString(R.string.guide_incomplete_title))
            .setMessage(getString(R.string.card_max_limit_reached))
            .setPositiveButton(
                getString(R.string.txtOK)
            ) { dialog, which -> }
            .show()
    }

    /**
     * Handles the banner check. On success it shows the message screen with invite_left_message.
     * On a service error it shows the message with the extra true flag. Other results only hide
     * loading.
     */
    fun onBelongResult(
        fragment: RechargeSelectCardFragment, qm: CallResult<Boolean>
    ) {
        fragment.hideLoading()
        if (qm is SuccessState) {
            fragment.findNavController().navigate(
                RechargeSelectCardFragmentDirections.actionToMessage(
                    R.string.invite_left_message
                )
            )
        } else if (qm is ServiceErrorResult) {
            fragment.showError(qm.serviceError.errorMessage.orEmpty(), true)
        }
    }

    /**
     * On success goes to virtual card generation; otherwise it behaves like onBelongResult.
     */
    fun onPreRechargeResult(
        fragment: RechargeSelectCardFragment, qm: CallResult<Boolean>
    ) {
        fragment.hideLoading()
        if (qm is SuccessState) {
            fragment.findNavController()
                .navigate(RechargeSelectCardFragmentDirections.actionToShowVirtualCardGenerationCard())
        } else if (qm is ServiceErrorResult) {
            fragment.showError(qm.serviceError.errorMessage.orEmpty(), true)
        }
    }

    fun onPreRechargeSelectedResult(
        fragment: RechargeSelectCardFragment, qm: CallResult<Boolean>
    ) {
        fragment.hideLoading()
        if (qm is SuccessState) {
            if (fragment.itemSelected != null) {
                // An own card that is not linked to this device is rebuilt before sending. Id,
                // institution, alias, number and device flag are kept, and the second Card
                // argument is set to false.
                if (fragment.itemSelected?.ownCard == true && fragment.itemSelected?.associatedToDevice != true) {
                    fragment.itemSelected = fragment.itemSelected?.let { cardSaeta ->
                        CardAccount(
                            cardSaeta.id,
                            cardSaeta.idInstitution,
                            cardSaeta.alias,
                            Card(
                                cardSaeta.cardNumber, false, cardSaeta.associatedToDevice
                            )
                        )
                    }
                }
            }
            // Gson turns a null itemSelected into the text "null", so the amount screen still gets
            // an argument when no card was chosen.
            fragment.findNavController().navigate(
                RechargeSelectCardFragmentDirections.actionRechargeSelectCardToRechargeSelectAmount(
                    Gson().toJson(
                        fragment.itemSelected
                    ).toString()
                )
            )
        } else if (qm is ServiceErrorResult) {
            fragment.showError(qm.serviceError.errorMessage.orEmpty(), true)
        }
    }

    /**
     * On success reloads both adapters from virtualBook so the new alias shows. Errors are shown
     * without the extra flag.
     */
    fun onUpdateAliasResult(
        fragment: RechargeSelectCardFragment, qm: CallResult<String>
    ) {
        fragment.hideLoading()
        if (qm is SuccessState) {
            val successMessage = fragment.getString(R.string.msj_success_alias_update)
            fragment.showMessage(successMessage)
            fragment.adapterCarrousel.setItems(fragment.viewModel.virtualBook)
            fragment.adapterVirtualCardSaeta.setItems(fragment.viewModel.virtualBook)
        } else if (qm is ServiceErrorResult) {
            fragment.showError(qm.serviceError.errorMessage.orEmpty())
        }
    }

    /**
     * These observers are property initializers, so they exist once the fragment is built, before
     * any click. Reusing the same instance keeps a LiveData from gaining duplicate observers when
     * a button is pressed again.
     */
    val belongObserver = Observer<CallResult<Boolean>> { qm -> onBelongResult(this, qm) }

    val preRechargeObserver = Observer<CallResult<Boolean>> { qm -> onPreRechargeResult(this, qm) }

    val preRechargeSelectedObserver =
        Observer<CallResult<Boolean>> { qm -> onPreRechargeSelectedResult(this, qm) }
    val updateObserver =
        Observer<CallResult<String>> { qm -> onUpdateAliasResult(this, qm) }

}
