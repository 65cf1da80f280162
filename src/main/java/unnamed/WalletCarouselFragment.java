package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Wallet carousel of the global position. Its host implements Listener to open the MODO dashboard.
 */
public class WalletCarouselFragment extends Fragment {

    public interface Listener {
        void onModoDashboardRequested();
    }
}
