package ar.bramevan.virtualWallet.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.virtualWallet.R;
import unnamed.MessageFragment;

/**
 * The wallet's screen for an operation whose receipt the wallet's activity doesn't hold: the send money ticket
 * (noTicketFragment) and the paid request's ticket (noTicketFragment2) lead here when the receipt is asked for and
 * not found. It takes no arguments; its button goes back to the ticket.
 */
public class NoTicketFragment extends MessageFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_ticket, container, false);
        applyToolbar(view.findViewById(R.id.toolbar), false);
        view.findViewById(R.id.cmdListo).setOnClickListener(v -> navigateBack());
        return view;
    }
}
