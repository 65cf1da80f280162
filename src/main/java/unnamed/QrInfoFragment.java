package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * First content of the account detail's QR tab: a progress indicator until the QR state of the
 * account arrives and AccountDetailActivity.handleStep swaps in the QR, message or activation
 * screen.
 */
public class QrInfoFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_info, container, false);
    }
}
