// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_select_cards_to_add (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_select_cards_to_add

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

val Activity.cmdAddCard: android.widget.Button get() = findViewById(R.id.cmdAddCard)
val Fragment.cmdAddCard: android.widget.Button get() = requireView().findViewById(R.id.cmdAddCard)
val View.cmdAddCard: android.widget.Button get() = findViewById(R.id.cmdAddCard)

val Activity.recyclerAccounts: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerAccounts)
val Fragment.recyclerAccounts: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recyclerAccounts)
val View.recyclerAccounts: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerAccounts)
val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val View.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
