package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Back on the wait for the seller's confirmation: the polling of the payment intention stops and the payment
 * method screen comes back.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    private final Fragment fragment;

    public BackPressCallback(Fragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // The activity's payment view model, as the fragment holds it (activityViewModels).
        new ViewModelProvider(fragment.requireActivity()).get(QrPaymentViewModel.class).setCancelPolling(true);
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
