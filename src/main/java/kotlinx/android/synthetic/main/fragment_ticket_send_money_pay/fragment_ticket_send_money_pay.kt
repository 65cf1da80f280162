// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_ticket_send_money_pay (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_ticket_send_money_pay

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

/**
 * The lookup runs on every access and nothing is stored between calls, so the returned button is
 * the one currently in the hierarchy.
 */
val Activity.btnWhatsApp: android.widget.Button get() = findViewById(R.id.btnWhatsApp)
val Fragment.btnWhatsApp: android.widget.Button get() = requireView().findViewById(R.id.btnWhatsApp)
val View.btnWhatsApp: android.widget.Button get() = findViewById(R.id.btnWhatsApp)

val Activity.cmdListo: android.widget.Button get() = findViewById(R.id.cmdListo)
/**
 * cmdListo is declared in several layout packages with the same type and id; only the imported
 * package decides which extension applies.
 */
val Fragment.cmdListo: android.widget.Button get() = requireView().findViewById(R.id.cmdListo)
val View.cmdListo: android.widget.Button get() = findViewById(R.id.cmdListo)

val Activity.cmdVerTicket: android.widget.Button get() = findViewById(R.id.cmdVerTicket)
val Fragment.cmdVerTicket: android.widget.Button get() = requireView().findViewById(R.id.cmdVerTicket)
val View.cmdVerTicket: android.widget.Button get() = findViewById(R.id.cmdVerTicket)

val Activity.txtMessage: android.widget.TextView get() = findViewById(R.id.txtMessage)
val Fragment.txtMessage: android.widget.TextView get() = requireView().findViewById(R.id.txtMessage)
val View.txtMessage: android.widget.TextView get() = findViewById(R.id.txtMessage)

/**
 * Cast to TextView on return; a view of another class under this id throws ClassCastException at
 * access.
 */
val Activity.txtTransaccion: android.widget.TextView get() = findViewById(R.id.txtTransaccion)
/**
 * Throws IllegalStateException via requireView() when the fragment has no view.
 */
val Fragment.txtTransaccion: android.widget.TextView get() = requireView().findViewById(R.id.txtTransaccion)
val View.txtTransaccion: android.widget.TextView get() = findViewById(R.id.txtTransaccion)
