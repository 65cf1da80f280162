package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Result screen of the e-check flows: the title goes to the host's title bar and the message under
 * the result icon. The retry button goes back through the listener. The host activity must
 * implement ResultListener.
 */
public class ResultFragment extends Fragment {
    public static final String ARG_TITLE = "title";
    public static final String ARG_MESSAGE = "message";

    public ResultListener mListener;

    public static ResultFragment newInstance(String title, String message) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ResultListener) {
            mListener = (ResultListener) context;
        } else {
            throw new RuntimeException(context + " must implement ResultListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ResultFragmentBinding binding = ResultFragmentBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        if (args != null) {
            requireActivity().setTitle(args.getString(ARG_TITLE));
            binding.tvMessageResult.setText(args.getString(ARG_MESSAGE));
        }
        binding.btnReintetar.setOnClickListener(view -> mListener.onRetryClicked());
        // The result is final once shown, so the host can drop its back navigation.
        mListener.onResultFinished();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface ResultListener {
        void onResultFinished();

        void onRetryClicked();

        void onCloseClicked();
    }
}
