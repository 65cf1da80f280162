package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.R;

/**
 * Error screen for a validation result with no screen of its own (see CodeErrorFragment for the
 * FIDO codes). Shows the generic error text; the button hands the code back to the host, which
 * must implement SelectionListener.
 */
public class GenericErrorFragment extends Fragment {
    public int codeError;
    public SelectionListener listener;

    public static GenericErrorFragment newInstance(int codeError) {
        GenericErrorFragment fragment = new GenericErrorFragment();
        Bundle args = new Bundle();
        args.putInt("codeError", codeError);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof SelectionListener)) {
            throw new IllegalStateException("GenericErrorFragment needs a SelectionListener host");
        }
        listener = (SelectionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            codeError = getArguments().getInt("codeError");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fail_attempts_daon_information, container, false);
        FadLayoutBinding binding = FadLayoutBinding.bindView(view);
        binding.tvFad.setText(R.string.banelco_generic_error);
        binding.btnFad.setText(R.string.banelco_error_btn);
        // One way out only: the host decides from the code where the user goes.
        binding.btnFadExit.setVisibility(View.GONE);
        binding.tvRecommendationsFad.setVisibility(View.GONE);
        binding.btnFad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelected(codeError);
            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
