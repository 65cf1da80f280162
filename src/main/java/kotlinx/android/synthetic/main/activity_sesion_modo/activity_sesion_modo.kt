// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_sesion_modo (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.activity_sesion_modo

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

/**
 * Returns the SwitchCompat found by id on each access; its checked state lives in the view, not in
 * this property.
 */
val Activity.switch_sesion_modo: androidx.appcompat.widget.SwitchCompat get() = findViewById(R.id.switch_sesion_modo)
val Fragment.switch_sesion_modo: androidx.appcompat.widget.SwitchCompat get() = requireView().findViewById(R.id.switch_sesion_modo)
/**
 * Works from any ancestor view of the switch, such as an inflated root.
 */
val View.switch_sesion_modo: androidx.appcompat.widget.SwitchCompat get() = findViewById(R.id.switch_sesion_modo)

/**
 * This is the same lookup as the toolbar property in the activity_recharge_select_account package,
 * since both use R.id.toolbar.
 */
val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val View.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)

/**
 * text_descripcion_value_1 and text_descripcion_value_2 differ only by id, and each TextView is
 * looked up again on every read.
 */
val Activity.text_descripcion_value_1: android.widget.TextView get() = findViewById(R.id.text_descripcion_value_1)
val Fragment.text_descripcion_value_1: android.widget.TextView get() = requireView().findViewById(R.id.text_descripcion_value_1)
val View.text_descripcion_value_1: android.widget.TextView get() = findViewById(R.id.text_descripcion_value_1)

val Activity.text_descripcion_value_2: android.widget.TextView get() = findViewById(R.id.text_descripcion_value_2)
val Fragment.text_descripcion_value_2: android.widget.TextView get() = requireView().findViewById(R.id.text_descripcion_value_2)
val View.text_descripcion_value_2: android.widget.TextView get() = findViewById(R.id.text_descripcion_value_2)
