/*
 * Shows a bottom-positioned dialog that lists the autodebits passed in navigation arguments and
 * asks the user to confirm one of two processes, "ACTIVACION" or "ANULACION". onCreate reads the
 * process string and the selected items from the arguments. onViewCreated then picks the subtitle
 * and info text by process and item count, and fills the list adapter. Pressing confirm opens an
 * alert whose positive button calls the matching view model operation, observes its result with
 * the view lifecycle and navigates to the result screen with the returned items.
 */
package ar.bramevan.custom.autodebit.view.stopDebit

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import ar.bramevan.ApplicationContext
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.EftAccessions

import unnamed.AppSessionStore
import unnamed.AutodebitScrollListener
import unnamed.AutodebitViewModel2
import unnamed.ConfirmationAdapter
import unnamed.ConfirmationBinding
import unnamed.DividerItemDecoration
import unnamed.NavigationHelper
import unnamed.OnAutodebitFragmentInteractionListener

class AutodebitConfirmationFragment : DialogFragment() {

    /**
     * Set in onAttach and cleared in onDetach; nothing here calls it.
     */
    private var mListener: OnAutodebitFragmentInteractionListener? = null
    private lateinit var binding: ConfirmationBinding
    /**
     * Scoped to the host activity, so this state is shared with other fragments of that activity.
     */
    private val viewModel: AutodebitViewModel2 by activityViewModels()
    /**
     * Empty until onCreate; any value other than the two handled strings leaves the texts unset
     * and makes confirmation do nothing.
     */
    private var process = ""
    private val args: AutodebitConfirmationFragmentArgs by navArgs()
    private var mAdapter: ConfirmationAdapter? = null
    /**
     * Assigned in onCreate; reading it before then throws.
     */
    private lateinit var autodebitsSelected: List<EftAccessions>
    override fun getTheme(): Int {
        val userSession = AppSessionStore.PreferencesSessionStore(ApplicationContext.appContext)
        // The first matching branch wins, so a session matching both the selecta checks and the
        // alternate check gets the first style.
        return when {
            userSession.isSelecta() || userSession.isEmpresaSelecta() -> R.style.CustomDialogStylePositionBottom
            userSession.isAlternateStyle() -> R.style.CustomDialogStylePositionBottomAlternate
            else -> R.style.CustomDialogStylePositionBottomDefault
        }
    }

