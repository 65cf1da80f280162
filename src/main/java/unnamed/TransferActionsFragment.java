package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Transfer actions screen. Its host implements Listener to open the alias/CBU entry.
 */
public class TransferActionsFragment extends Fragment {

    public interface Listener {
        void showAliasCbuFragment();
    }
}
