/*
 * Exposes the window manager's default Display, looked up once when the object is constructed.
 */
package unnamed

import android.content.Context
import android.view.Display
import android.view.WindowManager

@Suppress("DEPRECATION")
open class ScreenDisplay(context:Context) {

    val display:Display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

}
