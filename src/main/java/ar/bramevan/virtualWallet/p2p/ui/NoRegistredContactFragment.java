/*
 * Invites a contact who is not registered in the wallet. The invite button tells the host
 * activity, builds a request with the contact's phone in international form and sends it
 * asynchronously. The reply comes back through ResultCallback3. A non-empty text opens the system
 * share chooser, and an empty one shows a blocking error dialog. The sendingInvitation flag makes
 * the next onResume leave the screen, which happens after returning from the share chooser.
 */
package ar.bramevan.virtualWallet.p2p.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.common.Token;

import unnamed.AppUtils;
import unnamed.ClickTracker;
import unnamed.ContactPhoneWalletRequest;
import unnamed.DataRepository;
import unnamed.DynatraceInstrumentation;
import unnamed.MessageFragment;
import unnamed.MessageSentCallback;
import unnamed.ResultCallback3;
import unnamed.SendMoneyViewModel;
import unnamed.Utils;
import unnamed.SealedValue;

public class NoRegistredContactFragment extends MessageFragment implements ResultCallback3 {
    public SendMoneyViewModel sendMoneyViewModel;

    /**
     * Set once a reply arrives so that the next onResume navigates back.
     */
    public boolean sendingInvitation = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_no_registred_contact, container, false);
        setupToolbar(root.findViewById(R.id.toolbar));

        sendMoneyViewModel = new ViewModelProvider(requireActivity()).get(SendMoneyViewModel.class);

        //Seteo el boton invitar
        Button inviteButton = root.findViewById(R.id.cmdInvitar);
        inviteButton.setOnClickListener(v -> {
            DynatraceInstrumentation.onClickEnter(v);
            try {
                sendInvitation();
            } finally {
                ClickTracker.onExit(ClickTracker.EventType.Clicked);
            }
        });

        return root;
    }

    /**
     * The phone is first normalised from the contact value, then converted to international format
     * before it goes into the bearer-token request.
     */
    private void sendInvitation() {
        getHostActivity().onInviteContact();
        notifyActivityReset();
        String phone = Utils.normalizePhone(sendMoneyViewModel.selectedContact.getValueOrDash());
        DataRepository repository = sendMoneyViewModel.mRepository;
        Token walletToken = sendMoneyViewModel.walletToken;
        String formattedPhone = Utils.toInternationalPhone(phone);
        SealedValue request = AppUtils.buildWalletRequest(walletToken,
                new ContactPhoneWalletRequest(formattedPhone, "Bearer", walletToken.accessToken));
        // MessageSentCallback reports back to this fragment's onSuccess or onError.
        AppUtils.startAsyncLoad(repository.ctx, request, new MessageSentCallback(repository, this));
    }

    @Override
    public void onSuccess(Object invitation) {
        String invite = (String) invitation;
        notifyActivity();
        // Set before the empty check, so it is also true when the reply leads to the error dialog.
        sendingInvitation = true;
        // An empty invitation text is treated as a failure.
        if (!invite.equals("")) {

            String phone = sendMoneyViewModel.selectedContact.getValueOrDash();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, invite);
            sendIntent.setType("text/plain");

            Intent shareIntent = Intent.createChooser(sendIntent, requireContext().getString(R.string.send_money_title_share_intent));
            requireContext().startActivity(shareIntent);
        } else {
            // The error argument is not used by onError, so passing null only triggers the dialog.
            onError(null);
        }
    }

    @Override
    public void onError(Error error) {
        notifyActivity();
        // Not cancelable, so the only way out is the confirm button, which navigates back.
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.send_money_fail_recover_message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog, which) -> requireActivity().onBackPressed())
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before navigating back, so a later resume does not pop a second time.
        if (sendingInvitation) {
            sendingInvitation = false;
            requireActivity().onBackPressed();
        }
    }
}
