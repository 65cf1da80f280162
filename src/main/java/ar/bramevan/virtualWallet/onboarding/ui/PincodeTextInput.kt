/*
 * A numeric PIN entry view made of a row of one-character EditText fields, with an optional error
 * line below and an optional show/hide toggle at the end. The init block reads styled attributes
 * into fields, then initViews builds the child views from those values. Each field's
 * FieldTextWatcher keeps one character per field: new input keeps its first character, passes any
 * rest to the next empty field, and advances focus. When the last field is filled, the
 * PincodeListener gets all fields joined together. The shared move flag pauses every watcher while
 * text or transformations are set by code.
 */
package ar.bramevan.virtualWallet.onboarding.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ar.bramevan.virtualWallet.R
import com.google.android.material.internal.CheckableImageButton
import unnamed.PincodeListener

/**
 * The view is its own OnKeyListener for every field, so a delete key in an empty field reaches
 * onKey; onFocusChange is empty because each field's focus listener is replaced in initViews.
 */
class PincodeTextInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(
    context,
    attrs
), View.OnFocusChangeListener, View.OnKeyListener {
    private var mContext: Context? = null
    private var pincodeListener: PincodeListener? = null
    /**
     * Loops index fieldsList up to fieldCount, so this must match the number of fields built in
     * initViews.
     */
    private var fieldCount = MIN_FIELD_COUNT
    /**
     * Held in sp: init divides the pixel attribute by scaledDensity, and EditText.textSize takes
     * sp.
     */
    var fieldTextSize = DEFAULT_SIZE
    var fieldsList: MutableList<EditText> = ArrayList()
    /**
     * While false, FieldTextWatcher ignores every change, so programmatic setText calls neither
     * move focus nor submit.
     */
    var move = true
    /**
     * Pixels. getDimension returns its default unconverted, so an unset attribute gives 32 px, not
     * 32 dp.
     */
    var widthField = 0f
    private var fieldTextColor = 0
    private var errorTextColor = 0
    private var fieldBackground: Drawable? = null
    private var fieldBackgroundError: Drawable? = null
    private var errorEnabled = false
    private var passwordToggleEnabled = false
    private var endIcon: Drawable? = null

    private var endIconView: CheckableImageButton? = null
    private var errorView: TextView? = null
    private lateinit var inputFrame: LinearLayout
    private lateinit var containerFrame: FrameLayout
    private lateinit var endLayout: LinearLayout
    private lateinit var endIconFrame: FrameLayout
    /**
     * True shows the digits (only when the toggle is enabled); false masks them, which is the
     * starting state.
     */
    private var hasPasswordTransformation = false

    private var errorShown = false

    /**
     * Returns the first focused field, or 0 when no field has focus, so callers writing to the
     * focused field hit field 0 in that case.
     */
    private val currentFocusIndex: Int
        get() {
            var index = 0
            for (i in 0 until fieldCount) {
                if (fieldsList[i].isFocused) {
                    index = i
                    break
                }
            }
            return index
        }

    /**
     * First empty field, or the last index when all are filled: with 4 fields holding
     * "1","2","","" this is 2, and with all filled it is 3.
     */
    private val nextFocusIndex: Int
        get() {
            var index = fieldCount - 1
            for (i in 0 until fieldCount) {
                val isEmpty = fieldsList[i].text == null || fieldsList[i].text!!.isEmpty()
                if (isEmpty) {
                    index = i
                    break
                }
            }
            return index
        }

    init {
        if (attrs != null) {
            val arr =
                context.obtainStyledAttributes(attrs, R.styleable.PincodeTextInput, 0, 0)
            setFieldCount(arr.getInt(R.styleable.PincodeTextInput_fieldCount, MIN_FIELD_COUNT))
            // The default is scaled up before the division so an unset size comes out as 53 sp:
            // with scaledDensity 2 the default 106 px becomes 53.
            fieldTextSize = arr.getDimension(
                R.styleable.PincodeTextInput_textSize,
                DEFAULT_SIZE * context.resources.displayMetrics.scaledDensity
            ) / context.resources.displayMetrics.scaledDensity
            widthField = arr.getDimension(R.styleable.PincodeTextInput_widthField, DEFAULT_WiDTH)
            fieldTextColor = arr.getColor(R.styleable.PincodeTextInput_textColor, 0)
            errorTextColor = arr.getColor(R.styleable.PincodeTextInput_errorTextColor, 0)
            fieldBackground =
                arr.getDrawable(R.styleable.PincodeTextInput_fieldBackground)
            fieldBackgroundError =
                arr.getDrawable(R.styleable.PincodeTextInput_fieldBackgroundError)
            errorEnabled = arr.getBoolean(R.styleable.PincodeTextInput_errorEnabled, false)
            passwordToggleEnabled = arr.getBoolean(R.styleable.PincodeTextInput_passwordToggleEnabled, false)
            endIcon = arr.getDrawable(R.styleable.PincodeTextInput_passwordToggleDrawable)
            arr.recycle()
        }
        // Runs after the attributes are read, so the fields use the configured count, width, size
        // and colours.
        initViews(context)
    }

    private fun setFilledBackground(editText: EditText) {
        editText.background = ContextCompat.getDrawable(context, R.drawable.pincode_unfilled_background)
    }

    private fun setUnfilledBackground(editText: EditText) {
        editText.background = ContextCompat.getDrawable(context, R.drawable.pincode_unfilled_background)
    }

    class FieldTextWatcher(private val pincodePI: PincodeTextInput, private val context: Context) :
        TextWatcher {
        /**
         * Set while this watcher changes text itself, so the nested callback from its own setText
         * is skipped; every field has its own watcher, so the flag is per field.
         */
        private var ignore = false
        private var previousChar: String? = ""

        @SuppressLint("RestrictedApi")
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Snapshot of the field before the edit, letting onTextChanged tell backspace on an
            // already empty field from clearing a digit.
            previousChar = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val focusIndex = focusIndexOf(pincodePI)
            if (!ignore) {
                if (pincodePI.move) {
                    ignore = true
                    // The focused field, which can differ from the field whose watcher is running.
                    val fieldToCheck = pincodePI.fieldsList[focusIndexOf(pincodePI)]
                    if (s.isEmpty()) {
                        // Cambio el contenido por nada
                        if ((previousChar == null || previousChar!!.isEmpty()) && focusIndexOf(pincodePI) != 0) {
                            pincodePI.fieldsList[focusIndexOf(pincodePI) - 1].setText("")
                        } else {
                            fieldToCheck.setText("")
                            fieldToCheck.setSelection(0)
                        }
                        pincodePI.focusNextField()
                    } else if (s.isNotEmpty()) {
                        // Typing into a field holding "5" gives "56": "5" stays, focus moves on,
                        // and "6" is written into the newly focused field, whose own watcher
                        // repeats the step. A pasted "1234" spreads across four fields the same
                        // way.
                        if (s.length == 1) {
                            "$s".toEditText(fieldToCheck)
                        } else {
                            s.subSequence(0, 1).toString().toEditText(fieldToCheck)
                            s.subSequence(1, s.length).toString().applyText(pincodePI)
                        }
                    }
                    ignore = false
                }
            } // this flag is needed to avoid extra onTextChanged calls
        }

        override fun afterTextChanged(s: Editable) {
        }

        /**
         * Caret goes to the end before advancing, so the next keystroke appends and reaches the
         * split branch above.
         */
        private fun String.toEditText(fieldToCheck: EditText) {
            fieldToCheck.setText(this)
            fieldToCheck.setSelection(fieldToCheck.text.length)
            pincodePI.advanceOrSubmit()
        }

        /**
         * Writes into whichever field has focus after toEditText advanced it.
         */
        private fun String.applyText(pinCodePI: PincodeTextInput) {
            pinCodePI.setText(this)
        }

        companion object {
            private fun focusIndexOf(pincodePI: PincodeTextInput): Int {
                return pincodePI.currentFocusIndex
            }
        }
    }

    /**
     * Result is truncated: at density 2.625, 5 dp is 13.125 and becomes 13 px.
     */
    fun dpToPx(dp: Float): Int {
        val displayMetrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()
    }

    /**
     * On the last field the joined text goes to the listener; if none is set, the exception is
     * caught and nothing is reported. Otherwise focus jumps to the first empty field and its caret
     * moves to the end.
     */
    private fun advanceOrSubmit() {
        if (currentFocusIndex == fieldCount - 1) {
            try {
                pincodeListener!!.onResult(pincodeText)
            } catch (ignored: Exception) {
            }
        } else {
            focusAndShowKeyboard(fieldsList[nextFocusIndex])
            val editable = fieldsList[currentFocusIndex].text
            Selection.setSelection(editable, editable.length)
        }
    }

    /**
     * Setting a transformation method re-applies the field's text, so move is cleared to keep the
     * watchers from reacting.
     */
    private fun updateTransformation(editText: EditText) {
        move = false
        editText.transformationMethod = when {
            // Digits show only when the toggle exists and is on; without the toggle, fields are
            // always masked.
            hasPasswordTransformation && passwordToggleEnabled -> null
            else -> PasswordTransformationMethod.getInstance()
        }
        move = true
    }

    fun clearError() {
        for (editText in fieldsList) {
            // A focused field counts as filled even when blank.
            val isEmpty = !editText.isFocused && (editText.text == null || editText.text!!.isBlank())
            if (isEmpty) {
                setUnfilledBackground(editText)
            } else {
                setFilledBackground(editText)
            }
        }
        errorView?.text = ""
        (errorView as AppCompatTextView?)?.visibility = INVISIBLE
        errorShown = false
        refreshDrawableState()
    }

    /**
     * Builds this vertical layout → containerFrame → inputFrame (the row of fields) plus endLayout
     * (end-aligned, holding the toggle); setErrorEnabled may add the error line below
     * containerFrame.
     */
    @SuppressLint("RestrictedApi")
    private fun initViews(context: Context) {
        mContext = context
        this.orientation = VERTICAL
        setWillNotDraw(false)
        // Lets the children's focused, pressed and activated states appear in this view's drawable
        // state.
        setAddStatesFromChildren(true)
        containerFrame = FrameLayout(mContext!!)
        containerFrame.setAddStatesFromChildren(true)
        addView(containerFrame)
        inputFrame = LinearLayout(mContext!!)
        inputFrame.orientation = HORIZONTAL
        inputFrame.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        containerFrame.addView(inputFrame)
        isFocusable = true
        isClickable = true
        for (i in 0 until fieldCount) {
            val editText = EditText(mContext)
            editText.textAlignment = View.TEXT_ALIGNMENT_CENTER
            editText.textSize = fieldTextSize
            editText.setTextColor(fieldTextColor)
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.tag = "EditText:$i"
            editText.isEnabled = true
            editText.isFocusable = true
            editText.isClickable = true
            if (fieldBackground != null) {
                editText.background = fieldBackground
            }
            editText.setPadding(
                0, dpToPx(0f), 0,
                dpToPx(0f)
            )
            val params = LayoutParams(
                widthField.toInt(), LayoutParams.WRAP_CONTENT
            )
            // First field has no start margin, last has no end margin, middle fields 4 dp each
            // side; onLayout replaces these once the row width is known.
            if (i == 0) {
                params.setMargins(
                    0,
                    dpToPx(5.0f),
                    dpToPx(4f),
                    dpToPx(5.0f)
                )
            } else if (i == fieldCount - 1) {
                params.setMargins(
                    dpToPx(
                        4f
                    ), dpToPx(5.0f), 0, dpToPx(5.0f)
                )
            } else {
                params.setMargins(
                    dpToPx(4f), dpToPx(5.0f),
                    dpToPx(4f), dpToPx(5.0f)
                )
            }
            editText.layoutParams = params
            editText.isCursorVisible = false
            editText.onFocusChangeListener = this
            // A new watcher per field, so ignore and previousChar are never shared between fields.
            editText.addTextChangedListener(FieldTextWatcher(this, context))
            editText.setOnKeyListener(this)
            fieldsList.add(editText)
            inputFrame.addView(editText)
            // Replaces the listener set above. Focusing any field sends focus to the first empty
            // one, so fields are filled strictly in order; re-requesting focus on an already
            // focused field causes no further change.
            editText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (editText.text == null || editText.text!!.isBlank()) {
                        setUnfilledBackground(editText)
                    } else {
                        setFilledBackground(editText)
                    }
                } else {
                    setFilledBackground(editText)
                }
                if (hasFocus) {
                    focusAndShowKeyboard(fieldsList[nextFocusIndex])
                }
            }
        }

        endLayout = LinearLayout(mContext!!)
        endLayout.orientation = HORIZONTAL
        endLayout.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.END
        )
        containerFrame.addView(endLayout)
        endIconFrame = FrameLayout(mContext!!)
        endIconFrame.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Without the toggle, endIconView stays null, so the icon click and drawable setters do
        // nothing.
        if (passwordToggleEnabled) {
            endIconView = LayoutInflater.from(this@PincodeTextInput.context).inflate(
                com.google.android.material.R.layout.design_text_input_end_icon,
                endIconFrame, false
            ) as CheckableImageButton
            endIconFrame.addView(endIconView)
            setPasswordVisibilityToggleDrawable(endIcon)
            endLayout.addView(endIconFrame)
            // Starts unchecked and masked, since hasPasswordTransformation starts false.
            endIconView?.isChecked = hasPasswordTransformation
            for (editText in fieldsList) {
                updateTransformation(editText)
            }
            // Each click flips the flag, re-applies the transformation to every field and syncs
            // the icon's checked state.
            setPasswordIconOnClickListener {
                hasPasswordTransformation = !hasPasswordTransformation
                for (editText in fieldsList) {
                    updateTransformation(editText)
                }
                endIconView?.isChecked = hasPasswordTransformation
            }
        }

        setErrorEnabled(errorEnabled)

        // A tap outside the fields also focuses the first empty field.
        setOnClickListener {
            focusAndShowKeyboard(fieldsList[nextFocusIndex])
        }
    }

    /**
     * Used after deletions: focus goes to the first empty field (the last when all are filled),
     * and any shown error is cleared.
     */
    fun focusNextField() {
        try {
            focusAndShowKeyboard(fieldsList[nextFocusIndex])
            if (errorShown)
                clearError()
        } catch (ignored: Exception) {
        }
    }

    /**
     * SHOW_IMPLICIT asks for the soft keyboard without forcing it; activated and pressed are set
     * so state-based backgrounds change.
     */
    fun focusAndShowKeyboard(v: EditText) {
        v.isFocusableInTouchMode = true
        v.requestFocus()
        val inputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        v.isActivated = true
        v.isPressed = true
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
    }

    /**
     * Example: fields "1","2","","" with focus on field 2. Delete keeps focus on field 2, and its
     * setText("") runs field 2's watcher with an empty previousChar, which clears field 1. Field
     * 1's watcher then clears the focused field and focuses field 1.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        val editText = v as EditText
        // Keeps the caret at the end on every key, matching the one-character layout.
        Selection.setSelection(editText.text, editText.text.length)
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if (editText.text.isEmpty()) {
                focusNextField()
                fieldsList[currentFocusIndex].setText("")
            }
            // Returning false lets the EditText still handle the key itself.
            return false
        }
        return false
    }

    /**
     * Spreads the row's spare width between fields. With inputFrame 400 px, 4 fields of 80 px and
     * no end icon, spare space is 80 and each gap side gets 80 / 4 / 2 = 10 px.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            val spaces = inputFrame.width - (fieldCount * widthField.toInt())
            var freeDiskSpace = spaces - endIconFrame.width
            val freeSpaceNextField = freeDiskSpace / fieldCount / 2
            var leftMargin = 0
            var rightMargin = freeSpaceNextField
            for (editText in fieldsList) {
                val params = LayoutParams(
                    widthField.toInt(), LayoutParams.WRAP_CONTENT
                )
                // A right margin never exceeds the space counted as still free.
                rightMargin = Math.min(rightMargin, freeDiskSpace)
                params.setMargins(
                    leftMargin,
                    dpToPx(5.0f),
                    rightMargin,
                    dpToPx(5.0f)
                )
                freeDiskSpace -= leftMargin - rightMargin
                editText.layoutParams = params
                leftMargin = freeSpaceNextField
            }
        }
    }

    /**
     * A non-empty message swaps every field to the error background and shows it; an empty one
     * acts like clearError. When the error line is disabled, only the backgrounds change.
     */
    fun setError(errorText: String) {
        if (errorText.isNotEmpty()) {
            for (editText in fieldsList) {
                editText.background = fieldBackgroundError
            }
            errorView?.text = errorText
            (errorView as AppCompatTextView?)?.visibility = VISIBLE
            errorShown = true
            refreshDrawableState()
        } else {
            clearError()
        }
    }

    /**
     * INVISIBLE keeps the error line's height reserved, so showing an error does not shift the
     * layout; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
     */
    fun setErrorEnabled(enabled: Boolean) {
        if (enabled) {
            errorView = AppCompatTextView(context)
            errorView!!.id = R.id.pincodetextinput_error
            errorView?.textAlignment = TEXT_ALIGNMENT_VIEW_START
            errorView?.visibility = INVISIBLE
            errorView?.setTextColor(errorTextColor)
            addView(errorView, -1, -2)
        } else {
            clearError()
            removeView(errorView)
            errorView = null
        }
        errorEnabled = enabled
    }

    /**
     * Only stores the value. Fields are created in initViews, so a call after construction does
     * not change how many exist.
     */
    fun setFieldCount(fieldCount: Int) {
        this.fieldCount = fieldCount
    }

    fun setPasswordIconOnClickListener(passwordIconOnClickListener: OnClickListener?) {
        endIconView?.setOnClickListener(passwordIconOnClickListener)
    }

    fun setPasswordVisibilityToggleDrawable(icon: Drawable?) {
        endIconView?.setImageDrawable(icon)
    }

    fun setPincodeListener(pincodeListener: PincodeListener) {
        this.pincodeListener = pincodeListener
    }

    /**
     * Needs at least fieldCount characters, otherwise indexing throws; extra characters are
     * ignored. For "1234" with 4 fields, each gets one digit with watchers paused, then the last
     * field is focused and the listener gets "1234".
     */
    fun setPincodeText(pincodeText: String) {
        move = false
        for (i in 0 until this.fieldCount) {
            this.fieldsList[i].setText(pincodeText[i].toString())
        }
        move = true
        this.focusAndShowKeyboard(this.fieldsList[this.fieldsList.size - 1])
        this.pincodeListener?.onResult(this.pincodeText)
    }

    /**
     * Targets the focused field, or field 0 when none has focus.
     */
    private fun setText(charSequence: CharSequence) {
        fieldsList[currentFocusIndex].setText(charSequence)
    }

    /**
     * Empty fields add nothing, so a partly filled PIN is shorter than fieldCount.
     */
    val pincodeText: String
        get() {
            val stringBuilder = StringBuffer("")
            for (editText in fieldsList) {
                stringBuilder.append(editText.text)
            }
            return stringBuilder.toString()
        }

    companion object {
        val TAG = PincodeTextInput::class.java.simpleName

        val DEF_STYLE_RES = R.style.Widget_Design_PincodeTextInput
        /**
         * Only the default count; setFieldCount accepts any value.
         */
        const val MIN_FIELD_COUNT = 2

        /**
         * In sp, like fieldTextSize.
         */
        const val DEFAULT_SIZE = 53f

        /**
         * Used directly as pixels for widthField.
         */
        const val DEFAULT_WiDTH = 32f
    }
}
