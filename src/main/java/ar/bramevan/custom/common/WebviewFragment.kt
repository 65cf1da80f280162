/*
 * Shows the page at the customUrl navigation argument in a WebView that WebViewBindingBase
 * inflates, and attaches a LoggingWebViewClient before the page loads. While the fragment is
 * shown, every options menu item is hidden. When the host is ModoDashboardActivity, it paints the
 * activity's background layout with the theme's primary color and clears the refresh listener. Its
 * LoadingView methods call through to cancelLoading and hideLoading2 from the base fragment. The
 * color comes from the private getPrimaryColor extension at the end of the file.
 */
package ar.bramevan.custom.common

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.navigation.fragment.navArgs
import ar.bramevan.R
import ar.bramevan.custom.wallet.dashboard.ModoDashboardActivity
import unnamed.LoadingView
import unnamed.LoggingWebViewClient
import unnamed.MacroFragment
import unnamed.WebViewBindingBase
import unnamed.WebviewFragmentArgs

class WebviewFragment : MacroFragment(), LoadingView {
    companion object {
    }

    /**
     * Read lazily from the arguments bundle, which WebviewActivity fills with
     * WebviewFragmentArgs.toBundle; the first read happens in onViewCreated.
     */
    private val args: WebviewFragmentArgs by navArgs()
    /**
     * Set in onCreateView, which runs before onViewCreated reads it.
     */
    lateinit var binding: WebViewBindingBase

    override fun showLoading() {
        cancelLoading()
    }

    override fun hideLoading() {
        hideLoading2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu is not called and the menu items stay visible.
        setHasOptionsMenu(true)

        if (requireActivity() is ModoDashboardActivity) {
            // If there is no activity or no backgroundLayout view, the safe calls skip the
            // painting.
            getMacroActivity()?.findViewById<ConstraintLayout>(R.id.backgroundLayout)?.setBackgroundColor(requireContext().getPrimaryColor())
            setRefreshListener(null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The menu holds every item, including items the activity added, so all of them are
        // hidden.
        for (item in menu) {
            item.isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideLoading()
        binding.webview.apply {
            // The client is set before loadUrl, so the first load also goes through it.
            webViewClient = LoggingWebViewClient(this, this@WebviewFragment)
            loadUrl(args.customUrl)
        }
    }

}

// Theme's primary color, or the fallback color resource when the theme doesn't define one
private fun Context.getPrimaryColor(): Int {
    // With resolveRefs set to true, a reference is followed to its final value, so value.data is
    // used as the color when the attribute resolves.
    val value = TypedValue()
    return if (theme.resolveAttribute(R.attr.colorPrimary, value, true)) value.data
    else ContextCompat.getColor(this, 2131099808)
}
