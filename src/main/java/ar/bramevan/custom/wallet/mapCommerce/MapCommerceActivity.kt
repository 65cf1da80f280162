/*
 * Hosts a commerce map web page: onCreate copies the user data parcelable from the launching
 * intent into the arguments of a MapFragment placed in fl_box, keeping the USER_DATA key. The back
 * key steps back through the WebView's history and closes the activity only when there is no
 * earlier page. Other keys go to the base class, which also reads the fixed title and
 * functionality constants.
 */
package ar.bramevan.custom.wallet.mapCommerce

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import ar.bramevan.MacroActivityBase
import ar.bramevan.R
import ar.bramevan.custom.login.UserData
import unnamed.MapFragment

class MapCommerceActivity : MacroActivityBase() {

    private var muserData: UserData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        setupToolbar(true, getString(R.string.txt_profileMap))
        // Missing extras leave muserData null, and that null is still passed on as the fragment
        // argument.
        intent.extras?.run {
            muserData = getParcelable(USER_DATA)
        }
        supportFragmentManager.beginTransaction().run {
            val fragment = MapFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(USER_DATA, muserData)
            }
            replace(R.id.fl_box, fragment)
            commit()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<WebView>(R.id.web_view_commerce_map).canGoBack()) {
                findViewById<WebView>(R.id.web_view_commerce_map).goBack()
            } else {
                finish()
            }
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
        const val TAG_GPS = "GPS-Check-Settings"
        const val FUNCTIONALITY = "16-04"
        const val CHANNEL = "node2z@net.technisys.RF.16.04@PR.58@DB-MB-BI"
    }
}
