/*
 * A FrameLayout that inflates custom_progress_bar_layout into itself as soon as it is constructed.
 */
package ar.bramevan.virtualWallet.onboarding.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ar.bramevan.virtualWallet.R

class CustomProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.custom_progress_bar_layout, this)
    }

    /**
     * Returns this view itself, not a child from the layout.
     */
    val progressBar: CustomProgressBar
        get() {
            return this
        }
}
