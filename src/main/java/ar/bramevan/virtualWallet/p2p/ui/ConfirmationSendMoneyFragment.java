/*
 * Shows the confirmation step of a money transfer and starts it when the user confirms. The
 * amount, concept, recipient and source account are read from the activity-scoped
 * SendMoneyViewModel. The confirm button leads to confirmTransfer, which takes one of two paths.
 * In the welcome flow without login, the amount is validated through the repository and the
 * outcome reaches a SendMoneyConfirmationListener2 through a WalletTransferForwarder. Otherwise
 * the transfer is rebuilt locally and the listener is called directly. submitTransfer handles a
 * service error by reporting it to the host activity and posting navigation to the error screen.
 */
package ar.bramevan.virtualWallet.p2p.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.UserContext;

import unnamed.ClickTracker;
import unnamed.ConfirmationSendMoneyToErrorDirections;
import unnamed.DynatraceInstrumentation;
import unnamed.MessageFragment;
import unnamed.MoneyFormatter;
import unnamed.ResultCallback3;
import unnamed.SelectAccountItemBinding;
import unnamed.SendMoneyConfirmationListener2;
import unnamed.SendMoneyViewModel;
import unnamed.ServiceError;
import unnamed.ServiceFailure;
import unnamed.TargetData;
import unnamed.ProductDescriptor;
import unnamed.VirtualWalletTransfer;
import unnamed.WalletTransferForwarder;
import unnamed.Utils;

/**
 * Fragment de confirmacion de envio de dinero
 */
public class ConfirmationSendMoneyFragment extends MessageFragment {

    /**
     * Assigned in onCreateView and null until then, so confirmTransfer and submitTransfer must not
     * run before the view has been created.
     */
    public SendMoneyViewModel sendMoneyViewModel;

    // Click: Confirm

    @NonNull
    public final View.OnClickListener confirmationListener = view -> onConfirmClicked(this, view);

    /**
     * Envuelve la confirmacion con el seguimiento del click
     */
    public static void onConfirmClicked(ConfirmationSendMoneyFragment fragment, View view) {
        // Tracking starts before the confirmation runs, and the finally block records the end of
        // the action even if confirmTransfer throws.
        ClickTracker.onClickStart(view);
        try {
            fragment.confirmTransfer();
        } finally {
            DynatraceInstrumentation.onActionEnd(DynatraceInstrumentation.EventType.Clicked);
        }
    }


    /**
     * Accion de confirmación de envio
     */
    private void confirmTransfer() {
        // Indicar actividad
        notifyActivityReset();

        // Preparar llamada a servicio
        SendMoneyConfirmationListener2 listener = new SendMoneyConfirmationListener2(this);
        // The repository path is taken only when both conditions hold: the flow came from the
        // welcome screen and the user context does not use login. Every other case falls through
        // to the local rebuild below.
        if (sendMoneyViewModel.fromWelcome) {
            UserContext userContext = sendMoneyViewModel.userContext;
            // Desde la bienvenida sin login: el envio pasa por el repositorio
            if (!(($AutoValue_UserContext) userContext).useLogin) {
                sendMoneyViewModel.mRepository.validateAmount(userContext,
                        sendMoneyViewModel.getAmount(), new WalletTransferForwarder(sendMoneyViewModel, listener));
                // Returning here keeps the local rebuild from also running, so the listener gets
                // its result only once, through the forwarder.
                return;
            }
        }
        // The transfer is changed through a builder, and the built copy replaces the one held by
        // the view model. Screens that read sendMoneyViewModel.virtualWalletTransfer later see
        // informOwnership (the confirmation) set to TRUE.
        VirtualWalletTransfer.Builder builder = (VirtualWalletTransfer.Builder) sendMoneyViewModel.virtualWalletTransfer.toBuilder();
        builder.setActive(Boolean.TRUE);
        sendMoneyViewModel.virtualWalletTransfer = builder.build();
        // The same listener used by the repository path is called synchronously with FALSE, so no
        // service call is made on this path.
        listener.onSuccess(Boolean.FALSE);
    }


    // Lifecycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflar la vista
        View view = inflater.inflate(R.layout.fragment_confirmation_send_money, container, false);

        // Aplicar la toolbar
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        // Recuperar de SendMoneyViewModel
        sendMoneyViewModel = new ViewModelProvider(requireActivity()).get(SendMoneyViewModel.class);

        // Componentes de vista
        TextView txtMonto = view.findViewById(R.id.txtMonto);
        TextView txtConcepto = view.findViewById(R.id.txtConcepto);
        TextView txtDestinatario = view.findViewById(R.id.txtDestinatario);
        TextView labelAccountFrom = view.findViewById(R.id.labelAccountFrom);

