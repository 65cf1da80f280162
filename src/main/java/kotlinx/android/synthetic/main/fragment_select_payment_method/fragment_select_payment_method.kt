// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_select_payment_method (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_select_payment_method

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

/**
 * Like buttonConfirmCVV, typed as the app's CustomFontButton; the id must map to that class in the
 * inflated layout.
 */
val Activity.buttonSelectPaymentMethod: ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton get() = findViewById(R.id.buttonSelectPaymentMethod)
val Fragment.buttonSelectPaymentMethod: ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton get() = requireView().findViewById(R.id.buttonSelectPaymentMethod)
val View.buttonSelectPaymentMethod: ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton get() = findViewById(R.id.buttonSelectPaymentMethod)

val Activity.commerceName: android.widget.TextView get() = findViewById(R.id.commerceName)
val Fragment.commerceName: android.widget.TextView get() = requireView().findViewById(R.id.commerceName)
val View.commerceName: android.widget.TextView get() = findViewById(R.id.commerceName)

/**
 * Returned as plain View, so it fits any view class the layout uses for this id, and callers cast
 * themselves if they need more.
 */
val Activity.installmentsPayments: android.view.View get() = findViewById(R.id.installmentsPayments)
val Fragment.installmentsPayments: android.view.View get() = requireView().findViewById(R.id.installmentsPayments)
val View.installmentsPayments: android.view.View get() = findViewById(R.id.installmentsPayments)

/**
 * Every access repeats the lookup, so code that touches the pager often, for example in page
 * callbacks, can hold the result in a local value while the view lives.
 */
val Activity.paymentMethodsViewPager2: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.paymentMethodsViewPager2)
val Fragment.paymentMethodsViewPager2: androidx.viewpager2.widget.ViewPager2 get() = requireView().findViewById(R.id.paymentMethodsViewPager2)
val View.paymentMethodsViewPager2: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.paymentMethodsViewPager2)

/**
 * The toolbar here is paymentsToolbar, a different id from the toolbar used by the other layouts,
 * so those properties are not interchangeable with this one.
 */
val Activity.paymentsToolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.paymentsToolbar)
val Fragment.paymentsToolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.paymentsToolbar)
val View.paymentsToolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.paymentsToolbar)

val Activity.subtitleSelectPaymentMethod: android.widget.TextView get() = findViewById(R.id.subtitleSelectPaymentMethod)
val Fragment.subtitleSelectPaymentMethod: android.widget.TextView get() = requireView().findViewById(R.id.subtitleSelectPaymentMethod)
val View.subtitleSelectPaymentMethod: android.widget.TextView get() = findViewById(R.id.subtitleSelectPaymentMethod)

/**
 * Same name as the TextInputLayout property in fragment_input_c_v_v but typed TextView here; which
 * type a caller gets depends only on which package is imported.
 */
val Activity.textInputAmount: android.widget.TextView get() = findViewById(R.id.textInputAmount)
val Fragment.textInputAmount: android.widget.TextView get() = requireView().findViewById(R.id.textInputAmount)
val View.textInputAmount: android.widget.TextView get() = findViewById(R.id.textInputAmount)

val Activity.textViewInstallment: android.widget.TextView get() = findViewById(R.id.textViewInstallment)
/**
 * Goes through requireView(), so reading it after the fragment's view is destroyed throws
 * IllegalStateException rather than returning a stale view.
 */
val Fragment.textViewInstallment: android.widget.TextView get() = requireView().findViewById(R.id.textViewInstallment)
val View.textViewInstallment: android.widget.TextView get() = findViewById(R.id.textViewInstallment)
