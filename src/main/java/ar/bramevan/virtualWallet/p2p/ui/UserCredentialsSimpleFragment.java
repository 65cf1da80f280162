/*
 * Asks for the user's password during the send-money flow and acts on whether the repository
 * accepts it. The continue button rejects empty input and otherwise passes the password to
 * validatePassword, with this fragment as the callback. On acceptance the host activity's cipher
 * state picks the next step: SMS verification through the host, or loading credentials through
 * TokenRequestCallback2. On rejection the failure is reported to the host and onError shows a
 * retry-or-cancel dialog.
 */
package ar.bramevan.virtualWallet.p2p.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.virtualWallet.R;

import com.google.android.material.textfield.TextInputLayout;

import unnamed.FingerprintController;
import unnamed.ResultCallback3;
import unnamed.UserCredentialsSimpleCallback;
import unnamed.ServiceFailure;
import unnamed.AuthTokenType;
import unnamed.SendMoneyViewModel;
import unnamed.MessageFragment;
import unnamed.DataRepository;
import unnamed.TokenRequestCallback2;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

public class UserCredentialsSimpleFragment extends MessageFragment implements ResultCallback3 {

    public SendMoneyViewModel sendMoneyViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched in onCreate, so the shared view model is ready before the view and the callbacks
        // use it.
        sendMoneyViewModel = new ViewModelProvider(requireActivity()).get(SendMoneyViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_user_credentials_simple, container, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        final TextInputLayout userPassTil = view.findViewById(R.id.user_pass_til);

        final Button continueBtn = view.findViewById(R.id.continue_btn);
        continueBtn.setOnClickListener(v -> {
            DynatraceInstrumentation.onClickEnter(v);
            try {
                submitPassword(userPassTil);
            } finally {
                ClickTracker.onClickExit(ClickTracker.Event.Clicked);
            }
        });

        return view;
    }

    /**
     * Valida la clave y consulta la password.
     */
    private void submitPassword(TextInputLayout userPassTil) {
        Context context = requireContext();
        hideKeyboard(context, userPassTil);

        boolean wrongData = false;

        // Valido la password
        if (TextUtils.isEmpty(userPassTil.getEditText().getText())) {
            userPassTil.setError(getString(R.string.mandatory_pass));
            wrongData = true;
        }

        if (!wrongData) {
            if (userPassTil.getEditText() != null) {
                notifyActivityReset();
                String password = userPassTil.getEditText().getText().toString();
                // The result comes back through onSuccess or onError on this fragment.
                sendMoneyViewModel.mRepository.validatePassword(sendMoneyViewModel.userContext, password,
                        this);
            }
        }
    }

    /**
     * Resultado de la verificación de la password.
     */
    @Override
    public void onSuccess(Object isPasswordOk) {

        // A null result takes the rejection branch; a result that is not a Boolean throws
        // ClassCastException.
        if (Boolean.TRUE.equals((Boolean) isPasswordOk)) {

            // The host activity must implement FingerprintController, or this cast throws.
            FingerprintController mainActivity = (FingerprintController)requireActivity();

            // With an SMS token the host verifies the user, getting the ticket screen as the
            // success destination and the error screen as the failure one. Any other cipher state
            // loads credentials instead.
            boolean withSMS = AuthTokenType.SMS_TOKEN.equals(mainActivity.getCipherState());
            if(withSMS) {

                notifyActivity();
                mainActivity.verifyUser(sendMoneyViewModel.userContext, R.id.ticketSendMoneyFragment, R.id.errorFragment);

            } else {
                // Obtengo el token.
                UserCredentialsSimpleCallback callback = new UserCredentialsSimpleCallback(this);
                TokenRequestCallback2 tokenCallback = new TokenRequestCallback2(sendMoneyViewModel, callback);
                sendMoneyViewModel.mRepository.loadCredentials(sendMoneyViewModel.userContext, tokenCallback);
            }
        } else {

            notifyActivity();
            // Reports the failure to the host with the amount, contact, account type and elapsed
            // time. On this path notifyActivity then runs a second time inside onError.
            getHostActivity().onAmountSelectedError(sendMoneyViewModel.getAmount(), sendMoneyViewModel.selectedContact, sendMoneyViewModel.getAccountType(), sendMoneyViewModel.getElapsedSeconds(), ServiceFailure.Companion.fromError(new Error("Error autenticacion."), "login"));

            // Si esta mal la password se muestra el aviso de error
            onError(new Error());
        }
    }

    /**
     * Contraseña incorrecta.
     */
    @Override
    public void onError(Error paymentError) {

        // The dialog cannot be dismissed by tapping outside it. Retry goes back one step, and
        // cancel finishes the whole activity.
        notifyActivity();
        // Avisa que la clave es incorrecta
        new AlertDialog.Builder(requireActivity())
                .setCancelable(false)
                .setMessage(R.string.auth_invalida)
                .setPositiveButton(R.string.btn_reintentar, (dialog, id) -> requireActivity().onBackPressed())
                .setNegativeButton(R.string.btn_cancelar, (dialog, id) -> requireActivity().finish())
                .show();
    }
}
