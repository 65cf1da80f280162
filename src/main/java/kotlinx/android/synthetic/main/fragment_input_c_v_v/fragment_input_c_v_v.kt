// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_input_c_v_v (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_input_c_v_v

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

/**
 * The declared type is the app's CustomFontButton, so the layout must inflate that class for this
 * id; a plain Button under the same id would fail the cast when the getter returns.
 */
val Activity.buttonConfirmCVV: ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton get() = findViewById(R.id.buttonConfirmCVV)
val Fragment.buttonConfirmCVV: ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton get() = requireView().findViewById(R.id.buttonConfirmCVV)
val View.buttonConfirmCVV: ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton get() = findViewById(R.id.buttonConfirmCVV)

val Activity.cardCVVLogo: android.widget.ImageView get() = findViewById(R.id.cardCVVLogo)
val Fragment.cardCVVLogo: android.widget.ImageView get() = requireView().findViewById(R.id.cardCVVLogo)
val View.cardCVVLogo: android.widget.ImageView get() = findViewById(R.id.cardCVVLogo)

/**
 * This layout's toolbar is reached through inputCvvToolbar, not through the toolbar properties of
 * other layout packages, which look up a different id.
 */
val Activity.inputCvvToolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.inputCvvToolbar)
val Fragment.inputCvvToolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.inputCvvToolbar)
val View.inputCvvToolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.inputCvvToolbar)

val Activity.subtitleInputCvv: android.widget.TextView get() = findViewById(R.id.subtitleInputCvv)
val Fragment.subtitleInputCvv: android.widget.TextView get() = requireView().findViewById(R.id.subtitleInputCvv)
val View.subtitleInputCvv: android.widget.TextView get() = findViewById(R.id.subtitleInputCvv)

/**
 * Here textInputAmount is a TextInputLayout, while the same name in fragment_select_payment_method
 * is a TextView; the text field itself is reached through TextInputLayout.getEditText().
 */
val Activity.textInputAmount: com.google.android.material.textfield.TextInputLayout get() = findViewById(R.id.textInputAmount)
val Fragment.textInputAmount: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.textInputAmount)
/**
 * View.findViewById checks the receiver before its descendants, so this also matches the receiver
 * if it carries the id.
 */
val View.textInputAmount: com.google.android.material.textfield.TextInputLayout get() = findViewById(R.id.textInputAmount)
