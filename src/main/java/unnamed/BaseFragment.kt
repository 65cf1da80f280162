package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ar.bramevan.MacroActivityBase
import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.R

/**
 * Every host helper here goes through getMacroActivity, so it does nothing when the fragment is
 * detached or the host is not a MacroActivityBase.
 */
open class BaseFragment : Fragment() {
    @JvmField
    val `_$_findViewCache`: MutableMap<Int, View> = LinkedHashMap()
    lateinit var toast: Toast
    var screenName:String? = null
    var viewItem:String? = null

    /**
     * Sets a custom title and subtitle in the toolbar of the host activity.
     *
     * @param show Indicates whether the custom title and subtitle should be shown.
     * @param pTitle The title to be displayed.
     * @param pSubTitle The subtitle to be displayed.
     * @param pIcon The icon to be displayed.
     */
    fun setCustomTitle(show:Boolean, pTitle: String?, pSubTitle: String?, @DrawableRes pIcon: Int = R.drawable.ic_customer_black_24dp) {
        getMacroActivity()?.setCustomTitle(show, pTitle, pSubTitle, pIcon)
    }

    /**
     * Sets the alert in the toolbar of the host activity.
     *
     * @param show Indicates whether the alert should be displayed in the toolbar.
     * @param pAlertMsg The alert message to be displayed.
     * @return true if the host activity was available.
     */
    fun showAlert(show:Boolean, content: String? = null): Boolean {
        // Returns false when there is no MacroActivityBase host or setupToolbar yields null.
        return getMacroActivity()?.setupToolbar(show, content, R.drawable.ic_customer_black_24dp) != null
    }

    // Copia el color de fondo del fragmento actual al padre
    fun applyBackgroundColor(view: View) {
        getMacroActivity()?.copyViewBackgroundColor(view)
    }

    /**
     * Oculta el indicador de carga para el refresco del control SwipeRefreshLayout
     */
    fun showRefreshIndicator(show: Boolean) {
        getMacroActivity()?.run {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = show
        }
    }

    fun hideRefreshIndicator() {
        getMacroActivity()?.run {
            // The layout is looked up on each access, so the refresh spinner is only switched off
            // while it is actually spinning.
            if (findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        }
    }



    /**
     * Obtiene la instancia de la actividad base.
     * @return La instancia de la MacroActivityBase o null si no se cumple la condición.
     */
    fun getMacroActivity(): MacroActivityBase? {
        // The null check comes first because requireActivity throws when the fragment is not
        // attached. The safe cast gives null for any other host type.
        return if (activity == null) null
        else requireActivity() as? MacroActivityBase
    }

    /**
     * Obtiene el NavController de la actividad base.
     * @return El NavController o null si no está disponible.
     */
    fun getNavController(): NavController? = getMacroActivity()?.getNavController()

    /**
     * Cancela la carga si el fragmento no está separado de su actividad.
     */
    fun cancelLoading() {
        // isDetached covers only detach(), not removal, so a removed fragment still reaches the
        // host.
        if (!isDetached) getMacroActivity()?.dismissDialog()
    }

    /**
     * Muestra el contenido y oculta el layout de progreso en la actividad base.
     */
    fun showContent() {
        getMacroActivity()?.run {
            findViewById<ConstraintLayout>(R.id.progress_layout).visibility = View.GONE
            findViewById<FragmentContainerView>(R.id.nav_host_container).visibility = View.VISIBLE
        }
    }

    /**
     * Navega hacia el fragmento anterior en el backstack.
     */
    fun navigateBack() {
        // popBackStack gives false when the stack is empty or there is no controller. The
        // activity's back handling then runs and may close it. This throws if the fragment is
        // detached.
        if (getNavController()?.popBackStack() != true) requireActivity().onBackPressed()
    }

    /**
     * Configura la escucha de eventos de refresco para el SwipeRefreshLayout.
     * @param listener La escucha de eventos SwipeRefreshLayout.OnRefreshListener.
     */
    fun setRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
        // The isSwipeRefreshEnable flag is kept in step with the view. A null listener both
        // disables the gesture and drops the old listener.
        getMacroActivity()?.run {
            if (listener == null) {
                isSwipeRefreshEnable = false
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(null)
            } else {
                isSwipeRefreshEnable = true
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = true
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(listener)
            }
        }
    }

    // region Alerts
    /**
     * Muestra un diálogo de error con el mensaje proporcionado.
     */
    fun showError(error: String) {
        showErrorDialog(error, false, null)
    }

    /**
     * Muestra un diálogo de error con el mensaje proporcionado y opcionalmente cierra la actividad.
     *
     * @param error Mensaje de error a mostrar.
     * @param finishActivity Indica si la actividad debe finalizar después de cerrar el diálogo.
     */
    fun showError(content: String, isCritical: Boolean) {
        showErrorDialog(content, isCritical, null)
    }

