/*
 * Shows a web page inside one WebviewFragment, using a title, an address and an optional UserData
 * taken from the Intent that createIntent builds. onCreate reads the extras, sets up the toolbar
 * with the title, keeps the user data in muserData and passes only the address to the fragment
 * through WebviewFragmentArgs. The Back key steps back through the page history and closes the
 * screen only when there is no history left.
 */
package ar.bramevan.custom.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import ar.bramevan.MacroActivityBase
import ar.bramevan.R
import ar.bramevan.custom.login.UserData
import unnamed.WebviewFragmentArgs

class WebviewActivity : MacroActivityBase() {
    companion object {
        const val ARG_TITLE: String = "arg_title"
        const val ARG_URL: String = "arg_url"
        const val ARG_USER_DATA: String = "user_data"

        /** The page at this address under this title, for this customer. */
        @JvmStatic
        fun createIntent(context: Context, userData: UserData?, title: String, url: String): Intent =
            Intent(context, WebviewActivity::class.java)
                .putExtra(ARG_USER_DATA, userData)
                .putExtra(ARG_TITLE, title)
                .putExtra(ARG_URL, url)
    }

    /**
     * Assigned in onCreate before the fragment is built; reading it before onCreate throws.
     */
    lateinit var url: String
    var muserData: UserData? = null

    override fun getScreenTitle(): String = "MB"

    override fun getFunctionality(): String = "webview"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ar.bramevan.R.layout.activity_webview)

        val title = intent.getStringExtra(ARG_TITLE) ?: ""
        // A missing address extra falls back to a fixed default address.
        url = intent.getStringExtra(ARG_URL) ?: "www.bank.example"
        muserData = intent.getParcelableExtra(ARG_USER_DATA)

        setupToolbar(true, title)

        // replace swaps out any fragment already in the holder, so the container keeps one page
        // view and does not stack them.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_holder, WebviewFragment().apply {
                arguments = WebviewFragmentArgs.Builder(url).build().toBundle()
            }).commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Looked up by id in the whole view tree, so a view with R.id.webview must be attached
            // when Back is pressed; otherwise the call throws.
            if (findViewById<WebView>(R.id.webview).canGoBack()) {
                unregisterListener()
                findViewById<WebView>(R.id.webview).goBack()
            } else {
                finish()
            }
            // Returning true consumes Back in both branches, so the base class never handles it as
            // well.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
