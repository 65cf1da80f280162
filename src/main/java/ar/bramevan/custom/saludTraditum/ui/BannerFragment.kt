/*
 * A fragment shows a button that leads to Traditum. Tapping the button asks the shared
 * TokenViewModel for a token. The hosting activity's observer handles the result.
 */
package ar.bramevan.custom.saludTraditum.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import unnamed.MacroFragment
import unnamed.RechargeMenuBinding
import unnamed.TokenViewModel

/** Muestra un botón para redirigir a Traditum */
class BannerFragment: MacroFragment(){
    private lateinit var binding: RechargeMenuBinding
    /**
     * This returns the instance the activity already created with its factory in onCreate, so it
     * shares the activity's repository and context.
     */
    private val viewModel: TokenViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupToolbar(true)
        binding = RechargeMenuBinding.inflate(inflater, container, false)
        binding.gotoTraditum.setOnClickListener { onGotoTraditumClicked(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onGotoTraditumClicked(view: View) {
        // The resulting Success or Failure step is handled in the activity, not in this fragment.
        viewModel.requestToken(true)
    }
}
