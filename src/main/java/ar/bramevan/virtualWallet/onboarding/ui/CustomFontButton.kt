/*
 * A button that applies the font family read from its XML attributes and wraps each click listener
 * it is given. The wrapper reports the click to ClickTracker, then hides the soft keyboard and
 * drops clicks that come within 2000 ms of the last accepted one. Only then does it call the real
 * listener. ClickTracker2 is notified in a finally block, so it still hears of the click if the
 * listener throws. The wrapper state lives in this button's fields mLastClickTime and
 * needProtection.
 */
package ar.bramevan.virtualWallet.onboarding.ui

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatButton
import unnamed.ClickTracker
import unnamed.ClickTracker2
import unnamed.FontUtils

class CustomFontButton : AppCompatButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        FontUtils.applyFontFamily(context, FontUtils.readFontFamily(context, attrs), this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        FontUtils.applyFontFamily(context, FontUtils.readFontFamily(context, attrs), this)
    }
    /**
     * Stays 0 until a click is accepted, so the first click normally passes the 2000 ms check.
     */
    @JvmField
    var mLastClickTime: Long = 0
    /** If true, the button is disabled once a click is delivered. */
    @JvmField
    var needProtection = false
    @JvmField
    var initialState = true

    override fun setOnClickListener(l: OnClickListener?) {
        // Even a null listener gets a wrapper, so the view stays clickable and the click is still
        // tracked.
        super.setOnClickListener(OnClickListener {
            trackedClick(this, l, it)
        })
    }

    companion object {
        private fun trackedClick(
            button: CustomFontButton,
            listener: OnClickListener?,
            view: View
        ) {
            ClickTracker.onViewClicked(view)
            try {
                debounceClick(button, listener, view)
            } finally {
                ClickTracker2.onItemClicked(ClickTracker2.ClickEvent.Clicked)
            }
        }

        private fun debounceClick(button: CustomFontButton, listener: OnClickListener?, view: View?) {
            //hide keyboard
            if (view != null && button.context != null && button.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) != null
            ) {
                val imm = button.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager

                // Runs before the time check, so rejected clicks still hide the keyboard.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }

            // Ignore clicks arriving within 2 seconds of the last accepted one
            if (SystemClock.elapsedRealtime() - button.mLastClickTime < 2000) {
                return
            }
            // Updated even when the listener is null.
            button.mLastClickTime = SystemClock.elapsedRealtime()

            listener?.run {
                if (button.needProtection) {
                    // Stays disabled until other code re-enables it.
                    button.isEnabled = false
                }
                this.onClick(view)
            }
        }
    }
}
