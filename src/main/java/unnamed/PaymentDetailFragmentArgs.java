package unnamed;

/** Arguments of the QR payment's confirmation: whether the payment started on the welcome screen (before the login). */
public class PaymentDetailFragmentArgs {
    public final boolean fromWelcome;

    public PaymentDetailFragmentArgs(boolean fromWelcome) {
        this.fromWelcome = fromWelcome;
    }
}
