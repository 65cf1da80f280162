package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.R;

/**
 * Last screen of joining the wallet: the closing texts and button that the code check or the card's CVV hand on
 * (FinalizeFragmentArgs). Its button hands the wallet token the onboarding obtained to the activity.
 */
public class FinalizeFragment extends MessageFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_finalize, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FinalizeFragmentArgs args = FinalizeFragmentArgs.fromBundle(requireArguments());
        ((TextView) view.findViewById(R.id.finalizeDescription)).setText(args.getDescriptionMessage());
        ((TextView) view.findViewById(R.id.finalizeExtraMessage)).setText(args.getExtraMessage());
        Button done = view.findViewById(R.id.finalizeDone);
        done.setText(args.getButtonDoneLabel());
        done.setOnClickListener(v -> {
            OnboardingViewModel viewModel = new ViewModelProvider(requireActivity()).get(OnboardingViewModel.class);
            if (requireActivity() instanceof TokenCallback) {
                ((TokenCallback) requireActivity()).onTokenReceived(viewModel.getToken(), WalletTokenFlow.ONBOARDING_SUCCESS);
            } else {
                requireActivity().finish();
            }
        });
    }
}
