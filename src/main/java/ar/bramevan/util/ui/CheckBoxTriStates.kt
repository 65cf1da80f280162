/*
 * A checkbox with three states, unknown, unchecked and checked, each shown with its own button
 * drawable. Every constructor starts it in the unknown state. Every checked-change event from the
 * base class moves the state one step through the cycle and ignores the boolean checked value. The
 * state survives configuration changes by being saved as its ordinal in a Bundle, next to the
 * parent view's own state.
 */
package ar.bramevan.util.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

class CheckBoxTriStates : AppCompatCheckBox {
    enum class State { UNKNOW, UNCHECKED, CHECKED }

    /**
     * Setting the state always redraws the button, so callers never refresh the drawable
     * themselves.
     */
    var state: State = State.UNCHECKED
        set(value) {
            field = value
            updateButtonDrawable()
        }

    constructor(context: Context) : super(context) {
        initState()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initState()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        initState()
    }

    private fun initState(){
        state = State.UNKNOW
        updateButtonDrawable()
        setOnCheckedChangeListener {
                _, _ ->
            cycleState()
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putInt("triState", state.ordinal)
        return bundle
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is Bundle) {
            super.onRestoreInstanceState(parcelable.getParcelable("superState"))
            // The saved ordinal maps back to a state only while the enum keeps the same order it
            // had when the state was saved.
            state = State.values()[parcelable.getInt("triState")]
        } else {
            super.onRestoreInstanceState(parcelable)
        }
    }

    private fun cycleState() {
        state = when (state) {
            State.UNKNOW -> State.UNCHECKED
            State.UNCHECKED -> State.CHECKED
            State.CHECKED -> State.UNKNOW
        }
    }

    private fun updateButtonDrawable() {
        val resourceId = when (state) {
            State.UNKNOW -> R.drawable.unknow_checkbox_drawable
            State.UNCHECKED -> R.drawable.unchecked_checkbox_drawable
            State.CHECKED -> R.drawable.checked_checkbox_drawable
        }
        setButtonDrawable(resourceId)
    }
}
