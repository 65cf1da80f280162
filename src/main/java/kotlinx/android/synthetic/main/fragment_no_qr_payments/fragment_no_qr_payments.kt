// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_no_qr_payments (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_no_qr_payments

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

val Activity.cmdVolver: android.widget.Button get() = findViewById(R.id.cmdVolver)
val Fragment.cmdVolver: android.widget.Button get() = requireView().findViewById(R.id.cmdVolver)
val View.cmdVolver: android.widget.Button get() = findViewById(R.id.cmdVolver)

val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val View.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
