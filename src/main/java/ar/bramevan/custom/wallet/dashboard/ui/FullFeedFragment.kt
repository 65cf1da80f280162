/*
 * Shows a scrolling list of feed items held by a view model scoped to the activity, and reacts to
 * loading states that the view model publishes. When the view is created, the cached movements are
 * drawn first and then the fragment starts observing feedStep. Each state except EmptyState is
 * handled and then followed by posting an EmptyState, so a state is only acted on once. The
 * adapter calls back into the fragment for item clicks and for loading more pages, and this goes
 * through the same view model.
 */
package ar.bramevan.custom.wallet.dashboard.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.MacroActivityBase
import ar.bramevan.R
import unnamed.CarrouselViewModel
import unnamed.FeedAdapter
import unnamed.FeedItem
import unnamed.FetchState
import unnamed.DividerItemDecoration
import unnamed.MacroFragment

class FullFeedFragment : MacroFragment(), FeedAdapter.Callback {

    private lateinit var adapter: FeedAdapter
    private var firstLoading: Boolean = true

    val viewModel: CarrouselViewModel by activityViewModels()

    /**
     * Kept as a field so that each call to observe uses the same observer instance.
     */
    private val feedObserver = Observer<FetchState> {
        onFeedState(state = it)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        applyBackgroundColor(view= view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setRefreshListener(null)
        showAlert(
            show = true,
            content = getString(R.string.info_card_ninetails_movs),
        )
        // Draws the cached movements right away, without waiting for a new emission, and creates
        // the adapter before any state can reach submitFeedList.
        showFeed(viewModel.lastMovements, viewModel.hasMorePages())
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment itself survives.
        viewModel.feedStep.observe(viewLifecycleOwner, feedObserver)
    }

    private fun onFeedState(state: FetchState) {
        // EmptyState returns early so it never posts itself again, which would otherwise make the
        // observer loop forever.
        when (state) {
            is FetchState.EmptyState -> {
                // Already reset; nothing to handle and nothing to post
                return
            }

            is FetchState.IdleState -> {
                super.showContent()
            }

            is FetchState.DoneState -> {
                // Shows the activity's progress overlay with empty text and hides the navigation
                // host; nothing happens if getMacroActivity returns null.
                getMacroActivity()?.let { activity: MacroActivityBase ->
                    activity.findViewById<ConstraintLayout>(R.id.progress_layout).visibility =
                        View.VISIBLE
                    activity.findViewById<TextView>(R.id.loading_desc).text = ""
                    activity.findViewById<FragmentContainerView>(R.id.nav_host_container).visibility =
                        View.GONE
                }
            }

            is FetchState.LoadedState -> {
                firstLoading = false
                super.showContent()
                showFeed(state.response, state.hasMoreElements)
            }

            is FetchState.FailureState -> {
                super.showContent()
                // The error's toString text is shown to the user as a critical error.
                state.error.toString().let {
                    showError(content = it, isCritical = true)
                }
            }

            else -> {
            }
        }
        // Replaces the handled state, so an observer that attaches later, for example after the
        // view is recreated, does not replay it. postValue delivers the new value later, on the
        // main thread.
        viewModel.feedStep.postValue(FetchState.EmptyState())
    }

    fun showFeed(content: List<FeedItem>, hasMorePages: Boolean) {
        // A null adapter means this RecyclerView has not been set up yet, so the divider is added
        // only once and does not stack on later calls.
        if (requireView().findViewById<RecyclerView>(R.id.recyclerMovs).adapter == null) {
            val padding = resources.getDimensionPixelSize(R.dimen.size_s)
            requireView().findViewById<RecyclerView>(R.id.recyclerMovs)
                .addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        padding,
                        padding
                    )
                )
            adapter = FeedAdapter(
                content,
                hasMorePages,
                callback = this,
                isInfinite = true
            )
            requireView().findViewById<RecyclerView>(R.id.recyclerMovs).adapter = adapter
        } else {
            // Posting delays the update to a later main-thread message instead of running it
            // inside the current call.
            Handler(Looper.getMainLooper()).post {
                submitFeedList(content, hasMorePages)
            }
        }
    }

    /**
     * Depends on the lateinit adapter, which showFeed must have created first.
     */
    private fun submitFeedList(content: List<FeedItem>, hasMorePages: Boolean) {
        adapter.updateFeed(
            activeFeedList = content,
            hasMorePages = hasMorePages
        )
    }

    override fun onFeedItemClick(feedItem: FeedItem) {
        viewModel.selectedFeedItem = feedItem
        getNavController()?.navigate(
            ActionOnlyNavDirections(R.id.action_accountFragment_to_movInfoFragment)
        )
    }

    /**
     * The adapter calls this through FeedAdapter.Callback to ask for the next page.
     */
    override fun onLoadMore() {
        viewModel.loadMovements(true)
    }
}
