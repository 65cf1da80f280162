/*
 * Result callback for sending a ticket. Success marks the fragment as sent; an error shows the
 * error and finishes the fragment.
 */
package unnamed;

import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayTicketFragment;

import org.jetbrains.annotations.NotNull;

public final class TicketSentCallback implements ResultCallback3<Boolean> {
    public final CollectPayTicketFragment fragment;

    @Override
    public void onSuccess(final Boolean data) {
        // Any success, whatever the Boolean value, marks the ticket as sent.
        this.fragment.setEnviado(true);
    }

    @Override
    public void onError(@NotNull final Error error) {
        this.fragment.showErrorAndFinish(error, true);
    }

    public TicketSentCallback(final CollectPayTicketFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
