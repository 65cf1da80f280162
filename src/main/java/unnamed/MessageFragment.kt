/*
 * Base fragment with shared screen helpers. Most of them forward to the host activity only when it
 * implements ViewNavigator and otherwise do nothing; the rest build dialogs, toggle the soft
 * keyboard and show a top toast. Error and info dialogs are built by ErrorDialog, cannot be
 * cancelled, and run an optional callback after their single accept button. A subclass sets
 * evergViewItemTagName before onStart to have that title shown.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import ar.bramevan.virtualWallet.R

open class MessageFragment : Fragment() {

    var evergViewItemTagName:String? = null

    lateinit var toast: Toast

    fun requestTransaction(transaction:String) {
        if (requireActivity() is ViewNavigator) {
            (requireActivity() as ViewNavigator).showMessage(transaction)
        }
    }

    fun openSystemUser(systemUserId:String) {
        if (requireActivity() is ViewNavigator) {
            (requireActivity() as ViewNavigator).openUrl(systemUserId)
        }
    }
    /**
     * Unlike the ViewNavigator helpers, this throws NotImplementedError when the host is not a
     * FlowNavigator.
     */
    fun getHostActivity(): FlowNavigator {
        return requireActivity() as? FlowNavigator ?: throw NotImplementedError()
    }

    /**
     * The positive button dismisses the dialog and opens link in whatever activity handles
     * ACTION_VIEW; the negative button only dismisses it.
     */
    fun showGoOutMacroDialog(link: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(getString(R.string.goOutMacro))
        builder.setPositiveButton(
            R.string.btn_continue
        ) { di, i: Int -> openLink(link, di, i) }
        builder.setNegativeButton(
            R.string.btn_cancelar
        ) { di, i: Int -> dismissDialog(di, i) }
        builder.show()
    }

    private fun openLink(link: String, di: DialogInterface, i: Int) {
        di.dismiss()
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        requireActivity().startActivity(browserIntent)
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    fun Context.hideKeyboard(view: View) {
        (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }


    /**
     * Does nothing when the fragment has no view, or when it is not attached to an activity.
     */
    fun Fragment.hideKeyboardFor() {
        val viewFocus = view
        if (viewFocus != null) {
            activity?.hideKeyboard(viewFocus)
        }
    }

    fun notifyActivity() {
        if (activity is ViewNavigator) {
            (activity as ViewNavigator).clearInput()
        }
    }

    fun navigateBack() {
        // When there is nothing left to pop in this navigation controller, the whole activity is
        // finished instead.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    /**
     * Always asks for the navigation header; applyToolbar lets a caller turn it off.
     */
    fun  setupToolbar(toolbar: Toolbar){
        applyToolbar(toolbar,true)
    }

    fun applyToolbar(toolbar: Toolbar,navHeader: Boolean){
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_withe)
        if (requireActivity() is ViewNavigator) {
            (requireActivity() as ViewNavigator).configureToolbar(toolbar, navHeader)
        }
    }

    fun showError(serviceError: Error){
        showErrorDialog(serviceError,false, null)
    }

    fun showErrorAndFinish(serviceError: Error,returnTo:Boolean){
        showErrorDialog(serviceError,returnTo, null)
    }

    /**
     * returnTo decides what accept does: true finishes the host activity, false only dismisses the
     * dialog. result runs afterwards in both cases. showError and showErrorAndFinish differ only
     * in this flag and pass no callback.
     */
    fun showErrorDialog(
        serviceError: Error,
        returnTo:Boolean,
        result: (() -> Unit)?
    ){
        val dialog = ErrorDialog(activity as Activity)
            .createErrorDialog(
                Utils.getErrorMessage(serviceError),
                R.string.accept_button,
                { di, _ ->
                    onErrorDialogAccept(returnTo, result, di)
                },
                null,
                null,
                null,
                null,
                R.drawable.ic_error
            )

        // Not cancelable, so back or an outside touch cannot skip onErrorDialogAccept and its
        // callback.
        dialog.setCancelable(false)
        dialog.show()
    }

    fun showInfoDialog(
        text: String,
        result: (() -> Unit)?
    ){
        val dialog = ErrorDialog(activity as Activity).createErrorDialog(
            text,
            R.string.accept_button,
            { di, _ -> onInfoDialogAccept(result, di) },
            null,
            null,
            null,
            null,
            R.drawable.ic_info
        )

        dialog.setCancelable(false)
        dialog.show()
    }

    private fun onInfoDialogAccept(
        result: (() -> Unit)?,
        di: DialogInterface
    ) {
        di.dismiss()
        result?.invoke()
    }

    private fun onErrorDialogAccept(returnTo: Boolean, result: (() -> Unit)?, di: DialogInterface) {
        if (returnTo) {
            requireActivity().finish()
        } else {
            di.dismiss()
        }
        // When returnTo is true, this runs after finish() has been requested.
        result?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the back stack, as long as the tag name is
        // set.
        evergViewItemTagName?.let {
            if (requireActivity() is ViewNavigator) {
                (requireActivity() as ViewNavigator).showTitle(it)
            }
        }
    }

    /** Clears the views a subclass keeps; nothing here. */
    open fun clearViewCache() {
    }

    fun notifyActivityReset() {
        if (activity is ViewNavigator) {
            (activity as ViewNavigator).hideKeyboard()
        }
    }

    fun showActivityMessage(message: String) {
        if (requireActivity() is ViewNavigator) {
            (requireActivity() as ViewNavigator).showError(message)
        }
    }

    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm =
            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    fun showCustomToast(text: String, durationType: Int) {
        val inflater = requireActivity().layoutInflater
        val layout = inflater.inflate(
            R.layout.custom_toast,
            requireActivity().findViewById(R.id.toast_layout_root) as ViewGroup?
        )
        val description = layout.findViewById<View>(R.id.text) as TextView
        description.text = text
        // Cancels the previous toast before replacing it, so quick calls don't queue. The
        // isInitialized check covers the first call, when the lateinit field is still unset.
        if (::toast.isInitialized) {
            toast.cancel()
        }
        toast = Toast(requireContext())
        // Pinned to the top and stretched across the screen width.
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        toast.duration = durationType
        toast.view = layout
        toast.show()
    }

    fun notifyAction(action: String) {
        if (requireActivity() is ViewNavigator) {
            (requireActivity() as ViewNavigator).navigateTo(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
