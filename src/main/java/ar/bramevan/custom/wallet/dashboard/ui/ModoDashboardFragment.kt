/*
 * Builds a dashboard screen whose cards and sections are shown or hidden by role checks on a
 * CarrouselViewModel that is shared with the host activity. A feed of recent movements is driven
 * by the view model's feedStep LiveData. feedObserver maps each FetchState to a single visible
 * view in feedComps, then posts IdleState back so each state is handled once. Swipe-to-refresh and
 * onResume both start loadMovements(false). With the V2 promos role, a carousel is filled from
 * loadCarrouselPromotions and shown only while carruselState is Loaded. Card and button clicks
 * open activities directly or ask the attached ModoListener to change section.
 */
package ar.bramevan.custom.wallet.dashboard.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ar.bramevan.R
import ar.bramevan.custom.common.WebviewActivity
import ar.bramevan.custom.wallet.hubPromos.HubPromosActivity
import ar.bramevan.custom.wallet.mapCommerce.MapCommerceActivity
import ar.bramevan.custom.widget.CustomFontTextView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import unnamed.BannerState
import unnamed.CarrouselViewModel
import unnamed.ClickTracker
import unnamed.CmmException
import unnamed.FeedItem
import unnamed.FetchState
import unnamed.HomeSection
import unnamed.DividerItemDecoration
import unnamed.MacroFragment
import unnamed.ModoListener
import unnamed.MovementsAdapter
import unnamed.PaymentActionsBinder
import unnamed.ItemListAdapter
import unnamed.ShippingCallback
import unnamed.RoleType

/**
 * The adapters created here get this fragment as their listener, so feed item selection and banner
 * callbacks come back to the overrides below.
 */
