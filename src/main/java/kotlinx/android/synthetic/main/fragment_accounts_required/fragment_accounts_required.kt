// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_accounts_required (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_accounts_required

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

val Activity.cmdBack: android.widget.Button get() = findViewById(R.id.cmdBack)
val Fragment.cmdBack: android.widget.Button get() = requireView().findViewById(R.id.cmdBack)
val View.cmdBack: android.widget.Button get() = findViewById(R.id.cmdBack)

val Activity.cmdLink: android.widget.Button get() = findViewById(R.id.cmdLink)
val Fragment.cmdLink: android.widget.Button get() = requireView().findViewById(R.id.cmdLink)
val View.cmdLink: android.widget.Button get() = findViewById(R.id.cmdLink)

val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val View.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