    // Interface
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when attached to a host that does not implement the listener.
        if (context is OnAutodebitFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnAutodebitFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        process = args.process
        autodebitsSelected = args.autodebitsSelected.toList()
        // Runs in onCreate, before the dialog is built, so the frameless style and the
        // session-based theme take effect.
        setStyle(STYLE_NO_FRAME, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every later binding access assumes this has already run.
        binding = ConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.titulo_detalle_confirmacion_frecuencia)

        binding.toolbar.setSubtitle(R.string.titulo_detalle_subtitulo_confirmacion)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(view.context, R.drawable.arrow_back)

        binding.toolbar.setNavigationOnClickListener(::navigateBack)

        if (process == "ACTIVACION") {
            binding.tvSubtitle.text = getString(R.string.stop_detail_active_subtitle)
            // More than one item selects the key without the trailing S, while one or zero items
            // select the S-suffixed key; two items under ACTIVACION give
            // "STOP_DEBIT_MSG_CONFSTOP".
            if (autodebitsSelected.size > 1) {
                binding.tvInfo.text = viewModel.getEnumDescription (
                    "STOP_DEBIT_MSG_CONFSTOP"
                )
            } else {
                binding.tvInfo.text = viewModel.getEnumDescription (
                    "STOP_DEBIT_MSG_CONFSTOPS"
                )
            }
        } else if (process == "ANULACION") {
            binding.tvSubtitle.text = getString(R.string.stop_detail_inactive_subtitle)
            if (autodebitsSelected.size > 1) {
                binding.tvInfo.text = viewModel.getEnumDescription (
                    "STOP_DEBIT_MSG_CONFANNUL"
                )
            } else {
                binding.tvInfo.text = viewModel.getEnumDescription(
                    "STOP_DEBIT_MSG_CONFANNULS"
                )
            }
        }

        // A new adapter is built each time the view is created, so a recreated view is refilled
        // from autodebitsSelected.
        mAdapter = ConfirmationAdapter()
        binding.rvAutodebitsConfirmation.apply {
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(onScrollListener)
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, 0))
            adapter = mAdapter
        }

        // Replaces the adapter's list with the selection, and the full refresh below redraws every
        // row.
        mAdapter?.autodebits?.apply {
            clear()
            addAll(autodebitsSelected)
        }
        mAdapter?.notifyDataSetChanged()

        binding.btnConfirm.setOnClickListener(::onConfirmClick)
    }

    // True once the visible items reach the end of the list
    fun isLastItemReached(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int): Boolean {
        // Example: first 5, visible 5, total 10 gives 10 >= 10, so true; an empty list with
        // nothing visible is also true.
        return firstVisibleItem + visibleItemCount >= totalItemCount
    }

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    private fun onConfirmClick(view: View) {
        showStopDialog()
    }

    private fun showStopDialog() {
        // An unknown process gives an empty message, and the positive button then does nothing
        // because onStopConfirmed matches neither branch.
        val message = when (process) {
            "ACTIVACION" -> viewModel.getEnumDescription (
                "STOP_DEBIT_CONFSTOP"
            )
            "ANULACION" -> viewModel.getEnumDescription (
                "STOP_DEBIT_CONFANNUL"
            )
            else -> ""
        }

        // Not cancelable, so back and outside taps do not dismiss it; the negative button only
        // closes it.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.autodebit_affirm) { dialog, which ->
                onStopConfirmed(dialog, which)
            }
            .setCancelable(false)
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun onStopConfirmed(dialog: DialogInterface, which: Int) {
        if (process == "ACTIVACION") {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed; each
            // confirmation attaches an observer to a newly returned result.
            viewModel.stopFrecuency(autodebitsSelected).observe(viewLifecycleOwner) { autodebits ->
                navigateToResult(autodebits)
            }
        } else if (process == "ANULACION") {
            viewModel.cancelDebitAnulation(autodebitsSelected).observe(viewLifecycleOwner) { autodebits ->
                navigateToResult(autodebits)
            }
        }
    }

    private fun navigateToResult(autodebits: List<EftAccessions>?) {
        // A null or empty result leaves the user on this dialog with no message.
        if (autodebits.isNullOrEmpty()) {
            return
        }

        // The action carries the process and the returned items, not the original selection.
        val action = AutodebitConfirmationFragmentDirections.actionAutodebitConfirmation(
            process, autodebits.toTypedArray()
        )
        NavigationHelper.navigateSafely(
            findNavController(),
            action
        )
    }

    /**
     * Built lazily on first use in onViewCreated, after mAdapter is set; the same instance is
     * reused if the view is recreated.
     */
    private val onScrollListener: AutodebitScrollListener by lazy {
        object : AutodebitScrollListener(
            v = this@AutodebitConfirmationFragment
        ) {
            override fun onNotifyItemSetChecked(position: Int, autodebit: EftAccessions) {
                mAdapter?.let { adapter ->
                    adapter.autodebits[position].flagSelect = !autodebit.flagSelect
                    adapter.notifyItemChanged(position)
                    adapter.autodebits[position].flagActualVisibilityLayer1 = true
                }
            }

            override fun onNotifyItemSetVisible(position: Int, autodebit: EftAccessions) {
                // Only sets the flag, so no row is redrawn here.
                mAdapter?.let {
                    it.autodebits[position].flagActualVisibilityLayer1 = true
                }
            }

            override fun onNotifyItemRangeChanged(initPosition: Int, itemCount: Int) {
                // Passes a range refresh straight to the adapter.
                mAdapter?.notifyItemRangeChanged(initPosition, itemCount)
            }
        }
    }
}
