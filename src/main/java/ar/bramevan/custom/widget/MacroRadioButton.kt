/*
 * A radio button that shows its label in a bold custom font while checked and in a regular one
 * otherwise. Outside the layout editor, it refreshes its content description through
 * SpokenTextUtils whenever its text changes. Both constructors apply the regular font first and
 * install the same check listener, which swaps the typeface on each toggle.
 */
package ar.bramevan.custom.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat

import unnamed.SpokenTextUtils

class MacroRadioButton:AppCompatRadioButton {
    var listenerAssigned = false
    /**
     * Only the typeface changes here; the text and its other attributes stay as they are.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
            val customFont = ResourcesCompat.getFont(context, R.font.customtype_bold)
            typeface = customFont
        } else {
            applyFont()
        }
    }


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        applyFont()
        if(!listenerAssigned) {
            setOnCheckedChangeListener(onCheckedChangeListener)
        }
        if(isInEditMode){
            // The layout editor preview gets placeholder text so the button shows at design time.
            text = "TEXTO DE PRUEBA"
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyFont()
        if(!listenerAssigned) {
            setOnCheckedChangeListener(onCheckedChangeListener)
        }
        if(isInEditMode){
            text = "TEXTO DE PRUEBA"
        }
    }

    private fun applyFont() {
        val customFont = ResourcesCompat.getFont(context, R.font.customtype_regular)
        typeface = customFont
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)
        // Edit mode skips the description refresh, so previews never call SpokenTextUtils.
        if(getText() != null && !isInEditMode) {
            SpokenTextUtils.refreshContentDescription(this, context)
        }
    }
}
