/*
 * Wraps an amount field built from a layout: an EditText for typing, a TextView whose content
 * decides whether an amount is reported, a divider colored by focus and error state, and an error
 * label. Touching either view clears the text and queues a focus-and-keyboard request. Text
 * changes reach onTextChangeListener through AmountTextWatcher2. setError sets hasError, which the
 * focus listener reads, so the red divider stays through focus changes until setError(null).
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import ar.bramevan.virtualWallet.R

import java.util.Locale

@SuppressLint("ClickableViewAccessibility")
class AmountInput(val ctx: Context, mainLayout: View) {
    var viewAmount: TextView = mainLayout.findViewById(R.id.viewAmount)
    var editText: EditText = mainLayout.findViewById(R.id.editAmount)
    var divider: View = mainLayout.findViewById(R.id.divider)
    var errorMessage: TextView = mainLayout.findViewById(R.id.errorMessage)
    var onTextChangeListener: (() -> Unit)? = null
    var hasError: Boolean = false

    init {
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                // A null amount (empty viewAmount) is not 0.0, so the empty-text check below still
                // applies.
                var goNext = amount == 0.0
                if (!goNext && editText.text.toString().isEmpty()) goNext = true
                // Close the keyboard when there is no further field to move to
                if (editText.focusSearch(View.FOCUS_DOWN) == null && !goNext) {
                    val imm =
                        ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(editText.windowToken, 0)
                }
                // Returning true consumes the action, so moving on or closing does not happen
                // while the amount is zero or the text is empty.
                return@setOnEditorActionListener goNext
            }
            return@setOnEditorActionListener false
        }

        // Error red wins over both focus colors; without an error, focus gives the accent color
        // and blur gives gray.
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && !hasError) {
                divider.setBackgroundColor(
                    ColorResolver.resolveColor(
                        divider.context,
                        ThemeColor.COLOR_GRAY_NORMAL
                    )
                )
            } else if (hasFocus && !hasError) {
                divider.setBackgroundColor(
                    ColorResolver.resolveColor(
                        divider.context,
                        ThemeColor.COLOR_ACCENT
                    )
                )
            } else if (hasError)
                divider.setBackgroundColor(
                    ContextCompat.getColor(
                        divider.context,
                        R.color.red_debit
                    )
                )
        }

        // Touching the field clears it and opens the keyboard
        editText.setOnTouchListener { _, _ ->
            focusEditText()
            editText.setText("")
            // The listener runs on every motion event, so the text is cleared on down, move and
            // up, and consuming the event leaves focus to focusEditText.
            true
        }

        viewAmount.setOnTouchListener { _, _ ->
            focusEditText()
            editText.setText("")
            editText.requestFocus()
            focusEditText()
            true
        }


        editText.addTextChangedListener(AmountTextWatcher2(this) {
            onTextChangeListener?.invoke()
        })
    }

    val amount: Double?
        get() {
            // Returns null whenever viewAmount is empty, whatever editText holds.
            if (viewAmount.text.isNotEmpty()) return Utils.parseDouble( editText.text)
           else return null
        }

    fun setAmount(amount: Double?) {
        if (amount == null) editText.setText("")
        else editText.setText(if (amount != 0.0) String.format( Locale.getDefault(),"%1\$f",amount).replace(Regex("[.,]0+\$|0+\$"),"") else "")
    }

    fun setError(message: String?) {
        hasError = message != null
        // Clearing an error always sets the accent color, even when the field is not focused.
        if (message == null) {
            divider.setBackgroundColor(
                ColorResolver.resolveColor(
                    divider.context,
                    ThemeColor.COLOR_ACCENT
                )
            )
            errorMessage.text = ""
        } else {
            divider.setBackgroundColor(ContextCompat.getColor(divider.context, R.color.red_debit))
            errorMessage.text = message
        }
    }

    fun focusEditText() {
        // Focus and keyboard are applied once the view has handled its pending events
        val view: View = editText
        // Posting runs the focus request after the view has handled its queued events.
        view.post {
            view.requestFocus()
            val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    }

    companion object {
        const val SEPARATOR = "."

        /**
         * Any input other than "." returns ".".
         */
        fun toggleSeparator(separator: String) =
            if (separator == ".") "," else "."

    }
}
