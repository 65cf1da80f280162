package unnamed

import android.view.View

/** Enables [button] again once [delayMillis] have passed (it stays disabled meanwhile). */
fun enableButtonDelayed(button: View, delayMillis: Long) {
    button.postDelayed({ button.isEnabled = true }, delayMillis)
}
