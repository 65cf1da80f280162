package unnamed;

import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayTicketFragment;

import org.jetbrains.annotations.NotNull;

public final class TicketSentCallback implements ResultCallback3 {
    public final CollectPayTicketFragment fragment;

    @Override
    public void onSuccess(final Object data) {
        this.fragment.enviado = true;
    }

    @Override
    public void onError(@NotNull final Error error) {
        this.fragment.showError(error, true);
    }

    public TicketSentCallback(final CollectPayTicketFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
