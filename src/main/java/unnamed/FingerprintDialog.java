/*
 * Dialog fragment that runs a fingerprint prompt and maps its outcomes onto four actions of a
 * RescueActionListener. onCreateView builds a FingerprintAuthHandler over the icon and error text,
 * and calls the fourth action at once if fingerprint is unavailable. onResume starts listening
 * with the stored crypto object and onPause cancels it, so scanning runs only while the dialog is
 * resumed. A scan error, a dialog cancel or the cancel button leads to the first action, a failed
 * scan to the second, and success to the third.
 */
package unnamed;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.qualtrics.R;

@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintDialog extends DialogFragment implements FingerprintAuthHandler.AuthCallback {

    public FingerprintAuthHandler mFingerprintUiHelper;
    public RescueActionListener mCallback;
    public FingerprintManagerCompat.CryptoObject mCryptoObject;


    @Override
    public void onError() {
        dismiss();
        mCallback.onFirstAction();
    }

    @Override
    public void onSuccess() {
        // Success notifies the listener before dismissing, whereas onError dismisses first.
        if (mCallback != null) {
            mCallback.onThirdAction();
        }
        dismiss();
    }

    @Override
    public void onFailed() {
        if (mCallback != null) {
            mCallback.onSecondAction();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        mCallback.onFirstAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the helper, callback and crypto object across configuration
        // changes.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View profileLayout = inflater.inflate(2131558769, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        Button cancelButton = (Button) profileLayout.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(view -> handleCancel(FingerprintDialog.this, view));

        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(getContext());
        ImageView fingerprint = profileLayout.findViewById(com.qualevik.fidosdklib.R.id.fingerprint_icon);
        TextView errorTextView = profileLayout.findViewById(2131363585);

        mFingerprintUiHelper = new FingerprintAuthHandler(fingerprintManager, fingerprint, errorTextView, this);
        // Unavailability is reported to the listener, but the layout is still returned.
        boolean isAvailable = mFingerprintUiHelper.isAvailable();

        if (!isAvailable) mCallback.onFourthAction();
        return profileLayout;
    }

    /**
     * The click is recorded before dismissing, and the finally block logs the Clicked event even
     * if dismissal or the listener throws.
     */
    public static void handleCancel(FingerprintDialog dialog, View view) {
        ClickTracker.onViewClicked(view);
        try {
            dialog.dismiss();
            if (dialog.mCallback != null) {
                dialog.mCallback.onFirstAction();
            }
        } finally {
            ClickTracker.trackEvent(ClickTracker.EventType.Clicked);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop listening; the helper is told the cancellation came from itself
        CancellationSignal cancellationSignal = mFingerprintUiHelper.mCancellationSignal;
        if (cancellationSignal != null) {
            mFingerprintUiHelper.mSelfCancelled = true;
            cancellationSignal.cancel();
            // Clearing the signal makes a second onPause skip cancelling, and onResume later calls
            // startListening again.
            mFingerprintUiHelper.mCancellationSignal = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mFingerprintUiHelper.startListening(mCryptoObject);
    }
}
