// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_confirmation_send_money (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_confirmation_send_money

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

/**
 * The Activity variant searches the window's view hierarchy, so it finds this button only after
 * the activity has set a content view that contains it; every access repeats the search, as
 * nothing is cached.
 */
val Activity.cmdConfirm: android.widget.Button get() = findViewById(R.id.cmdConfirm)
/**
 * The Fragment variant goes through requireView(), which throws IllegalStateException while the
 * fragment has no view, such as before onCreateView returns or after onDestroyView.
 */
val Fragment.cmdConfirm: android.widget.Button get() = requireView().findViewById(R.id.cmdConfirm)
val View.cmdConfirm: android.widget.Button get() = findViewById(R.id.cmdConfirm)

val Activity.labelAccountFrom: android.widget.TextView get() = findViewById(R.id.labelAccountFrom)
val Fragment.labelAccountFrom: android.widget.TextView get() = requireView().findViewById(R.id.labelAccountFrom)
val View.labelAccountFrom: android.widget.TextView get() = findViewById(R.id.labelAccountFrom)

/**
 * Typed as plain View, so callers get no widget-specific methods without casting; findViewById
 * infers its type parameter from this declared type.
 */
val Activity.paymentDetailMethodAccount: android.view.View get() = findViewById(R.id.paymentDetailMethodAccount)
val Fragment.paymentDetailMethodAccount: android.view.View get() = requireView().findViewById(R.id.paymentDetailMethodAccount)
val View.paymentDetailMethodAccount: android.view.View get() = findViewById(R.id.paymentDetailMethodAccount)

val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val View.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)

val Activity.txtConcepto: android.widget.TextView get() = findViewById(R.id.txtConcepto)
val Fragment.txtConcepto: android.widget.TextView get() = requireView().findViewById(R.id.txtConcepto)
val View.txtConcepto: android.widget.TextView get() = findViewById(R.id.txtConcepto)

/**
 * The view found under this id is cast to TextView when the getter returns; if the layout declares
 * a different class for the id, access fails with ClassCastException.
 */
val Activity.txtDestinatario: android.widget.TextView get() = findViewById(R.id.txtDestinatario)
val Fragment.txtDestinatario: android.widget.TextView get() = requireView().findViewById(R.id.txtDestinatario)
val View.txtDestinatario: android.widget.TextView get() = findViewById(R.id.txtDestinatario)

val Activity.txtMonto: android.widget.TextView get() = findViewById(R.id.txtMonto)
val Fragment.txtMonto: android.widget.TextView get() = requireView().findViewById(R.id.txtMonto)
val View.txtMonto: android.widget.TextView get() = findViewById(R.id.txtMonto)
