// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout keep_account_fragment (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.keep_account_fragment

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

/**
 * The Activity variant only finds this view once the activity's content view contains the layout;
 * before that, findViewById has nothing to search.
 */
val Activity.accountListTitle: android.widget.TextView get() = findViewById(R.id.accountListTitle)
val Fragment.accountListTitle: android.widget.TextView get() = requireView().findViewById(R.id.accountListTitle)
val View.accountListTitle: android.widget.TextView get() = findViewById(R.id.accountListTitle)

/**
 * Typed as the app's CustomFontButton, as in fragment_select_payment_method; the inflated class
 * for this id has to match.
 */
val Activity.buttonSelectAccount: ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton get() = findViewById(R.id.buttonSelectAccount)
val Fragment.buttonSelectAccount: ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton get() = requireView().findViewById(R.id.buttonSelectAccount)
val View.buttonSelectAccount: ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton get() = findViewById(R.id.buttonSelectAccount)

/**
 * The lookup only returns the widget; the RecyclerView shows nothing until the caller sets an
 * adapter and a layout manager on it.
 */
val Activity.selectAccountList: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.selectAccountList)
val Fragment.selectAccountList: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.selectAccountList)
val View.selectAccountList: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.selectAccountList)

val Activity.subtitleAccountSelection: android.widget.TextView get() = findViewById(R.id.subtitleAccountSelection)
val Fragment.subtitleAccountSelection: android.widget.TextView get() = requireView().findViewById(R.id.subtitleAccountSelection)
val View.subtitleAccountSelection: android.widget.TextView get() = findViewById(R.id.subtitleAccountSelection)

val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
/**
 * requireView() makes this throw IllegalStateException outside the span between onCreateView and
 * onDestroyView.
 */
val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
/**
 * The View variant searches the receiver and its descendants, so it works on an inflated layout
 * root before that root is attached.
 */
val View.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
