// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_balance_exceded_pay (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_balance_exceded_pay

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

val Activity.cmdFinalizar: android.widget.Button get() = findViewById(R.id.cmdFinalizar)
val Fragment.cmdFinalizar: android.widget.Button get() = requireView().findViewById(R.id.cmdFinalizar)
val View.cmdFinalizar: android.widget.Button get() = findViewById(R.id.cmdFinalizar)

val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val View.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
