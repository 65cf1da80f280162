/*
 * Authenticates a payment step by fingerprint and falls back to the credentials screen. In
 * onCreate it asks the host activity, which must implement FingerprintController, to authenticate.
 * Success fetches the password through CollectPayPasswordListener, and failure shows a fingerprint
 * error and ends the flow. onViewCreated builds a FingerprintAuthenticationHandler around the icon
 * and status views, and onResume and onPause start and stop its listening, so the view must exist
 * before the fragment resumes. The handler's success, failure and error callbacks are forwarded to
 * the optional step callback.
 */
package ar.bramevan.virtualWallet.collect.pay.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ar.bramevan.virtualWallet.R
import kotlinx.android.synthetic.main.fragment_fingerprint_auth.*
import unnamed.CollectPayPasswordListener
import unnamed.FingerprintAuthenticationHandler
import unnamed.FingerprintController
import unnamed.MessageFragment
import unnamed.ResultCallback3
import unnamed.StepCallback
import unnamed.WalletTransferViewModel

/**
 * Callers must only show this fragment on API 23 or higher.
 */
@RequiresApi(Build.VERSION_CODES.M)
class CollectPayFingerprintAuthFragment : MessageFragment(), FingerprintAuthenticationHandler.FingerprintAuthenticationCallback {

    val viewModel: WalletTransferViewModel by activityViewModels()

    private var mCallback: StepCallback? = null

    private var mFalseTrial = 0

    /**
     * Guards navigateToSimpleLogin so the navigation action fires at most once per fragment
     * instance, because it is set before navigating and never reset.
     */
    var goingToSimpleLogin = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        toolbar.title = getString(R.string.send_money_title)
        setupToolbar(toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notifyActivityReset()
        (requireActivity() as FingerprintController).authenticate(object : ResultCallback3<FingerprintManagerCompat.CryptoObject> {
            override fun onError(error: Error) {
                showFingerprintError()
            }

            // The returned crypto object is ignored, and success only triggers the password fetch.
            override fun onSuccess(cryptoObject: FingerprintManagerCompat.CryptoObject?) {
                fetchPassword()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fingerprint_auth, container, false)
    }

    private fun fetchPassword() {
        (requireActivity() as FingerprintController).fetchPassword(CollectPayPasswordListener(this))
    }

    fun showFingerprintError() {
        notifyActivity()
        showErrorAndFinish(Error(getString(R.string.auth_fingerprint_error)), true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var mCryptoObject: FingerprintManagerCompat.CryptoObject? = null
    private var mFingerprintUiHelper: FingerprintAuthenticationHandler? = null
    override fun onPause() {
        super.onPause()
        // Stopping here pairs with authenticate in onResume, so the handler listens only while the
        // fragment is resumed.
        mFingerprintUiHelper!!.stopListening()
    }

    override fun onResume() {
        super.onResume()
        // The !! relies on onViewCreated having built the handler. A null context there would
        // leave it null, and this line would throw NullPointerException.
        mFingerprintUiHelper!!.authenticate(mCryptoObject)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let {
            val fingerprintManagerCompat = FingerprintManagerCompat.from(requireContext())
            mFingerprintUiHelper = FingerprintAuthenticationHandler(
                fingerprintManagerCompat,
                view.findViewById<ImageView>(R.id.fingerprint_icon),
                view.findViewById<TextView>(R.id.fingerprint_status),
                this)
            // Without enrolled fingerprints fall back to the credentials login
            if (!mFingerprintUiHelper!!.isFingerprintAvailable()) {
                val errorMessage = getString(R.string.biometrics_not_enrolled_error)
                showError(Error(errorMessage))
                navigateToSimpleLogin()
            }
        }
    }

    fun navigateToSimpleLogin() {
        if (!goingToSimpleLogin) {
            goingToSimpleLogin = true
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_fingerprintLoginSimpleFragment_to_userCredentialsSimpleFragment)
            )
        }
    }

    /**
     * Each handler callback does nothing while mCallback is null.
     */
    override fun onSucceeded() {
        mCallback?.onFinish()
    }

    override fun onFailed() {
        mCallback?.onRun()
    }

    override fun onError() {
        mCallback?.onPrepare()
    }
}
