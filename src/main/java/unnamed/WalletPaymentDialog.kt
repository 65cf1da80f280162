package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ar.bramevan.R
import ar.bramevan.custom.wallet.onboarding.PendingWalletAction

/**
 * Welcome dialog shown before a wallet flow (send, collect, pay) or before joining the wallet.
 * The host activity is its listener: it goes on with its flow on close, stops showing the dialog
 * on "don't show again", and validates the customer for joining (with the pending wallet action, if
 * any) from the prompt to join.
 */
class WalletPaymentDialog : DialogFragment() {

    interface OnWalletPaymentDialogInteractionListener {
        fun onValidate(action: PendingWalletAction?)
        fun onClose()
        fun onDontShowAgain()
    }

    private var listener: OnWalletPaymentDialogInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnWalletPaymentDialogInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val pendingAction: PendingWalletAction? = args.getParcelable(ARG_PENDING_ACTION)
        val message = StringBuilder(getString(R.string.modoadhesion_subtitle))
        if (args.getBoolean(ARG_SHOW_HOW_TO)) {
            message.append("\n\n").append(getString(R.string.modoadhesion_subtitle2))
        }
        if (args.getBoolean(ARG_TYC_REQUIRED)) {
            message.append("\n\n").append(getString(R.string.modoadhesion_subtitle3))
        }
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.modo)
            .setMessage(message)
            .setPositiveButton(R.string.continuar) { _, _ ->
                // A note before a flow (the one that can be hidden for good) lets the host go on with
                // it; the prompt to join has the host validate the customer for joining.
                if (args.getBoolean(ARG_SHOW_DONT_SHOW_AGAIN)) listener?.onClose() else listener?.onValidate(pendingAction)
            }
            .setNegativeButton(R.string.cerrar) { _, _ -> listener?.onClose() }
        if (args.getBoolean(ARG_SHOW_DONT_SHOW_AGAIN)) {
            builder.setNeutralButton(R.string.dont_show_again) { _, _ -> listener?.onDontShowAgain() }
        }
        isCancelable = false
        return builder.create()
    }

    companion object {
        private const val ARG_SHOW_HOW_TO = "showHowTo"
        private const val ARG_SHOW_DONT_SHOW_AGAIN = "showDontShowAgain"
        private const val ARG_PENDING_ACTION = "pendingAction"
        private const val ARG_TYC_REQUIRED = "isTycRequired"

        @JvmStatic
        fun newInstance(
            showHowTo: Boolean,
            showDontShowAgain: Boolean,
            customerId: PendingWalletAction?,
            isTycRequired: Boolean
        ): WalletPaymentDialog {
            val dialog = WalletPaymentDialog()
            dialog.arguments = Bundle().apply {
                putBoolean(ARG_SHOW_HOW_TO, showHowTo)
                putBoolean(ARG_SHOW_DONT_SHOW_AGAIN, showDontShowAgain)
                putParcelable(ARG_PENDING_ACTION, customerId)
                putBoolean(ARG_TYC_REQUIRED, isTycRequired)
            }
            return dialog
        }
    }
}
