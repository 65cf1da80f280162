// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout fragment_manager_accounts (kotlinx.android.synthetic): each looks its view up by id, as the plugin did.
package kotlinx.android.synthetic.main.fragment_manager_accounts

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ar.bramevan.R

val Activity.nav_host_fragment: androidx.fragment.app.FragmentContainerView get() = findViewById(R.id.nav_host_fragment)
val Fragment.nav_host_fragment: androidx.fragment.app.FragmentContainerView get() = requireView().findViewById(R.id.nav_host_fragment)
val View.nav_host_fragment: androidx.fragment.app.FragmentContainerView get() = findViewById(R.id.nav_host_fragment)