    /**
     * Muestra un diálogo de error con el mensaje proporcionado y ejecuta una función adicional si se proporciona.
     *
     * @param error Mensaje de error a mostrar.
     * @param finishActivity Indica si la actividad debe finalizar después de cerrar el diálogo.
     * @param onClose Función adicional a ejecutar después de cerrar el diálogo.
     */
    fun showErrorDialog(error: String, finishActivity: Boolean, onClose: (() -> Unit)?) {
        // This uses activity directly, so it works with any Activity host, not only
        // MacroActivityBase.
        if (activity == null) return
        AlertDialogBuilder(activity as Activity).createMessageDialog(error, R.string.alert_error_title,
            { dialog, which -> handleDialogResult(finishActivity, onClose, dialog, which) },
            null, null, null, null
        ).run {
            // Back and outside taps cannot close the dialog, so it closes only through the button
            // listener.
            setCancelable(false)
            show()
        }
    }

    /**
     * Maneja el resultado del diálogo, finaliza la actividad si es necesario y ejecuta la función adicional.
     *
     * @param finishActivity Indica si la actividad debe finalizar después de cerrar el diálogo.
     * @param onClose Función adicional a ejecutar después de cerrar el diálogo.
     * @param dialog Diálogo que originó el evento.
     * @param which Botón pulsado en el diálogo.
     */
    private fun handleDialogResult(finishActivity: Boolean, onClose: (() -> Unit)?, dialog: DialogInterface, which: Int) {
        // Finishing the activity takes the dialog down with it, so dismiss is needed only when
        // staying. onClose runs in both cases.
        if (finishActivity) {
            requireActivity().finish()
        } else {
            dialog.dismiss()
        }
        onClose?.let { it() }
    }
    // endregion

    open fun hideLoading2() {
        if(!isDetached)
            getMacroActivity()?.unregisterListener()
    }

    override fun onResume() {
        super.onResume()
        // A screen view is logged on every resume, only if screenName was set before
        // super.onResume.
        screenName?.let { AnalyticsHelper.logScreenView(requireContext(), it,  this.javaClass.simpleName) }
    }

    override fun onStart() {
        super.onStart()
        // The view item is logged on every start, only if viewItem was set before super.onStart.
        viewItem?.let {AnalyticsTracker2.logViewItem(requireActivity() ,it) }
    }

    fun showMessage(message: String) {getMacroActivity()?.showMessage(message)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every created fragment overwrites the shared FidoSession.context, so the most recently
        // created one wins.
        FidoSession.context = requireContext()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared with the view, so views from a destroyed layout are not reused.
        `_$_findViewCache`.clear()
    }

    /** Forgets the views looked up through findCachedView. */
    open fun clearViewCache() {
        `_$_findViewCache`.clear()
    }

    /** The view with this id in the fragment's layout, looked up once and then kept in the cache. */
    open fun findCachedView(resId: Int): View? {
        `_$_findViewCache`[resId]?.let { return it }
        val found = view?.findViewById<View>(resId) ?: return null
        `_$_findViewCache`[resId] = found
        return found
    }

    fun clearSession() {
        // Only dismisses the progress dialog.
        ProgressDialogManager.getInstance().dismissDialog()
    }
    // region SAETA screens
    /** The host's progress dialog, with [message] as its text when one is given. */
    open fun showLoading(message: String? = null) {
        val host = activity ?: return
        if (message != null) ProgressDialogManager.getInstance().showDialogWithMessage(host, message)
        else ProgressDialogManager.getInstance().showDialog(host)
    }

    open fun hideLoading() {
        ProgressDialogManager.getInstance().dismissDialog()
    }

    /** Hands the screen's toolbar to a [ScreenView] host, with the up arrow shown. */
    fun setupToolbar(toolbar: Toolbar) {
        (activity as? ScreenView)?.setupToolbar(toolbar, true)
    }

    /** Before a form is sent: the keyboard goes away. */
    fun prepareSubmit() {
        hideKeyboard()
    }

    /** Hands this screen's own toolbar (R.id.toolbar) to the host as [setupToolbar] does. */
    fun initTool() {
        view?.findViewById<Toolbar>(R.id.toolbar)?.let { setupToolbar(it) }
    }

    private fun preferences(): SharedPreferences =
        requireContext().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)

    fun getBooleanPreference(key: String, default: Boolean): Boolean = preferences().getBoolean(key, default)

    fun saveBooleanPreference(key: String, value: Boolean) {
        preferences().edit().putBoolean(key, value).apply()
    }

    /** Kept encrypted, where WalletCardStorage.loadValue reads it back. */
    fun saveString(key: String, value: String) {
        WalletCardStorage.storeEncrypted(requireContext(), key, value)
    }

    /** Sets the expiry alarms of the QR that is valid for [minutes] more. */
    fun showRemainingTime(minutes: Int) {
        SaetaAlarmScheduler.scheduleExpiryAlarms(requireContext(), minutes)
    }

    fun hideKeyboard() {
        val focus = view ?: return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    fun showSoftTokenRequired(finish: Boolean = false) {
        (activity as? MacroAppCompatActivity)?.showSoftTokenRequired(finish)
    }
    // endregion

    companion object {
        /** The OK of a message dialog: it closes. */
        @JvmStatic
        fun onMessageDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
