/*
 * Shows an error message with two buttons and reports which one was tapped to the hosting Context,
 * which must implement OnGeneralErrorFragmentInteractionListener. Texts come from the arguments
 * bundle read in onCreate; the listener is set in onAttach and cleared in onDetach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class GeneralErrorFragment extends Fragment {
    /**
     * param1 is the message, param2 the secondary button text and param3 the primary button text.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM3 = "param3";

    public String errorMsg;
    public String btnText;
    public String btnInstructionATM;

    public OnGeneralErrorFragmentInteractionListener mListener;

    public GeneralErrorFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnGeneralErrorFragmentInteractionListener) {
            mListener = (OnGeneralErrorFragmentInteractionListener) context;
        } else {
            // Attaching to a host without the listener interface fails here rather than at the
            // first click.
            throw new RuntimeException(context + " must implement OnGeneralErrorFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three strings stay null.
        if (getArguments() != null) {
            errorMsg = getArguments().getString(ARG_PARAM1);
            btnText = getArguments().getString(ARG_PARAM2);
            btnInstructionATM = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_general_error, container, false);

        CustomFontTextView errorMsgTextView = (CustomFontTextView) v.findViewById(R.id.tv_general_error_msg);
        errorMsgTextView.setText(errorMsg);

        CustomFontButton primaryButton = (CustomFontButton) v.findViewById(R.id.btn_primary);
        // The primary button shows btnInstructionATM and reports true; the secondary button below
        // shows btnText and reports false.
        primaryButton.setText(btnInstructionATM);
        primaryButton.setOnClickListener(view -> mListener.onButtonClicked(true));

        Button secondaryButton = (Button) v.findViewById(R.id.btn_secondary);
        secondaryButton.setText(btnText);
        secondaryButton.setOnClickListener(view -> mListener.onButtonClicked(false));

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing drops the reference to the host after detach.
        mListener = null;
    }

    public interface OnGeneralErrorFragmentInteractionListener {
        /**
         * fromPrimaryBtn is true for the primary button and false for the secondary one.
         */
        void onButtonClicked(boolean fromPrimaryBtn);
    }
}