        // Poblar vista
        txtMonto.setText(Utils.formatCurrencyNoCents(sendMoneyViewModel.getAmount()));
        // conceptSentSel must be a ProductDescriptor, or this cast throws before the view is
        // returned.
        txtConcepto.setText(((ProductDescriptor) sendMoneyViewModel.conceptSentSel).longDesc);

        // Nombre del destinatario, si se conoce
        String recipientName;
        try {
            // Any exception while reading the name falls back to an empty name rather than failing
            // the screen, for example when the transfer or its targetData is null or of another
            // type. With names "Ana" and "Perez" the result is "Ana Perez".
            recipientName = ((TargetData) ((VirtualWalletTransfer) sendMoneyViewModel.virtualWalletTransfer).targetData).firstName + " "
                    + ((TargetData) ((VirtualWalletTransfer) sendMoneyViewModel.virtualWalletTransfer).targetData).lastName;
        } catch (Exception e) {
            e.printStackTrace();
            recipientName = "";
        }
        // Runs only when no name was found and the selected contact is scheduled. Because the name
        // is empty at this point, the result is just the contact's default status.
        if (recipientName.isEmpty() && sendMoneyViewModel.selectedContact.isScheduled()) {
            recipientName = recipientName + sendMoneyViewModel.selectedContact.getDefaultStatus();
        }
        // With a name the field shows two lines, the name and then the contact string. Without one
        // it shows only the contact string.
        txtDestinatario.setText(!recipientName.isEmpty() ? recipientName + "\n" + sendMoneyViewModel.getContactToString()
                : sendMoneyViewModel.getContactToString());

        AccountsModel account = sendMoneyViewModel.selectedAccount;
        SelectAccountItemBinding binding = SelectAccountItemBinding.bind(
                view.findViewById(R.id.paymentDetailMethodAccount)
        );
        binding.optSelected.setVisibility(View.GONE);
        binding.txtSaldo.setText(getString(R.string.balance_label, MoneyFormatter.Companion.formatAmountString(account.balance)));
        // The account number is masked when present, and a missing number leaves an empty string
        // in the formatted label.
        binding.txtCuenta.setText(getString(R.string.account_label, account.productType, account.currency, (account.accountNumber != null ? MoneyFormatter.Companion.maskAccountNumber(account.accountNumber) : "")));
        // Boolean.TRUE.equals treats a null favourite flag as not favourite.
        labelAccountFrom.setText(Boolean.TRUE.equals(account.favourite) ? R.string.label_accounts_fav_confirm : R.string.label_accounts_confirm);

        // Boton Confirmar
        Button cmdConfirm = view.findViewById(R.id.cmdConfirm);
        cmdConfirm.setOnClickListener(confirmationListener);

        // Warning
        final TextView d = view.findViewById(R.id.message_off_host);
        // The activity indicator is reset before the asynchronous check. Both callbacks call
        // notifyActivity, so the indicator stops on success and on error alike.
        notifyActivityReset();
        sendMoneyViewModel.checkMustShowMessage(new ResultCallback3() {
            @Override
            public void onSuccess(Object result) {
                Boolean isOffhost = (Boolean) result;
                notifyActivity();
                // The off-host message is only ever made visible here. A FALSE or null result, or
                // an error, leaves the visibility set by the layout.
                if (Boolean.TRUE.equals(isOffhost)) {
                    d.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Error error) {
                notifyActivity();
            }
        });

        return view;
    }


    // Shared logic

    /**
     * Acciones compartidas al recibir un error del servicio
     *
     * @param response Error devuelto por el servicio
     */
    public void submitTransfer(ServiceError response) {
        // Detener la actividad
        notifyActivity();

        // Emitir evento de resultado
        getHostActivity().onAmountSelectedError(sendMoneyViewModel.getAmount(), sendMoneyViewModel.selectedContact, sendMoneyViewModel.getAccountType(), sendMoneyViewModel.getElapsedSeconds(), new ServiceFailure(response));

        // Obtener mensaje para mostrar en la pantalla de error
        ConfirmationSendMoneyToErrorDirections directions = new ConfirmationSendMoneyToErrorDirections(response.getSafeErrorMessage(), null);
        // The title is added to the arguments map after construction, alongside the error message
        // passed to the constructor.
        directions.arguments.put("title", getString(R.string.send_money_title));
        // Navigation is posted through the shared view model, which acts on it instead of this
        // fragment.
        sendMoneyViewModel.postSendMoneyNavigation(directions);
    }


}