class ModoDashboardFragment : MacroFragment(), MovementsAdapter.Listener,
    ShippingCallback {
    /**
     * Set in onAttach from the host context and cleared in onDetach, so the null-safe calls
     * through it do nothing once the fragment is detached.
     */
    var mListener: ModoListener? = null

    /**
     * Scoped to the activity, so the feed state, the movement list and the selected item outlive
     * this fragment's view.
     */
    val viewModel: CarrouselViewModel by activityViewModels()

    /**
     * A retry opens the promotions hub rather than reloading anything.
     */
    override fun onRetry() {
        openHubPromos()
    }

    /**
     * Saves the banner statistic first, then opens the banner's ctaRedirect in WebviewActivity
     * with the built user data and the hub promos title.
     */
    override fun onTraceResult(item: BannerState.Banner) {
        viewModel.saveStatistic(item)
        val intent = WebviewActivity.createIntent(
            requireContext(),
            viewModel.buildUserData(),
            getString(R.string.title_hub_promos),
            item.ctaRedirect
        )
        requireContext().startActivity(intent)
    }

    /**
     * The refresh gesture reloads movements but ignores the Boolean that loadMovements returns,
     * unlike onResume.
     */
    private val swipeListener = SwipeRefreshLayout.OnRefreshListener { viewModel.loadMovements(false) }

    /**
     * The selection is stored before DetailState is posted, so the section that feedObserver opens
     * through FEED_DETAIL can read it. postValue delivers the state later on the main thread.
     */
    override fun onFeedItemSelected(feedItem: FeedItem) {
        viewModel.apply {
            selectedFeedItem = feedItem
            feedStep.postValue(FetchState.DetailState())
        }
    }

    /**
     * Holds the four mutually exclusive feed views added in onViewCreated; until then showOnlyView
     * loops over nothing.
     */
    private val feedComps: ArrayList<View> = ArrayList()

    /**
     * IdleState is skipped so that the reset posted at the end does not trigger another pass.
     * Resetting also stops a re-attached observer from replaying an old state, such as a second
     * FEED_DETAIL navigation.
     */
    private val feedObserver = Observer<FetchState> { state ->
        if (state !is FetchState.IdleState) {
            when (state) {
                is FetchState.LoadingState -> showOnlyView(requireView().findViewById(R.id.loading))
                is FetchState.LoadedState -> {
                    hideRefreshIndicator()
                    showOnlyView(requireView().findViewById(R.id.groupFeedData))
                    // only the latest four movements are listed
                    while (viewModel.lastMovements.size > 4) {
                        viewModel.lastMovements.removeAt(4)
                    }
                    // A new adapter is set for every Loaded state, built over the trimmed shared
                    // list.
                    requireView().findViewById<RecyclerView>(R.id.recyclerMovs).adapter =
                        MovementsAdapter(viewModel.lastMovements, false, this, false)
                }
                is FetchState.EmptyState -> {
                    hideRefreshIndicator()
                    showOnlyView(requireView().findViewById(R.id.empty_sate))
                }
                is FetchState.FailureState -> {
                    hideRefreshIndicator()
                    showOnlyView(requireView().findViewById(R.id.error_payments))
                }
                is FetchState.DetailState -> mListener?.onHomeSectionClick(HomeSection.FEED_DETAIL)
                else -> {}
            }
            // Runs for every non-idle state, including the DetailState navigation and any state
            // not matched above.
            viewModel.feedStep.postValue(FetchState.IdleState())
        }
    }

    /**
     * A view stays visible only if it is the one passed in and is enabled; all others are set to
     * GONE, and a null argument hides every view.
     */
    private fun showOnlyView(view: View?) {
        for (v in feedComps) {
            v.visibility = if (v == view && v.isEnabled) View.VISIBLE else View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is ModoListener) TODO()
        mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dashboard_modo, container, false)
        applyBackgroundColor(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            if ((hasModoRole(RoleType.ROL_FEED))) {
                // Applies the same four-item trim as the observer, before the cached list is shown
                // below.
                while (lastMovements.size > 4) {
                    lastMovements.removeAt(4)
                }
                // Only when loadMovements(false) returns true is the activity's refresh spinner
                // turned on and the cached movements shown at once. A later Loaded state replaces
                // the adapter.
                if (loadMovements(false)) {
                    getMacroActivity()?.let { activityBase ->
                        if (!activityBase.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing) {
                            activityBase.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                                true
                        }
                    }
                    showOnlyView(requireView().findViewById(R.id.groupFeedData))
                    requireView().findViewById<RecyclerView>(R.id.recyclerMovs).adapter =
                        MovementsAdapter(lastMovements, false, this@ModoDashboardFragment, false)
                }
            }
        }
        // The carousel is started again on every resume while the V2 promos role is held.
        if (viewModel.hasModoRole(RoleType.ROL_HUB_PROMOS_V2)) {
            viewModel.startCarousel()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val feedLayout = view.findViewById<View>(R.id.feed_see_more)
        // With the feed role, the see-more link opens the FEED section. Without it, a FailureState
        // carrying the no_feed_msg text is posted to the shared feedStep and the link is hidden.
        if (viewModel.hasModoRole(RoleType.ROL_FEED)) {
            feedLayout.isEnabled = true
            feedLayout.visibility = View.VISIBLE
            feedLayout.setOnClickListener { mListener?.onHomeSectionClick(HomeSection.FEED) }
        } else {
            viewModel.feedStep.postValue(
                FetchState.FailureState(
                    CmmException.ofText(
                        getString(
                            R.string.no_feed_msg
                        )
                    )
                )
            )
            feedLayout.isEnabled = false
            feedLayout.visibility = View.GONE
        }
        val managerCard = view.findViewById<CardView>(R.id.card_btn_manager)
        if (viewModel.hasModoRole(RoleType.ROL_ADMINISTRA)) {
            managerCard.visibility = View.VISIBLE
            managerCard.setOnClickListener { mListener?.onHomeSectionClick(HomeSection.MANAGER) }
        } else {
            managerCard.visibility = View.GONE
        }
        val mapCard: CardView = view.findViewById(R.id.map_commerce_btn)
        if (viewModel.hasModoRole(RoleType.ROL_COMMERCE_MAP)) {
            mapCard.visibility = View.VISIBLE
            mapCard.setOnClickListener {
                ClickTracker.trackEvent(
                    requireContext(),
                    ClickTracker.OperationTag.MAP,
                    ClickTracker.ScreenPosition.DASHBOARD
                )
                val intent = Intent(requireContext(), MapCommerceActivity::class.java)
                // User data is added to the map intent only when the user has the role named by
                // that string resource.
                if (viewModel.hasUserRole(getString(2131955476))) {
                    intent.putExtra("userData", viewModel.buildUserData())
                }
                startActivity(intent)
            }
        } else {
            mapCard.visibility = View.GONE
        }
        val hubPromosCard: CardView = view.findViewById(R.id.card_hub_promos)
        // The first promos card needs the older role and no V2 role, so at most one of the two
        // promo cards is visible.
        if (viewModel.hasModoRole(RoleType.ROL_HUB_PROMOS)
            && !viewModel.hasModoRole(RoleType.ROL_HUB_PROMOS_V2)
        ) {
            hubPromosCard.visibility = View.VISIBLE
            hubPromosCard.setOnClickListener { openHubPromos() }
        } else {
            hubPromosCard.visibility = View.GONE
        }
        val hubPromos2Card: ConstraintLayout = view.findViewById(R.id.card_hub_promos2)
        if (viewModel.hasModoRole(RoleType.ROL_HUB_PROMOS_V2)) {
            // Collection runs in the fragment's lifecycleScope and pauses while the fragment is
            // below STARTED. Each emission shows recyclerPromos only for a Loaded state.
            lifecycleScope.launchWhenStarted {
                viewModel.carruselState.onEach {
                    val carousel2: RecyclerView =
                        view.findViewById(R.id.recyclerPromos)
                    if (it is BannerState.Loaded) {
                        carousel2.visibility = View.VISIBLE
                    } else {
                        carousel2.visibility = View.GONE
                    }
                }.collect()
            }
            hubPromos2Card.visibility = View.VISIBLE
            val button: CustomFontTextView = hubPromos2Card.findViewById(R.id.ibTramiteShare)
            button.setOnClickListener { openHubPromos() }
        } else {
            hubPromos2Card.visibility = View.GONE
        }
        // The payment action buttons need this user role and at least one of the PEDI, PAGA or
        // ENVIA roles; otherwise actionsLayout is hidden.
        val showActions =
            viewModel.hasUserRole(getString(R.string.user_role_limbo_vencido))
        if (showActions &&
            (viewModel.hasModoRole(RoleType.ROL_PEDI) || viewModel.hasModoRole(
                RoleType.ROL_PAGA
            )
                    || viewModel.hasModoRole(RoleType.ROL_ENVIA))
        ) {
            // The binder checks each feature by turning the int into a string resource and testing
            // it as a user role.
            val buttonTouch = object : PaymentActionsBinder(mListener, view) {
                override fun isFeatureEnabled(user_role: Int): Boolean =
                    viewModel.hasUserRole(this@ModoDashboardFragment.getString(user_role))
            }
            buttonTouch.bindButtons(true)
        } else {
            view.findViewById<View>(R.id.actionsLayout).visibility = View.GONE
        }
        // The list is rebuilt on every view creation, so it never keeps views from a destroyed
        // layout.
        with(feedComps) {
            clear()
            if (isEmpty()) {
                add(requireView().findViewById(R.id.loading))
                add(requireView().findViewById(R.id.empty_sate))
                add(requireView().findViewById(R.id.groupFeedData))
                add(requireView().findViewById(R.id.error_payments))
            }
        }
        // The observer is bound to viewLifecycleOwner and is removed with the view. Without the
        // feed role, the error view is shown and the refresh listener is cleared.
        if (viewModel.hasModoRole(RoleType.ROL_FEED)) {
            viewModel.feedStep.observe(viewLifecycleOwner, feedObserver)
            setRefreshListener(swipeListener)
        } else {
            showOnlyView(requireView().findViewById(R.id.error_payments))
            setRefreshListener(null)
        }
        if (viewModel.hasModoRole(RoleType.ROL_HUB_PROMOS_V2)) {
            val carousel = requireView().findViewById<RecyclerView>(R.id.recyclerPromos)
            // a touch on the carousel turns its automatic mode off
            carousel.setOnTouchListener { _, _ ->
                viewModel.isCarruselAutomatic = false
                // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls
                // while automatic mode is switched off.
                false
            }
            // Each emitted list replaces the carousel adapter with a new ItemListAdapter that
            // calls back into this fragment.
            viewModel.loadCarrouselPromotions().observe(
                viewLifecycleOwner
            ) { list ->
                requireView().findViewById<RecyclerView>(R.id.recyclerPromos).adapter =
                    ItemListAdapter(requireActivity(), list, this@ModoDashboardFragment)
            }
        }
        // The refresh indicator starts visible; the feed observer hides it on Loaded, Empty or
        // Failure states.
        showRefreshIndicator(true)
        // The divider height is passed as both size arguments of the decoration.
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.divider_height)
        requireView().findViewById<RecyclerView>(R.id.recyclerMovs)
            .addItemDecoration(DividerItemDecoration(requireContext(), dimensionPixelSize, dimensionPixelSize))
    }

    /**
     * An idle callback needs no action on this screen.
     */
    override fun onIdle() {}

    /**
     * Tracks the PROMOS click on the dashboard, then opens HubPromosActivity with user data always
     * attached, unlike the map card.
     */
    private fun openHubPromos() {
        ClickTracker.trackEvent(
            requireContext(),
            ClickTracker.OperationTag.PROMOS,
            ClickTracker.ScreenPosition.DASHBOARD
        )
        val intent = Intent(requireContext(), HubPromosActivity::class.java)
        intent.putExtra("userData", viewModel.buildUserData())
        startActivity(intent)
    }
}
