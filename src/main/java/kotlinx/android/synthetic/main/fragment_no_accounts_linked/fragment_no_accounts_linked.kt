// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_no_accounts_linked (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_no_accounts_linked

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

val Activity.button_add_account: android.widget.Button get() = findViewById(R.id.button_add_account)
val Fragment.button_add_account: android.widget.Button get() = requireView().findViewById(R.id.button_add_account)
val View.button_add_account: android.widget.Button get() = findViewById(R.id.button_add_account)
