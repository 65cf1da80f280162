/*
 * Hosts a promotions web page: onCreate reads the user data parcelable from the launching intent
 * and forwards it, under the same USER_DATA key, to a PromoWebFragment placed in fl_box. The back
 * key walks the WebView's history first and closes the activity only when no earlier page is left.
 * The base class reads the fixed screen title and functionality constants.
 */
package ar.bramevan.custom.wallet.hubPromos

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import ar.bramevan.MacroActivityBase
import ar.bramevan.R
import ar.bramevan.custom.login.UserData
import unnamed.PromoWebFragment

class HubPromosActivity : MacroActivityBase() {

    private var muserData: UserData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        setupToolbar(true, getString(R.string.txt_promotions))
        // With no extras, muserData stays null and the fragment receives a null USER_DATA entry.
        intent.extras?.run {
            muserData = getParcelable(USER_DATA)
        }

        supportFragmentManager.beginTransaction().run {
            val fragment = PromoWebFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(USER_DATA, muserData)
            }
            replace(R.id.fl_box, fragment)
            commit()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<WebView>(R.id.web_view_hub_promos).canGoBack()) {
                unregisterListener()
                findViewById<WebView>(R.id.web_view_hub_promos).goBack()
            } else {
                finish()
            }
            // Returning true consumes the back key in both branches, so super.onKeyDown never sees
            // it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getScreenTitle(): String {
        return CHANNEL
    }

    override fun getFunctionality(): String {
        return FUNCTIONALITY
    }

    companion object {
        const val USER_DATA = "userData"
        const val TAG_WEBVIEW = "LoadWebview"
        const val FUNCTIONALITY = "16-04"
        const val CHANNEL = "node2z@net.technisys.RF.16.04@PR.58@DB-MB-BI"
    }
}
