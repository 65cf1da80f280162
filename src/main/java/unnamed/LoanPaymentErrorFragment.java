/*
 * Shows a loan payment error screen whose message comes from the ERROR_MSG argument, and sends
 * retry clicks to the host. onAttach requires the host context to implement
 * OnLoanPaymentErrorListener and onDetach drops it. onCreateView also sets the host activity's
 * toolbar title and clears its subtitle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

public class LoanPaymentErrorFragment extends Fragment {

    /**
     * Argument key read in onCreate for the message text.
     */
    public static final String ERROR_MSG = "param1";

    public String errorMsg;

    public OnLoanPaymentErrorListener mListener;

    public LoanPaymentErrorFragment() {
        // Required empty public constructor
    }

    public interface OnLoanPaymentErrorListener {
        void onRetry3();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here lets the retry click handler call the listener without a type check.
        if (context instanceof OnLoanPaymentErrorListener) {
            mListener = (OnLoanPaymentErrorListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLoanPaymentErrorFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments errorMsg stays null and the message view is given null text.
            errorMsg = getArguments().getString(ERROR_MSG);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The host activity must be a MacroAppCompatActivity or this cast throws; a null activity
        // skips only the toolbar setup.
        MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
        if(activity != null) {
            activity.setToolbarTitleRes(R.string.text_tittle_toolbar_loan);
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if(toolbar != null)
                toolbar.setSubtitle("");
        }

        View root = inflater.inflate(R.layout.success_toolbar_base, container, false);

        CustomFontTextView direction = root.findViewById(R.id.tv_rcv_dirr);
        direction.setText(errorMsg);

        Button retry = root.findViewById(R.id.btn_retry);
        retry.setOnClickListener(v -> {
            InteractionTracker.onClickEnter(v);
            try {
                mListener.onRetry3();
            } finally {
                InteractionTracker.onActionExit(InteractionTracker.ActionType.Clicked);
            }
        });

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


}
