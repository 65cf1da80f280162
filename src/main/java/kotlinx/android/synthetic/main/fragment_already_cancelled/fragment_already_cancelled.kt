// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_already_cancelled (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_already_cancelled

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

val Activity.cmdListo: android.widget.Button get() = findViewById(R.id.cmdListo)
val Fragment.cmdListo: android.widget.Button get() = requireView().findViewById(R.id.cmdListo)
val View.cmdListo: android.widget.Button get() = findViewById(R.id.cmdListo)

val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val View.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
