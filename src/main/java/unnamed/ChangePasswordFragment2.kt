/*
 * Shows a notice screen whose title, message and image come from the fragment arguments, with one
 * button that logs out and one that continues. Continuing first checks fine and coarse location
 * permission, requesting it if needed, and then runs validateSuiteAnalyze. That method sends the
 * user's identity to EnableSuiteManager and, depending on the returned rule action, either fetches
 * a message detail through EmailChallengeCallback or replaces this screen with DatosEmailFragment.
 * The fields read in onCreate (user, state, listener, smType) must be set before any of these
 * steps, because they are lateinit.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.communication.services.common.values.`$AutoValue_RespondentUser`
import ar.bramevan.communication.services.common.values.RespondentUser
import ar.bramevan.custom.challenge.emailAddress.`$AutoValue_DatosEmailParameters`
import ar.bramevan.custom.challenge.emailAddress.DatosEmailFragment
import ar.bramevan.custom.challenge.emailAddress.OnCompleteValidateEmailListener
import ar.bramevan.custom.changePassword.AutoValue_ChangePasswordEmailNavigator
import ar.bramevan.custom.selfManagement.SelfManagementState
import com.qualevik.dmds.R
import java.util.Objects

class ChangePasswordFragment2 : Fragment() {

    /**
     * Filled from the arguments in onCreate; shown in the views built by onCreateView.
     */
    private var title: String? = null
    private var message: String? = null
    private var image: Int = 0
    private lateinit var binding: FpgomDialogBinding
    private lateinit var smType:SmsType

    /**
     * Set only when arguments are present; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var respondentUser: RespondentUser
    private lateinit var selfManagementState: SelfManagementState
    private lateinit var listener: OnCompleteValidateEmailListener

    /**
     * Both permissions are requested together, and the granted check requires every entry in this
     * array.
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
        )
    /**
     * Registered as a field initializer so it exists before the fragment is started, which the
     * Activity Result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::onPermissionsResult
        )
    /**
     * The granted or denied map is not inspected: the security check runs after the dialog
     * whatever the user chose.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        validateSuiteAnalyze()
    }

    /**
     * Builds the email-step parameters from the state read in onCreate, swaps DatosEmailFragment
     * into the container and retitles the host toolbar with the same string.
     */
    private fun openChangePasswordEmail() {

        val navigator = AutoValue_ChangePasswordEmailNavigator(listener)

        // Uses the recover-password title when smType is olvidoClave, otherwise the
        // self-management title.
        val title = getString(
            if(SmsType.olvidoClave == smType){
                R.string.CH_EMAIL_TITLE_RECOVER_PASSWORD
            }else{
                R.string.fu_title_self
            }

        )

        // The self-management state has no setter; it is set on the generated builder's field.
        val emailParametersBuilder = `$AutoValue_DatosEmailParameters`.DatosEmailParametersBuilder()
        emailParametersBuilder
            .setRespondentUser(respondentUser)
            .setSmTypeInt(smType.ordinal)
            .setResumenEnabled(false)
            .setEmailAddress(title)
        emailParametersBuilder.selfManagementState = selfManagementState
        emailParametersBuilder.setShowIdResumen(false)
        val datosEmailParameters = emailParametersBuilder.build()

        val datosEmailFragment = DatosEmailFragment.newInstance(datosEmailParameters, navigator)
        // There is no addToBackStack call, so Back does not bring this fragment back after the
        // replace.
        activity?.supportFragmentManager!!.beginTransaction().replace(
            com.ar.macro.challenge.R.id.carFragmentContainerView,
            datosEmailFragment
        ).commit()

        // Assumes the host is a MacroAppCompatActivity; any other host throws ClassCastException
        // here.
        val toolbar = (requireActivity() as MacroAppCompatActivity)
            .findViewById<Toolbar>(R.id.toolbar)

        toolbar?.title =  title
    }

    /**
     * Shows the shared progress dialog, then calls EnableSuiteManager; both callback paths dismiss
     * it before moving on.
     */
    fun validateSuiteAnalyze(){
        ProgressDialogManager.getInstance().showDialog(requireContext())

        val maskedTransaction = MaskedTransaction.create("", "", null, null, "")


        val headerTitle = getString(R.string.rol_change_pass_auto)

        // Cast to the generated AutoValue class to read userId, idNumber and idType; another
        // RespondentUser implementation would throw ClassCastException.
        val user = respondentUser as `$AutoValue_RespondentUser`
        EnableSuiteManager.enableSuiteWithHeader(
            user.userId,
            maskedTransaction,
            null,
            user.idNumber,
            user.idType,
            headerTitle, object : ReceiptCallback {
                override fun onReceiptReady(response: JsonObject) {
                    ProgressDialogManager.getInstance().dismissDialog()
                    val secInfo = SecurityInfo.fromJson(response)
                    // A null action code throws NullPointerException here. On DENY the progress
                    // dialog is shown again and the flow continues in EmailChallengeCallback; any
                    // other code goes straight to the email step.
                    if (Objects.requireNonNull(secInfo.triggeredRuleActionCode) == "DENY") {
                        ProgressDialogManager.getInstance().showDialog(requireContext())
                        AnalyticsTracker.fetchMessageDetail("sucursalMessageDetailTypeChangePwd", EmailChallengeCallback(this@ChangePasswordFragment2))
                    }else{
                        openChangePasswordEmail()
                    }
                }

                // A failed check does not block the user: it falls through to the same email step.
                override fun onError(response: JsonObject) {
                    ProgressDialogManager.getInstance().dismissDialog()
                    openChangePasswordEmail()
                }
            })
    }



    /**
     * Keys must match the ones used when the arguments were built; with no arguments at all, every
     * field keeps its default or stays uninitialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("title")
            message = it.getString("message")
            respondentUser = it.get("respondentUser") as RespondentUser
            selfManagementState = it.get("selfManagementState") as SelfManagementState
            listener = it.get("listener") as OnCompleteValidateEmailListener
            image = it.getInt("image")
            smType= it.get("smType") as SmsType
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.fpgom_dialog, container, false)
        // Binds to the view just inflated, so the binding and the returned root are the same
        // hierarchy.
        binding = FpgomDialogBinding.bind(rootView)

        binding.btnFpgomExit.setOnClickListener {
            (requireActivity() as MacroAppCompatActivity).logout()
        }

        binding.btnFpgom.setOnClickListener {
            checkLocationPermissionsAndProceed()
        }

        binding.apply {
            tvTitleFpgom.text = title
            tvMsgFpgom.text = message
            ivFpgom.setImageResource(image)
        }

        return rootView
    }


    /**
     * Proceeds only when both location permissions are granted. Otherwise, when the system
     * indicates a rationale should be shown, the app dialog is shown first and its confirm action
     * launches the request. In every other case the request is launched directly.
     */
    private fun checkLocationPermissionsAndProceed() {

        val areAllLocationPermissionsGranted = permissions.all {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) != PackageManager.PERMISSION_DENIED
        }

        if (areAllLocationPermissionsGranted) {
            validateSuiteAnalyze()
        } else {
            // Runtime rationale checks apply from API 23 onward; older versions go straight to the
            // launcher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    (activity as MacroAppCompatActivity).showDialog(
                        getString(R.string.locationPermissionsDialogMessage),
                        R.string.lblPositiveButtonApproveOpAlertDialog, R.string.lblNegatveButtonOpAlertDialog
                    ) { requestLocationPermissions(it) }
                } else {
                    requestLocationPermissions(requestPermissionLauncher)
                }
            } else {
                requestLocationPermissions(requestPermissionLauncher)
            }
        }
    }

    /**
     * Always launches the shared launcher with both permissions; the answer arrives in
     * onPermissionsResult.
     */
    private fun requestLocationPermissions(it: Any) {
        requestPermissionLauncher.launch(permissions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
