// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_loading (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_loading

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

val Activity.loading_desc: android.widget.TextView get() = findViewById(R.id.loading_desc)
val Fragment.loading_desc: android.widget.TextView get() = requireView().findViewById(R.id.loading_desc)
val View.loading_desc: android.widget.TextView get() = findViewById(R.id.loading_desc)
