// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_accounts_linked_but_other_bank (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_accounts_linked_but_other_bank

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

/**
 * The layout has two RecyclerViews, accounts_linked_recycler and recyclerAccounts. Each property
 * looks up only its own id, and repeats that lookup on every access.
 */
val Activity.accounts_linked_recycler: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.accounts_linked_recycler)
/**
 * This is valid only while the fragment has a view: requireView throws IllegalStateException
 * before onCreateView returns or after onDestroyView.
 */
val Fragment.accounts_linked_recycler: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.accounts_linked_recycler)
val View.accounts_linked_recycler: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.accounts_linked_recycler)

/**
 * Each read walks the hierarchy again, so reading the button once into a local avoids repeated
 * lookups.
 */
val Activity.button_change_fav_account: android.widget.Button get() = findViewById(R.id.button_change_fav_account)
val Fragment.button_change_fav_account: android.widget.Button get() = requireView().findViewById(R.id.button_change_fav_account)
val View.button_change_fav_account: android.widget.Button get() = findViewById(R.id.button_change_fav_account)

val Activity.button_unlink: android.widget.Button get() = findViewById(R.id.button_unlink)
val Fragment.button_unlink: android.widget.Button get() = requireView().findViewById(R.id.button_unlink)
val View.button_unlink: android.widget.Button get() = findViewById(R.id.button_unlink)

/**
 * A ConstraintLayout Group sets the visibility of the widgets it references, so changing this
 * group's visibility changes all of them together.
 */
val Activity.group_favorite: androidx.constraintlayout.widget.Group get() = findViewById(R.id.group_favorite)
val Fragment.group_favorite: androidx.constraintlayout.widget.Group get() = requireView().findViewById(R.id.group_favorite)
val View.group_favorite: androidx.constraintlayout.widget.Group get() = findViewById(R.id.group_favorite)

val Activity.recyclerAccounts: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerAccounts)
val Fragment.recyclerAccounts: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recyclerAccounts)
val View.recyclerAccounts: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerAccounts)

/**
 * Found by id within the activity's content view; a content view without this id yields no view.
 */
val Activity.textNoMacroFav: android.widget.TextView get() = findViewById(R.id.textNoMacroFav)
val Fragment.textNoMacroFav: android.widget.TextView get() = requireView().findViewById(R.id.textNoMacroFav)
/**
 * Searches only the receiving view and its descendants, not its parents or siblings.
 */
val View.textNoMacroFav: android.widget.TextView get() = findViewById(R.id.textNoMacroFav)
