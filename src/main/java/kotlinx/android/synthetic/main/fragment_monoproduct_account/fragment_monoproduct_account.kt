// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_monoproduct_account (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_monoproduct_account

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

val Activity.button_unlink: android.widget.Button get() = findViewById(R.id.button_unlink)
val Fragment.button_unlink: android.widget.Button get() = requireView().findViewById(R.id.button_unlink)
val View.button_unlink: android.widget.Button get() = findViewById(R.id.button_unlink)

val Activity.recyclerAccounts: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerAccounts)
val Fragment.recyclerAccounts: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recyclerAccounts)
val View.recyclerAccounts: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerAccounts)
