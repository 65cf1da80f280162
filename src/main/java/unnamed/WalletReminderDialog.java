package unnamed;

/**
 * The MODO reminder shown with the wallet invitation; its host is told whether the user ticked
 * "don't remind me again".
 */
public final class WalletReminderDialog {

    private WalletReminderDialog() {
    }

    public interface Listener {
        void onModoReminderChecked(boolean reminder);
    }
}
