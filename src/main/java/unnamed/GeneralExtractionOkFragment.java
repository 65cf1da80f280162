/*
 * Fragment that shows a message with a primary button and an optional second button, forwarding
 * both clicks to its host. newInstance packs the message, the first button's label and the
 * second-button flag into arguments; onCreate unpacks them into fields; onViewCreated applies them
 * to the inflated layout. The host Context must implement GeneralExtractionOkListener, which
 * onAttach checks, and onDetach clears the listener reference.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontTextView;

public class GeneralExtractionOkFragment extends Fragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads the three
     * values back.
     */
    public static final String OK_MESSAGE = "okMsg";
    public static final String FIRST_BTN_TEXT = "firstBtnText";
    public static final String SHOW_GOTO_START = "showGotoStart";

    public String mOkMessage;
    public String mFirstButtonText;
    public boolean mShowGotoStart;
    public GeneralExtractionOkListener mListener;

    public GeneralExtractionOkFragment() {
    }

    public static GeneralExtractionOkFragment newInstance(String okMsg, String firstBtnText, boolean showGotoStart) {
        GeneralExtractionOkFragment fragment = new GeneralExtractionOkFragment();
        Bundle args = CommonHelpers.createBundle(OK_MESSAGE, okMsg, FIRST_BTN_TEXT, firstBtnText);
        args.putBoolean(SHOW_GOTO_START, showGotoStart);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fails fast with a RuntimeException naming the context when the host lacks the listener, so
     * clicks made while attached always have a listener to call.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GeneralExtractionOkListener) {
            mListener = (GeneralExtractionOkListener) context;
        } else {
            throw new RuntimeException(CommonHelpers.buildMessage(context, new StringBuilder(), " must implement OnGeneralExtractionOkFragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: null texts and false, so the second
        // button ends up hidden.
        if (getArguments() != null) {
            mOkMessage = getArguments().getString(OK_MESSAGE);
            mFirstButtonText = getArguments().getString(FIRST_BTN_TEXT);
            mShowGotoStart = getArguments().getBoolean(SHOW_GOTO_START);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_general_extraction_ok, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the fragment from holding on to a host it is no longer
        // attached to.
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((CustomFontTextView) view.findViewById(R.id.tvOkMessage)).setText(mOkMessage);

        Button okButton = view.findViewById(R.id.btnOk);
        okButton.setText(mFirstButtonText);
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tracking opens before the listener call and closes in finally, so it ends even
                // when the listener throws.
                InteractionTracker.onClickEnter(v);
                try {
                    mListener.onOkClicked();
                } finally {
                    InteractionTracker.onExit(InteractionTracker.ActionType.Clicked);
                }
            }
        });

        Button gotoStartButton = view.findViewById(R.id.btnStart);
        // The second button is wired only when requested. Otherwise GONE removes it from the
        // layout so it takes no space.
        if (mShowGotoStart) {
            gotoStartButton.setVisibility(View.VISIBLE);
            gotoStartButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    InteractionTracker.onClickEnter(v);
                    try {
                        mListener.onGotoStartClicked();
                    } finally {
                        InteractionTracker.onExit(InteractionTracker.ActionType.Clicked);
                    }
                }
            });
        } else {
            gotoStartButton.setVisibility(View.GONE);
        }
    }

    public interface GeneralExtractionOkListener {

        void onOkClicked();

        void onGotoStartClicked();
    }

}
