/*
 * Shows the screen that closes a send-money transfer, reading amount, contact, transfer and user
 * data from the activity-scoped SendMoneyViewModel that earlier steps filled in. When the view is
 * built it reports the successful amount to the host activity, fills in the reference and message
 * texts, and asks the view model whether to show the off-host notice. The WhatsApp button sends a
 * prefilled message and sets enviado on success, so onResume closes the activity on return. The
 * ticket button requests receipts for a recent time window, and TicketResultObserver and
 * SendMoneyNavigator handle the result.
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
import ar.bramevan.virtualWallet.common.UserContext;
import ar.bramevan.virtualWallet.common.ui.widget.CustomFontTextView;

import java.util.Calendar;
import java.util.Date;

import unnamed.ResultCallback3;
import unnamed.AppUtils;
import unnamed.SendMoneyNavigator;
import unnamed.TicketRequest;
import unnamed.SealedValue;
import unnamed.WhatsAppSender;
import unnamed.TargetData;
import unnamed.VirtualWalletTransfer;
import unnamed.SendMoneyViewModel;
import unnamed.TicketResultObserver;
import unnamed.MessageFragment;
import unnamed.DataRepository;
import unnamed.Utils;
import unnamed.RepositoryCallback;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

public class TicketSendMoneyFragment extends MessageFragment {

    /**
     * Assigned in onCreateView, not onCreate, so the listener fields below work only once the view
     * has been created.
     */
    public SendMoneyViewModel sendMoneyViewModel;
    /**
     * Boxed flag checked with Boolean.TRUE.equals, so a null value counts as not sent.
     */
    public Boolean enviado = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        sendMoneyViewModel = new ViewModelProvider(requireActivity()).get(SendMoneyViewModel.class);

        // This runs on every view creation, so the success report repeats if the view is rebuilt
        // while the fragment stays alive.
        getHostActivity().onAmountSelectedSuccess(sendMoneyViewModel.getAmount(), sendMoneyViewModel.selectedContact, sendMoneyViewModel.getAccountType(), sendMoneyViewModel.getElapsedSeconds());

        View view =  inflater.inflate(R.layout.fragment_ticket_send_money, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        applyToolbar(toolbar, false);

        TextView txtTransaccion = view.findViewById(R.id.txtTransaccion);
        // Casts assume the view model holds a VirtualWalletTransfer whose targetData is a
        // TargetData; any other type throws ClassCastException here.
        txtTransaccion.setText(getString(R.string.send_money_ticket_transaccion, ((VirtualWalletTransfer) sendMoneyViewModel.virtualWalletTransfer).coreReferenceNumber));

        TextView txtMessage = view.findViewById(R.id.txtMessage);
        txtMessage.setText(getString(R.string.text_message_cta_fav, Utils.formatCurrencyNoCents(sendMoneyViewModel.getAmount()), ((TargetData) ((VirtualWalletTransfer) sendMoneyViewModel.virtualWalletTransfer).targetData).firstName));

        final CustomFontTextView btnWhatsApp = view.findViewById(R.id.btnWhatsApp);
        btnWhatsApp.setOnClickListener(clickWhatsAppsListener);

        final Button cmdVerTicket = view.findViewById(R.id.cmdVerTicket);
        cmdVerTicket.setOnClickListener(ticketListener);

        final Button cmdListo = view.findViewById(R.id.cmdListo);
        // Clears the selected contact before finishing; the finally block records the click exit
        // even if finish throws.
        cmdListo.setOnClickListener(v -> {
            DynatraceInstrumentation.onClickEnter(v);
            try {
                sendMoneyViewModel.selectedContact = null;
                requireActivity().finish();
            } finally {
                ClickTracker.onClickExit(ClickTracker.Event.Clicked);
            }
        });

        final TextView messageOffHost = view.findViewById(R.id.message_off_host);

        // Paired with notifyActivity in both callbacks below, so each outcome of the check closes
        // what this call opened.
        notifyActivityReset();
        sendMoneyViewModel.checkMustShowMessage(new ResultCallback3() {
            @Override
            public void onSuccess(Object o) {
                Boolean show = (Boolean)o;
                notifyActivity();

                // A null or false result leaves the notice's visibility as the layout set it.
                if (Boolean.TRUE.equals(show)) {
                    messageOffHost.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Error repositoryError) {
                notifyActivity();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // After a successful WhatsApp send the user leaves the app; coming back resumes this
        // fragment and ends the flow.
        if(Boolean.TRUE.equals(enviado)){
            requireActivity().finish();
        }
    }

    public final View.OnClickListener clickWhatsAppsListener = v -> {
        DynatraceInstrumentation.onClickEnter(v);
        try {
            // The message uses the recipient's first name and the amount formatted without cents.
            String textoFormateado = getString(R.string.MODO_wsp_message,
                    ((TargetData) ((VirtualWalletTransfer) sendMoneyViewModel.virtualWalletTransfer).targetData).firstName,
                    Utils.formatCurrencyNoCents(sendMoneyViewModel.getAmount()));

            // The contact is read here because it is cleared right after send is started.
            new WhatsAppSender(this, sendMoneyViewModel.selectedContact.getValueOrDash(), textoFormateado).send(new ResultCallback3() {
                @Override
                public void onSuccess(Object o) {
                    Boolean resultado= (Boolean)o;
                    enviado = true;
                }

                @Override
                public void onError(Error repositoryError) {
                    // Any send error shows the error and finishes, given the true argument.
                    showErrorAndFinish(repositoryError, true);
                }
            });

            sendMoneyViewModel.selectedContact = null;
        } finally {
            ClickTracker.onClickExit(ClickTracker.Event.Clicked);
        }
    };

    public final View.OnClickListener ticketListener = v -> {
        DynatraceInstrumentation.onClickEnter(v);
        try {
            requestTicket();
        } finally {
            ClickTracker.onClickExit(ClickTracker.Event.Clicked);
        }
    };

    /**
     * Builds a receipt query for the logged-in user, wraps it with the user's token and starts an
     * asynchronous load. RepositoryCallback passes the result and transferId to the observer.
     */
    private void requestTicket() {
        notifyActivityReset();

        SendMoneyNavigator navigator = new SendMoneyNavigator(this);
        UserContext userContext = sendMoneyViewModel.userContext;
        String transferId = ((VirtualWalletTransfer) sendMoneyViewModel.virtualWalletTransfer).sTransferId;
        TicketResultObserver observer = new TicketResultObserver(sendMoneyViewModel, navigator);
        DataRepository repository = sendMoneyViewModel.mRepository;

        // Se consultan los comprobantes de las últimas cinco horas
        Calendar calendar = Calendar.getInstance();
        // Calendar.add moves the date when the hour crosses midnight: at 02:00 the window starts
        // at 21:00 the day before.
        calendar.setTime(new Date(System.currentTimeMillis()));
        calendar.add(Calendar.HOUR, -5);
        Date from = calendar.getTime();

        // The cast assumes the view model's user context is this concrete type; it gives access to
        // systemUserId and the token.
        $AutoValue_UserContext context = ($AutoValue_UserContext) userContext;
        // The end of the window reads the clock again, so it comes a moment after the start time's
        // base.
        TicketRequest request = new TicketRequest(context.systemUserId, context.token.accessToken, from,
                new Date(System.currentTimeMillis()), 4, null);
        SealedValue call = AppUtils.buildWalletRequest(context.token, request);
        AppUtils.startAsyncLoad(repository.ctx, call, new RepositoryCallback(repository, observer, transferId));
    }
}
