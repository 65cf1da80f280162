/*
 * Runs one FIDO liveness step as either a login or a registration, chosen when the fragment's
 * activity is created. newInstance packs the context, attempts and entry type into the arguments;
 * onActivityCreated unpacks them, gets an activity-scoped view model and starts a flow. Each flow
 * shows a progress dialog and observes the LiveData returned by the view model. A DataWrapper
 * result refreshes the authenticator AAIDs, calls handleLockout and tells the host onCancelled. A
 * ServiceErrorState result goes to onBiometricFailed, which records the attempt and tells the host
 * onError. The host activity must implement OnFinishBiometricFidoListener.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ar.bramevan.custom.challenge.fidosdkliveness.attempts.FidoAttempts
import ar.bramevan.custom.challenge.fidosdkliveness.data.FidoContextRequired
import kotlin.jvm.JvmStatic

class FidoLivenessFragment : BaseFragment() {

    companion object {
        const val keyFidoContextRequired = "fidoContextRequired"
        const val keyFidoAttempts = "fidoAttempts"
        const val keyEntryType = "entryType"

        /**
         * Held in the companion, so it is shared by every instance and replaced by whichever
         * fragment ran onActivityCreated last; reading it before any assignment throws.
         */
        lateinit var fidoContextRequired: FidoContextRequired

        @JvmStatic
        fun newInstance(
            contextRequired: FidoContextRequired,
            fidoAttempts: FidoAttempts,
            entryType: String
        ): FidoLivenessFragment {
            val fragment = FidoLivenessFragment()
            val args = Bundle()
            args.putSerializable(keyFidoContextRequired, contextRequired)
            args.putSerializable(keyEntryType, entryType)
            // Stored as a Parcelable and read back with a safe cast, so a missing value yields a
            // null fidoAttempts instead of an exception.
            args.putParcelable(keyFidoAttempts, fidoAttempts)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onAttach and cleared in onDetach, so results that arrive after detach reach no host
     * through the safe calls below.
     */
    var mListener: OnFinishBiometricFidoListener? = null
    var fidoAttempts: FidoAttempts? = null
    /**
     * Replaced from the arguments in onActivityCreated; a value matching neither entry-type string
     * leads to the else branch of the when.
     */
    var entryType = ""

    lateinit var viewModel: FidoLivenessViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement the listener fails fast here, before any view or flow
        // is created.
        if (context is OnFinishBiometricFidoListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFinishBiometricFidoListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fido, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The match is case-sensitive, and the secure flag is set on the whole activity window and
        // is not cleared by this fragment.
        if (BuildConfig.FLAVOR.equals("production", false)) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager
                    .LayoutParams.FLAG_SECURE
            )
        }
        if (requireArguments() != null) {
            fidoContextRequired =
                requireArguments().getSerializable(keyFidoContextRequired) as FidoContextRequired
            fidoAttempts = requireArguments().get(keyFidoAttempts) as? FidoAttempts
            // A missing entry type makes this cast throw, because null cannot be cast to a
            // non-null String.
            entryType = requireArguments().getSerializable(keyEntryType) as String
            val apiService = CommunicationService()
            // Because the provider is scoped to the activity, the factory runs only if the
            // activity has no FidoLivenessViewModel yet; a later fragment reuses that instance
            // with the context it was first built with.
            viewModel = ViewModelProvider(requireActivity(), FidoViewModelFactory(fidoContextRequired,
                    apiService)
            ).get(FidoLivenessViewModel::class.java)
            LogHelper.logData("entryType=$entryType - isRegister=${FidoSession.isRegister}",
                "validateTypeIntro")
            // An explicit entry type overrides FidoSession.isRegister; for example, the
            // external-login string always starts login, even when isRegister is false.
            when (entryType) {
                getString(R.string.ENTRY_TYPE_EXTERNAL_LOGIN) -> {
                    startLogin()
                }
                getString(R.string.ENTRY_TYPE_REGISTER_RAFF) -> {
                    startRegistration()
                }
                else -> {
                    if (FidoSession.isRegister) {
                        startLogin()
                    } else {
                        startRegistration()
                    }
                }
            }
        }
    }

    fun startLogin() {
        ProgressDialogManager.getInstance().showDialog(requireContext())
        val userIdentification = viewModel.login(requireActivity())
        // Binding to viewLifecycleOwner stops delivery once the view is destroyed; each call adds
        // this same observer to a new LiveData.
        userIdentification.observe(viewLifecycleOwner, loginWithUserNameObserver)
    }

    fun startRegistration() {
        ProgressDialogManager.getInstance().showDialog(requireContext())
        val registerResult = viewModel.registerWithUserName(requireActivity())
        registerResult.observe(viewLifecycleOwner, registerWithUserNameObserver)
    }

    val registerWithUserNameObserver: Observer<TypedBase<Boolean>> =
        Observer { typedBase: TypedBase<Boolean> -> handleRegisterResult(typedBase) }

    val loginWithUserNameObserver: Observer<TypedBase<Boolean>> =
        Observer { typedBase: TypedBase<Boolean> -> handleLoginResult(typedBase) }

    private fun handleLoginResult(typedBase: TypedBase<Boolean>) {
        clearSession()
        when (typedBase) {
            is DataWrapper -> {
                FidoAuthenticatorManager.INSTANCE.updateAvailableAuthenticatorAaids()
                fidoAttempts?.handleLockout()
                clearSession()
                mListener?.onCancelled()
            }
            is ServiceErrorState -> {
                // errorCode must be a non-null numeric string; otherwise the !! or toInt throws
                // before the host is notified.
                onBiometricFailed(typedBase.serviceError.errorCode!!.toInt(), typedBase.serviceError.displayMessage)
            }
        }
    }

    private fun handleRegisterResult(typedBase: TypedBase<Boolean>) {
        clearSession()
        when (typedBase) {
            is DataWrapper -> {
                FidoAuthenticatorManager.INSTANCE.updateAvailableAuthenticatorAaids()
                fidoAttempts?.handleLockout()
                clearSession()
                mListener?.onCancelled()
            }
            is ServiceErrorState -> {
                onBiometricFailed(typedBase.serviceError.errorCode!!.toInt(), typedBase.serviceError.displayMessage)
            }
        }
    }

    fun onBiometricFailed(errorCode: Int, message: String) {
        clearSession()
        // The attempt is recorded before the host learns of the error, so fidoAttempts already
        // counts it when onError runs.
        fidoAttempts?.recordAttempt(errorCode)
        LogHelper.logData("falla biometria - entryType:$entryType - Code:$errorCode - Message:$message\$", "FidoLiveness")
        mListener?.onError(errorCode, message)
    }
}
