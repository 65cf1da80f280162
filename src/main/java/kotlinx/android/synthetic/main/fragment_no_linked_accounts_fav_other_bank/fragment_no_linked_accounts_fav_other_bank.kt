// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_no_linked_accounts_fav_other_bank (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_no_linked_accounts_fav_other_bank

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

val Activity.button_change_fav_account: android.widget.Button get() = findViewById(R.id.button_change_fav_account)
val Fragment.button_change_fav_account: android.widget.Button get() = requireView().findViewById(R.id.button_change_fav_account)
val View.button_change_fav_account: android.widget.Button get() = findViewById(R.id.button_change_fav_account)

val Activity.button_keep_current: android.widget.Button get() = findViewById(R.id.button_keep_current)
val Fragment.button_keep_current: android.widget.Button get() = requireView().findViewById(R.id.button_keep_current)
val View.button_keep_current: android.widget.Button get() = findViewById(R.id.button_keep_current)
val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val View.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
