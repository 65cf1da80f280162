/*
 * Shows the outcome of activating or annulling a batch of automatic debits received through
 * navigation arguments. onCreate copies the process and processed list, and onViewCreated fills
 * the list and counts items with an error code. That count selects the icon, the message and
 * whether the tickets button shows. Message texts come by key from the activity-scoped view model.
 * The host activity must implement the interaction listener, which handles cancel, finish, retry
 * and error messages.
 */
package ar.bramevan.custom.autodebit.view.stopDebit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.EftAccessions
import unnamed.AutodebitAdapter3
import unnamed.AutodebitResultFragmentArgs
import unnamed.AutodebitResultFragmentDirections
import unnamed.AutodebitViewModel2
import unnamed.DividerItemDecoration
import unnamed.MessageListener2
import unnamed.NavigationHelper
import unnamed.OnAutodebitFragmentInteractionListener
import unnamed.ResultFragmentBinding2

class AutodebitResultFragment : Fragment(), MessageListener2 {

    /**
     * Set in onAttach and cleared in onDetach, so every callback below uses a safe call and does
     * nothing while detached.
     */
    var mListener: OnAutodebitFragmentInteractionListener? = null
    var process: String? = null
    /**
     * Filled in onCreate from the arguments; it must be set before onViewCreated reads it.
     */
    lateinit var autodebitsProcessed: MutableList<EftAccessions>
    private val args: AutodebitResultFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val viewModel: AutodebitViewModel2 by activityViewModels()

    var mAdapter: AutodebitAdapter3? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the listener fails here at attach time rather than later when a button is
        // pressed.
        if (context is OnAutodebitFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnAutodebitFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.process = args.process
        this.autodebitsProcessed = args.autodebitsProcessed.toMutableList()
    }

    lateinit var binding: ResultFragmentBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ResultFragmentBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onMessage(message: String) {
        mListener?.let {
            // The adapter's message is passed on together with the fixed "not processed" string; a
            // non-null listener means the fragment is attached, so requireContext has a context to
            // return.
            it.onResult(message, requireContext().getString(R.string.request_not_processed))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is handed to the adapter as its MessageListener2, so adapter
        // messages reach onMessage.
        mAdapter = AutodebitAdapter3(this)
        mListener?.onRetry2()

        binding.rvAutodebitsResult.apply {
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(onScrollListener)

            // The same pixel value is given for both spacing arguments of the divider.
            val space = requireActivity().resources.getDimensionPixelSize(R.dimen.home_top_margin_minus_card_elevation)
            addItemDecoration(DividerItemDecoration(context, space, space))
            adapter = mAdapter
        }

        mAdapter?.update(this.autodebitsProcessed)
        var errors = 0
        // An item counts as failed whenever its error cmmCode is non-null, whatever its value.
        this.autodebitsProcessed.forEach { elem ->
            if (elem.autodebit?.stopDebitError?.cmmCode != null) {
                errors += 1
            }
        }
        // Example with three items: one error takes the partial branch, three errors the
        // all-failed branch; a single item with an error takes the first branch, which is checked
        // before the all-failed test.
        if (errors > 0){
            if (errors == 1 && this.autodebitsProcessed.size == 1) {
                binding.ivResult.setImageResource(R.drawable.error_cross_24dp)
                binding.tvPerfect.visibility = View.GONE
                binding.btnGotoMyTickets.visibility = View.GONE
                // A process other than the two known values leaves the message text unchanged in
                // every branch.
                if (this.process == "ACTIVACION") {
                    binding.tvMessageResult.text = viewModel.getEnumDescription("STOP_DEBIT_TOPSIMPLE_ERROR")
                } else if (this.process == "ANULACION") {
                    binding.tvMessageResult.text = viewModel.getEnumDescription("STOP_DEBIT_ERROR_SIMPLE_ANNUL")
                }
            } else if (errors == this.autodebitsProcessed.size) {
                binding.ivResult.setImageResource(R.drawable.error_cross_24dp)
                binding.tvPerfect.visibility = View.GONE
                binding.btnGotoMyTickets.visibility = View.GONE
                if (this.process == "ACTIVACION") {
                    binding.tvMessageResult.text = viewModel.getEnumDescription("STOP_DEBIT_ERROR_ALL_ACTIVE")
                } else if (this.process == "ANULACION") {
                    binding.tvMessageResult.text = viewModel.getEnumDescription("STOP_DEBIT_ERROR_ALL_ANNUL")
                }
            } else {
                binding.ivResult.setImageResource(R.drawable.ic_exclamation_in_circle)
                binding.tvPerfect.visibility = View.GONE
                // On partial failure the tickets button stays visible, while the success title is
                // hidden.
                binding.btnGotoMyTickets.visibility = View.VISIBLE
                if (this.process == "ACTIVACION") {
                    binding.tvMessageResult.text = viewModel.getEnumDescription("STOP_DEBIT_ERROR_SOME_ACTIVE")
                } else if (this.process == "ANULACION") {
                    binding.tvMessageResult.text = viewModel.getEnumDescription("STOP_DEBIT_ERROR_SOME_ANNUL")
                }
            }

        } else {
            binding.ivResult.setImageResource(R.drawable.ic_checked_circle)
            binding.tvPerfect.visibility = View.VISIBLE
            binding.btnGotoMyTickets.visibility = View.VISIBLE
            if (this.process == "ACTIVACION") {
                binding.tvMessageResult.text = viewModel.getEnumDescription("STOP_DEBIT_OK_ACTIVE")
            } else if (this.process == "ANULACION") {
                binding.tvMessageResult.text = viewModel.getEnumDescription("STOP_DEBIT_OK_ANNUL")
            }

        }


        binding.btnGoToStart.setOnClickListener {
            mListener?.onCancel()
        }

        binding.btnGotoMyTickets.setOnClickListener {
            mListener?.onFinish()
        }

        binding.btnToToAutodebits.setOnClickListener {
            // The other-autodebits destination is reached with an empty string and a null second
            // argument.
            val action = AutodebitResultFragmentDirections.toToOtherAutodebits("", null)
            NavigationHelper.navigateSafely(findNavController(), action)
        }
    }

    /**
     * Built once on first access, which happens when onViewCreated adds it to the list.
     */
    private val onScrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                var visibleItemCount = 0
                var totalItemCount = 0
                var firstVisibleItemPosition = 0
                // With any other layout manager the three counts stay at zero.
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                }
            }
        }
    }

    /**
     * Example: 5 visible items starting at position 15 out of 20 gives 20 >= 20, so true.
     */
    private fun isEndReached(visibleItemCount: Int, firstVisibleItemPosition: Int, totalItemCount: Int) =
        visibleItemCount + firstVisibleItemPosition >= totalItemCount

}
