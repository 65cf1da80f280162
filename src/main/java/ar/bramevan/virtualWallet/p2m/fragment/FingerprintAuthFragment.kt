/*
 * Runs fingerprint authentication for a payment step; the hosting activity must implement
 * FingerprintController or the casts throw. In onCreate the activity is asked to authenticate: a
 * crypto object is kept for later use, while a null result or an error falls back to fetching a
 * stored password, which leads forward to the credentials screen or back to confirmation. After
 * the view is created a FingerprintAuthenticationHandler is built on the icon and status views; it
 * listens while the fragment is resumed and forwards its outcomes to mCallback. When no
 * fingerprint is available an error is shown and the simple login screen is opened once.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import ar.bramevan.virtualWallet.R
import unnamed.FingerprintAuthenticationHandler
import unnamed.FingerprintController
import unnamed.MessageFragment
import unnamed.QrPaymentViewModel
import unnamed.ResultCallback3
import unnamed.StepCallback

@RequiresApi(Build.VERSION_CODES.M)
class FingerprintAuthFragment : MessageFragment(),
    FingerprintAuthenticationHandler.FingerprintAuthenticationCallback {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is set before setupToolbar, using the toolbar from the inflated layout.
        requireView().findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.pay_money_title)
        setupToolbar(requireView().findViewById(R.id.toolbar))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notifyActivityReset()
        (requireActivity() as FingerprintController).authenticate(object : ResultCallback3<FingerprintManagerCompat.CryptoObject> {
            override fun onSuccess(it: FingerprintManagerCompat.CryptoObject?) {
                // A null crypto object is handled like an error: it goes to the password fallback.
                if (it == null) {
                    setupBackNavigation()
                } else {
                    // Kept so that onResume can pass it to the fingerprint handler.
                    mCryptoObject = it
                }
            }

            override fun onError(error: Error) {
                setupBackNavigation()
            }
        })
    }

    private fun setupBackNavigation() {
        (requireActivity() as FingerprintController).fetchPassword(object : ResultCallback3<String> {
            // A null password sends the user back to the confirmation screen, and any non-null
            // password moves on to the credentials screen.
            override fun onSuccess(it: String?) {
                mCallback = if (it == null) {
                    navigateBackToConfirmation()
                    null
                } else {
                    navigateForward()
                    null
                }
            }

            override fun onError(error: Error) {
                navigateBackToConfirmation()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fingerprint_auth, container, false)
    }

    /**
     * Handler outcomes map onto this callback: success calls onFinish, failure calls onRun and
     * error calls onPrepare; while it is null, nothing happens.
     */
    var mCallback: StepCallback? = null
    var mCryptoObject: FingerprintManagerCompat.CryptoObject? = null
    private var mFingerprintUiHelper: FingerprintAuthenticationHandler? = null
    private var mFalseTrial = 0
    /**
     * Set by navigateToSimpleLogin so that the simple login screen is opened only once.
     */
    private var goingToSimpleLogin = false

    private fun navigateForward() {
        val navController =
            NavHostFragment.findNavController(this@FingerprintAuthFragment)
        navController.navigate(R.id.action_fingerprintAuthFragment_to_userCredentialsFragment)
    }

    private fun navigateBackToConfirmation() {
        val navController =
            NavHostFragment.findNavController(this@FingerprintAuthFragment)
        navController.navigate(R.id.action_fingerprintAuthFragment_to_userConfirmationFragment)
    }

    override fun onSucceeded() {
        mCallback?.onFinish()
    }

    override fun onFailed() {
        mCallback?.onRun()
    }


    override fun onError() {
        mCallback?.onPrepare()
    }


    override fun onResume() {
        super.onResume()
        // Needs the handler that onViewCreated built; if the context was null there, the non-null
        // assertion throws here.
        mFingerprintUiHelper!!.authenticate(mCryptoObject)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the handler listens only while the fragment is resumed.
        mFingerprintUiHelper!!.stopListening()
    }

    private val viewModel: QrPaymentViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (context != null) {
            val fingerprintManager = FingerprintManagerCompat.from(requireContext())
            mFingerprintUiHelper = FingerprintAuthenticationHandler(
                fingerprintManager,
                view.findViewById(R.id.fingerprint_icon),
                view.findViewById(R.id.fingerprint_status),
                this
            )
            // Even when no fingerprint is available the handler is kept, so onResume still calls
            // authenticate on it.
            if (!mFingerprintUiHelper!!.isFingerprintAvailable) {
                showError(
                    Error(
                        getString(R.string.biometrics_not_enrolled_error)
                    )
                )
                navigateToSimpleLogin()
            }
        }
    }

    private fun navigateToSimpleLogin() {

        //avoid navigating twice
        if (!goingToSimpleLogin) {
            // The flag is set before navigating and never cleared, so every later call on this
            // instance does nothing.
            goingToSimpleLogin = true
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_fingerprintLoginSimpleFragment_to_userCredentialsSimpleFragment)
            )
        }
    }
}
