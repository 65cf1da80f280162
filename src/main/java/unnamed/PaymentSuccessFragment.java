package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Success screen of the loan payment, shown when successful payments are enabled: accepting
 * closes the payment flow with RESULT_OK.
 */
public class PaymentSuccessFragment extends Fragment {

    public PaymentSuccessFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_success, container, false);
        view.findViewById(R.id.payment_success_accept).setOnClickListener(v -> {
            Activity activity = requireActivity();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        });
        return view;
    }
}
