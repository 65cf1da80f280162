/*
 * Shows the biometric message layout and runs fingerprint authentication through a
 * FingerprintAuthHandler that is built once the view exists, listening only between onResume and
 * onPause. The handler reports back through the AuthCallback methods, which map error, failure and
 * success to the first, second and third actions of the RescueActionListener. mCallback is read
 * without a null check on error and failure, so it must be assigned before those results can
 * arrive.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.fidosdklib.R;

@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintFragment extends Fragment implements FingerprintAuthHandler.AuthCallback {

    public RescueActionListener mCallback;
    public FingerprintAuthHandler mFingerprintUiHelper;
    public FingerprintManagerCompat.CryptoObject mCryptoObject;

    public FingerprintFragment() {}


    @Override public void onError() {
        // Unlike onSuccess there is no null check here, so a missing listener throws
        // NullPointerException.
        mCallback.onFirstAction();
    }

    @Override public void onSuccess() {
        if (mCallback != null)
            mCallback.onThirdAction();
    }

    @Override public void onFailed() {
        mCallback.onSecondAction();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.biometric_message_layout, container, false);
    }

    @Override public void onPause() {
        super.onPause();
        mFingerprintUiHelper.stopListening();
    }

    @Override public void onResume() {
        super.onResume();
        // Relies on onViewCreated having built mFingerprintUiHelper; if getContext() was null
        // there, the field is still null and this call throws.
        mFingerprintUiHelper.startListening(mCryptoObject);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getContext() != null) {
            FingerprintManagerCompat fingerPrintManager = FingerprintManagerCompat.from(getContext());

            mFingerprintUiHelper = new FingerprintAuthHandler(fingerPrintManager,
                                                                    (ImageView) view.findViewById(R.id.fingerprint_icon),
                                                                    (TextView) view.findViewById(R.id.textview_fingerprint_status), this);

            // An unavailable sensor only shows an error through the host activity, which must be a
            // MacroAppCompatActivity or the cast fails; the helper is kept and still started in
            // onResume.
            if(!mFingerprintUiHelper.isAvailable()) {
                // Fingerprint authentication is not available on this device.
                if (getActivity() != null) {((MacroAppCompatActivity)getActivity()).showErrorMessage(getString(R.string.app_fingerprint_not_available), false);}
            }
        }
    }
}
