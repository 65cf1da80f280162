/*
 * Shows an error message with close and retry buttons and passes each tap to the hosting
 * component. The message arrives as the errorMsg argument and is read in onCreate, before
 * onCreateView puts it in the text view. onAttach requires the host context to implement
 * ErrorFragmentListener and stores it. onDetach clears it, so the buttons reach the listener only
 * while the fragment is attached.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * A simple {@link Fragment} subclass.
 */
public class ErrorFragment extends Fragment {

    /**
     * the fragment initialization parameters,
     */
    public static final String ARG_PARAM1 = "errorMsg";

    /**
     * Stays null when no arguments were set, and the text view then receives null as its text.
     */
    public String mErrorMsg;
    public ErrorFragmentListener mListener;

    public ErrorFragment() {
        // Required empty public constructor
    }

    public interface ErrorFragmentListener{
        void onRetryClicked();
        void onCloseClicked();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ErrorFragmentListener) {
            mListener = (ErrorFragmentListener) context;
        } else {
            // Failing here at attach time stops the click handlers from later calling a null
            // listener.
            throw new RuntimeException(context.toString()
                    + " must implement OnQuickActionsErrorFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mErrorMsg = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error, container, false);
        CustomFontTextView errorTxt = view.findViewById(R.id.errorTxt);
        errorTxt.setText(mErrorMsg);

        CustomFontButton closeBtn = view.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click is wrapped so that the tracker's interaction end runs in finally,
                // even when the listener throws.
                ClickTracker.onClickStart(view);
                try {
                    mListener.onCloseClicked();
                } finally {
                    InteractionTracker.onInteractionEnd(InteractionTracker.Interaction.Clicked);
                }
            }
        });

        CustomFontButton retryBtn = view.findViewById(R.id.retryBtn);
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickStart(view);
                try {
                    mListener.onRetryClicked();
                } finally {
                    InteractionTracker.onInteractionEnd(InteractionTracker.Interaction.Clicked);
                }
            }
        });

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
