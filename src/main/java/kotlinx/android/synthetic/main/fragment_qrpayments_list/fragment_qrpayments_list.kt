// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_qrpayments_list (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_qrpayments_list

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

val Activity.progress_circular: android.widget.ProgressBar get() = findViewById(R.id.progress_circular)
val Fragment.progress_circular: android.widget.ProgressBar get() = requireView().findViewById(R.id.progress_circular)
val View.progress_circular: android.widget.ProgressBar get() = findViewById(R.id.progress_circular)
