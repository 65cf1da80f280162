/*
 * Shows an information step with a Next button and, once the device has a camera and camera
 * permission is held, replaces itself in the container with an IdentificationFragment built from
 * the identification string passed in its arguments. The flow runs onCreate, which reads the
 * argument, then onCreateView, which binds the button, then onNextClick, which checks the hardware
 * and asks for permission. From there it moves on at once through showNextStep, or later through
 * onRequestPermissionsResult after the system dialog. A denied or cancelled request sends the user
 * to a ForgotPassCodeFragment instead.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ar.bramevan.MacroAppCompatActivity

class CameraPermissionFragment : Fragment() {
    lateinit var binding: NextButtonBinding
    /**
     * Bundle key under which callers must store the identification string; onCreate reads it back
     * with this key.
     */
    @JvmField val identificationkey = "identification"
    lateinit var identification: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // The !! throws if the bundle holds no string under this key; with no arguments at all
            // the lateinit field stays unassigned, and reading it later throws.
            identification = arguments.getString(identificationkey)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.fragment_document_sdk_general_steps_information, container, false)
        (activity as MacroAppCompatActivity).setToolbarTitle(getString(R.string.cpf_title))
        binding = NextButtonBinding.bind(rootView)
        binding.btnNext.setOnClickListener(View.OnClickListener { view: View? ->
            ClickTracker.onViewClicked(
                view
            )
            // Passes the fragment's current context, which is null once the fragment is detached;
            // onNextClick dereferences it with !!.
            onNextClick(context)
        })
        return rootView
    }

    private fun onNextClick(context: Context?) {
        try {
            val numberOfCameras: Int = Camera.getNumberOfCameras()
            // Both the system feature and a non-zero camera count must hold; otherwise the click
            // ends without navigating.
            if (context!!.getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA) && numberOfCameras != 0
            ) {
                // Navigation happens here only on a true return; a grant given later through the
                // dialog arrives in onRequestPermissionsResult under the same request code.
                if (AppUtils.requestCameraPermission(this, CAMERA_PERMISSION_REQUEST_CODE)) {
                    showNextStep()
                }
            }
        } finally {
            // Placed in finally so the click's instrumentation exit is recorded even when the
            // checks throw or skip navigation.
            DynatraceInstrumentation.exit(DynatraceInstrumentation.EventType.Clicked)
        }
    }

    fun showNextStep() {
        val supportFragmentManager: FragmentManager? = activity?.supportFragmentManager
        val fragmentTransaction: FragmentTransaction = supportFragmentManager!!.beginTransaction()
        val fragment: IdentificationFragment =
            IdentificationFragment.Companion.newInstance(identification)
        // replace removes whatever sits in container_layout, this fragment included; commit
        // schedules the swap asynchronously and no back stack entry is added.
        fragmentTransaction.replace(R.id.container_layout, fragment)
        fragmentTransaction.commit()
    }

    companion object {
        /**
         * Links the request made in onNextClick to the matching branch in
         * onRequestPermissionsResult.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 33
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, as when the dialog is interrupted, is treated as a
            // denial.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showNextStep()
            } else {
                val accessFragment: Fragment = ForgotPassCodeFragment.Companion.newInstance(
                    15,
                    getString(R.string.entry_type_scan)
                )
                val supportFragmentManager: FragmentManager? =
                    activity?.supportFragmentManager
                val fragmentTransaction: FragmentTransaction = supportFragmentManager!!.beginTransaction()
                fragmentTransaction.replace(R.id.container_layout, accessFragment)
                fragmentTransaction.commit()
            }
        }
    }
}
