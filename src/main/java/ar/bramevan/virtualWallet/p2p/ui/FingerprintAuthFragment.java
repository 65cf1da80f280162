package ar.bramevan.virtualWallet.p2p.ui;

import android.content.Context;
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;

import ar.bramevan.virtualWallet.R;

import unnamed.FingerprintCallbackAdapter;
import unnamed.FingerprintController;
import unnamed.FingerprintFlow;
import unnamed.FingerprintSendMoneyListener;
import unnamed.MessageFragment;
import unnamed.PasswordCallback;
import unnamed.PaymentContracts;
import unnamed.ResultCallback3;
import unnamed.SendMoneyViewModel;
import unnamed.ServiceFailure;
import unnamed.StepCallback;
import unnamed.TokenRequestCallback2;

@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintAuthFragment extends MessageFragment implements ResultCallback3, FingerprintFlow.FingerprintCallbacks {

    public SendMoneyViewModel sendMoneyViewModel;

    public StepCallback mCallback;

    /**
     * Object associated with the content
     * of the fingerprint.
     */
    public FingerprintManagerCompat.CryptoObject mCryptoObject;

    /**
     * Fingerprint UI helper
     */
    public FingerprintFlow mFingerprintUiHelper;

    /**
     * Registers a {@link PasswordCallback} on the host
     * activity, when the activity supports it
     */
    public static void registerBackListener(FingerprintAuthFragment fragment) {
        // Activities that do not implement FingerprintController get no PasswordCallback, and the
        // call is silently skipped.
        if (fragment.requireActivity() instanceof FingerprintController) {
            ((FingerprintController) fragment.requireActivity()).fetchPassword(new PasswordCallback(fragment));
        }
    }

    /**
     * Each fingerprint event goes to a different StepCallback step. mCallback must be set before
     * any event arrives.
     */
    @Override
    public void onFingerprintRetry() {
        mCallback.onFinish();
    }

    @Override
    public void onFingerprintDismissed() {
        mCallback.onPrepare();
    }

    @Override
    public void onFingerprintError() {
        mCallback.onRun();
    }


    /**
     * Send money confirmation listener.
     * <p>
     * Requests the login token verification when the
     * biometric check succeeds, otherwise shows an error.
     *
     * @param result Result of the biometric password check
     */
    @Override
    public void onSuccess(Object result) {
        // When Fingerprint succeded
        final Boolean checkResult = (Boolean) result;

        // A null or FALSE result counts as a failed biometric check.
        if (Boolean.TRUE.equals(checkResult)) {
            // Request token verification through the repository
            FingerprintSendMoneyListener listener = new FingerprintSendMoneyListener(this);
            sendMoneyViewModel.mRepository.loadCredentials(sendMoneyViewModel.userContext,
                    new TokenRequestCallback2(sendMoneyViewModel, listener));

        } else {
            // If Fingerprint fail call error message
            // Hide loading dialog
            notifyActivity();
            // Show fingerprint error
            onError(new Error());
        }
    }

    @Override
    public void onError(Error mError) {
        // Hide loading dialog
        notifyActivity();

        // The reported failure always uses the same fixed error and the "fingerprint" tag,
        // whatever mError holds.
        getHostActivity().onAmountSelectedError(
                sendMoneyViewModel.getAmount(),
                sendMoneyViewModel.selectedContact,
                sendMoneyViewModel.getAccountType(),
                sendMoneyViewModel.getElapsedSeconds(),
                ServiceFailure.Companion.fromError(new Error("Error autenticacion huella."), "fingerprint")
        );

        // Show fingerprint error
        Error error = new Error(getString(R.string.auth_fingerprint_error));
        // The user sees the localized fingerprint message, not the error passed in.
        showError(error);
    }



    // Lifecycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Authentication is registered in onCreate, before the view or the fingerprint helper
        // exists.
        super.onCreate(savedInstanceState);

        // Recuperar de SendMoneyViewModel
        sendMoneyViewModel = new ViewModelProvider(requireActivity()).get(SendMoneyViewModel.class);

        // Indicar actividad
        notifyActivityReset();

        // Registrar el callback de autenticacion en la activity
        if (requireActivity() instanceof FingerprintController) {
            ((FingerprintController) requireActivity()).authenticate(new FingerprintCallbackAdapter(this));
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflar la vista
        View view = inflater.inflate(R.layout.fragment_fingerprint_auth, container, false);

        // Aplicar la toolbar
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.send_money_title);
        applyToolbar(toolbar, false);
        return view;
    }


    /**
     * Stops the fingerprint reader once authentication is set up or has been given up; a
     * fragment whose view was never built has no reader to stop.
     */
    public void stopListening() {
        FingerprintFlow helper = mFingerprintUiHelper;
        if (helper != null && helper.mCancellationSignal != null) {
            helper.mSelfCancelled = true;
            helper.mCancellationSignal.cancel();
            helper.mCancellationSignal = null;
        }
    }

    /** After too many unrecognised fingers the reader stops until availability is rechecked. */
    public void stopAuthentication() {
        stopListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop listening for fingerprints
        FingerprintFlow helper = mFingerprintUiHelper;
        // This requires onViewCreated to have built mFingerprintUiHelper. That only happens when
        // getContext() was not null.
        CancellationSignal cancellationSignal = helper.mCancellationSignal;
        if (cancellationSignal != null) {
            // mSelfCancelled is set before cancel(). The signal is then cleared because a
            // cancelled CancellationSignal stays cancelled, so onResume must create a new one.
            helper.mSelfCancelled = true;
            cancellationSignal.cancel();
            helper.mCancellationSignal = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start listening for fingerprints
        FingerprintFlow helper = mFingerprintUiHelper;
        if (helper.isFingerprintAuthAvailable()) {
            // Each resume gets a new signal. This pairs with onPause, which cancels and clears it.
            CancellationSignal signal = helper.mCancellationSignal = new CancellationSignal();
            helper.mSelfCancelled = false;
            // The call uses flags 0 and a null handler, and the helper itself receives the
            // authentication callbacks.
            helper.mFingerprintManager.authenticate(mCryptoObject, 0, signal, helper, null);
            helper.mIcon.setImageResource(R.drawable.ic_fingerprint);
        }
    }

    /**
     * Custom actions when the view is created
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Recupera el contexto
        Context context = getContext();

        // Initialize fingerprint view
        if (context != null) {
            mFingerprintUiHelper =
                    new FingerprintFlow(FingerprintManagerCompat.from(context),
                            (ImageView) view.findViewById(R.id.fingerprint_icon),
                            (TextView) view.findViewById(R.id.fingerprint_status), this);

            boolean startListening = mFingerprintUiHelper.isFingerprintAuthAvailable();
            // When fingerprint auth is unavailable, the error is shown and the flow falls back to
            // the simple login. Listening then starts in onResume only if availability changes.
            if (!startListening) {
                // Cannot listen for fingerprints present in the device
                Error error = new Error(getString(R.string.biometrics_not_enrolled_error));
                showError(error);

                // Go to simple login
                goToSimpleLogin();
            }
        }
    }

    // NAV

    public boolean goingToSimpleLogin = false;

    /**
     * Navigates to the simple login screen, only once.
     */
    public void goToSimpleLogin() {
        // The flag stays true once set, so repeated calls post the navigation only once for this
        // fragment instance.
        if (!goingToSimpleLogin) {
            goingToSimpleLogin = true;
            // Navega a la pantalla de Login Simple
            sendMoneyViewModel.postSendMoneyNavigation(new ActionOnlyNavDirections(R.id.action_fingerprintLoginSimpleFragment_to_userCredentialsSimpleFragment));
        }
    }

    /**
     * Times a false fingerprint check has
     * been done
     */
    public int mFalseTrial = 0;

}
