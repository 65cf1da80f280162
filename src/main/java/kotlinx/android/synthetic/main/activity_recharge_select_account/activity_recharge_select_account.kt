// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_recharge_select_account (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.activity_recharge_select_account

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

/**
 * Each access runs a fresh findViewById on the activity's content view and caches nothing, so keep
 * the result in a local when it is used repeatedly.
 */
val Activity.btn_recharge: android.widget.Button get() = findViewById(R.id.btn_recharge)
/**
 * requireView throws IllegalStateException when the fragment has no view, so use this only between
 * onCreateView and onDestroyView.
 */
val Fragment.btn_recharge: android.widget.Button get() = requireView().findViewById(R.id.btn_recharge)
/**
 * Searches this view and its descendants, so call it on the inflated root or another ancestor of
 * the button.
 */
val View.btn_recharge: android.widget.Button get() = findViewById(R.id.btn_recharge)

val Activity.editText_alias: android.widget.EditText get() = findViewById(R.id.editText_alias)
val Fragment.editText_alias: android.widget.EditText get() = requireView().findViewById(R.id.editText_alias)
val View.editText_alias: android.widget.EditText get() = findViewById(R.id.editText_alias)

/**
 * The id must name an EditText in the searched hierarchy; a view of another type under it fails
 * the cast.
 */
val Activity.editText_number_card: android.widget.EditText get() = findViewById(R.id.editText_number_card)
val Fragment.editText_number_card: android.widget.EditText get() = requireView().findViewById(R.id.editText_number_card)
val View.editText_number_card: android.widget.EditText get() = findViewById(R.id.editText_number_card)

/**
 * message_error_account and title_account_debit are both TextViews that only their ids tell apart,
 * so swapped ids in the layout would go unnoticed.
 */
val Activity.message_error_account: android.widget.TextView get() = findViewById(R.id.message_error_account)
val Fragment.message_error_account: android.widget.TextView get() = requireView().findViewById(R.id.message_error_account)
val View.message_error_account: android.widget.TextView get() = findViewById(R.id.message_error_account)

val Activity.spinner_select_account_debit: android.widget.Spinner get() = findViewById(R.id.spinner_select_account_debit)
val Fragment.spinner_select_account_debit: android.widget.Spinner get() = requireView().findViewById(R.id.spinner_select_account_debit)
val View.spinner_select_account_debit: android.widget.Spinner get() = findViewById(R.id.spinner_select_account_debit)

val Activity.spinner_select_amount: android.widget.Spinner get() = findViewById(R.id.spinner_select_amount)
val Fragment.spinner_select_amount: android.widget.Spinner get() = requireView().findViewById(R.id.spinner_select_amount)
val View.spinner_select_amount: android.widget.Spinner get() = findViewById(R.id.spinner_select_amount)

val Activity.title_account_debit: android.widget.TextView get() = findViewById(R.id.title_account_debit)
val Fragment.title_account_debit: android.widget.TextView get() = requireView().findViewById(R.id.title_account_debit)
val View.title_account_debit: android.widget.TextView get() = findViewById(R.id.title_account_debit)

/**
 * The toolbar properties of the activity_sesion_modo package look up the same R.id.toolbar, so the
 * import decides which declaration binds, with the same result.
 */
val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val View.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
