// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_error (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_error

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

/**
 * Names such as cmdListo and toolbar are also declared in other layout packages, so a file that
 * imports more than one package's version makes calls ambiguous; import only the package of the
 * layout actually shown.
 */
val Activity.cmdListo: android.widget.Button get() = findViewById(R.id.cmdListo)
val Fragment.cmdListo: android.widget.Button get() = requireView().findViewById(R.id.cmdListo)
val View.cmdListo: android.widget.Button get() = findViewById(R.id.cmdListo)

val Activity.cmdTienda: android.widget.Button get() = findViewById(R.id.cmdTienda)
val Fragment.cmdTienda: android.widget.Button get() = requireView().findViewById(R.id.cmdTienda)
val View.cmdTienda: android.widget.Button get() = findViewById(R.id.cmdTienda)

val Activity.errorDescription: android.widget.TextView get() = findViewById(R.id.errorDescription)
val Fragment.errorDescription: android.widget.TextView get() = requireView().findViewById(R.id.errorDescription)
val View.errorDescription: android.widget.TextView get() = findViewById(R.id.errorDescription)

/**
 * Typed as ImageView, so the id must belong to an ImageView or subclass in the inflated layout, or
 * the cast on return throws ClassCastException.
 */
val Activity.errorIcon: android.widget.ImageView get() = findViewById(R.id.errorIcon)
val Fragment.errorIcon: android.widget.ImageView get() = requireView().findViewById(R.id.errorIcon)
val View.errorIcon: android.widget.ImageView get() = findViewById(R.id.errorIcon)

val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
/**
 * Uses requireView(), so calling it from a fragment without a view throws instead of returning
 * null.
 */
val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val View.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
