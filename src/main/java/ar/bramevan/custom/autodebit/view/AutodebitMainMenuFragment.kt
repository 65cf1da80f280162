/*
 * Shows a menu of three cards (stop debit, accessions, reversal), each visible only when the
 * host's listener accepts a role string. Clicking a card starts a fetch in an activity-scoped view
 * model and navigates once a LiveData returned or filled by that fetch emits. The three view
 * models' loadingScreen flags together drive one shared progress dialog. The fragment must be
 * attached to a context implementing OnAutodebitFragmentInteractionListener, and its activity must
 * be a MacroAppCompatActivity.
 */
package ar.bramevan.custom.autodebit.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ar.bramevan.MacroAppCompatActivity
import kotlinx.coroutines.launch
import unnamed.ActionAutodebitMainMenuFragmentToOtherPOSFragment
import unnamed.AccessionsStopDebitBinding
import unnamed.AutodebitReversalViewModel
import unnamed.AutodebitViewModel
import unnamed.AutodebitViewModel2
import unnamed.OnAutodebitFragmentInteractionListener
import unnamed.requestEnums
import unnamed.NavigationHelper
import unnamed.ProgressDialogManager
import unnamed.StopDebitMessageLoader

class AutodebitMainMenuFragment : Fragment() {
    /**
     * Set in onAttach and cleared in onDetach; every use goes through ?. so calls made while
     * detached do nothing.
     */
    private var mListener: OnAutodebitFragmentInteractionListener? = null
    private lateinit var binding: AccessionsStopDebitBinding
    /**
     * The three view models are scoped to the activity, so they outlive this fragment's view and
     * are shared with other fragments of the same activity.
     */
    private val viewModel: AutodebitViewModel2 by activityViewModels()
    private val viewModelAccessions: AutodebitViewModel by activityViewModels()
    private val viewModelReversa: AutodebitReversalViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other context fails fast with a RuntimeException, so the rest of the code can rely
        // on the listener while attached.
        mListener = if (context is OnAutodebitFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException(context.toString() + " must implement OnAutodebitFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only valid between here and the view's destruction; touching the lateinit binding before
        // this throws.
        binding = AccessionsStopDebitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host activity is not a MacroAppCompatActivity.
        val bar = (activity as MacroAppCompatActivity).supportActionBar
        if (bar != null) {
            bar.title = getString(2131952130)
            // Clears any subtitle another screen left on the shared action bar.
            bar.subtitle = ""
            bar.setDisplayHomeAsUpEnabled(true)
        }
        mListener?.onStart2()

        // R.string.rol_automatic_debit
        if (mListener?.isValid(getString(2131955444)) == true) {
                binding.cardStopDebit.visibility = View.VISIBLE
        }
        else {
                // Also reached when mListener is null, since null == true is false; GONE removes
                // the card's space from the layout too.
                binding.cardStopDebit.visibility = View.GONE
        }

        // R.string.rol_adhesiones_baja_anula
        if (mListener?.isValid(getString(2131955438)) == true) {
            binding.cardAccessions.visibility = View.VISIBLE
        }
        else {
            binding.cardAccessions.visibility = View.GONE
        }

        // R.string.rol_adhesiones_reversa_anula
        if (mListener?.isValid(getString(2131955439)) == true) {
            binding.cardReversa.visibility = View.VISIBLE
        }
        else {
            binding.cardReversa.visibility = View.GONE
        }

        binding.cardStopDebit.setOnClickListener {
            // Raised before the launch so the observer below shows the dialog at once.
            viewModel.loadingScreen.value = true
            // A fresh LiveData per click; the loader reports through it, and any value it posts,
            // true or false, leads to navigation.
            val success = MutableLiveData<Boolean>()
            // Launched in viewModelScope, so the load keeps running even if this fragment's view
            // goes away first.
            viewModel.viewModelScope.launch {
                StopDebitMessageLoader(viewModel, success)()
            }

            success.observe(viewLifecycleOwner, Observer {
                val action = ActionAutodebitMainMenuFragmentToOtherPOSFragment("", null)
                NavigationHelper.navigateSafely(findNavController(), action)
            })
        }

        binding.cardAccessions.setOnClickListener {
            // Same pattern as the stop-debit card, using the accessions view model and its
            // requestEnums.
            viewModelAccessions.loadingScreen.value = true
            val success = MutableLiveData<Boolean>()
            viewModelAccessions.viewModelScope.launch {
                viewModelAccessions.requestEnums(success)
            }

            // Tied to viewLifecycleOwner, so navigation does not fire after the view is destroyed.
            success.observe(viewLifecycleOwner, Observer {
                // action to the autodebit accessions screen
                val action = ActionOnlyNavDirections(2131361945)
                NavigationHelper.navigateSafely(findNavController(), action)
            })
        }

        // Unlike the other cards, no loading flag is set here; loadEnums returns the LiveData to
        // observe.
        binding.cardReversa.setOnClickListener {
            // loadEnums shows the loading screen and fetches the reversal messages; true arrives
            // once they are held.
            viewModelReversa.loadEnums().observe(viewLifecycleOwner, Observer {
                // action to the autodebit reversal screen
                val action = ActionOnlyNavDirections(2131361947)
                NavigationHelper.navigateSafely(findNavController(), action)
            })
        }

        // All three loading flags drive the same singleton dialog, so it is dismissed only once
        // none of them is true.
        viewModel.loadingScreen.observe(viewLifecycleOwner){ loading ->
            if(loading == true) {
                ProgressDialogManager.getInstance().showDialog(context)
            } else if (viewModelAccessions.loadingScreen.value != true && viewModelReversa.loadingScreen.value != true) {
                ProgressDialogManager.getInstance().dismissDialog()
            }
        }

        viewModelAccessions.loadingScreen.observe(viewLifecycleOwner){ loading ->
            if(loading == true) {
                // Calling showDialog again while the dialog is already shown goes to the same
                // singleton instance.
                ProgressDialogManager.getInstance().showDialog(context)
            } else if (viewModel.loadingScreen.value != true && viewModelReversa.loadingScreen.value != true) {
                ProgressDialogManager.getInstance().dismissDialog()
            }
        }

        viewModelReversa.loadingScreen.observe(viewLifecycleOwner){ loading ->
            if(loading == true) {
                ProgressDialogManager.getInstance().showDialog(context)
            } else if (viewModel.loadingScreen.value != true && viewModelAccessions.loadingScreen.value != true) {
                // A null flag counts as not loading, since null != true holds.
                ProgressDialogManager.getInstance().dismissDialog()
            }
        }
    }
}
