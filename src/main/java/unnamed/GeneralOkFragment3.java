/*
 * Shows a success screen with a message, a main button and, for one specific success message, an
 * extra Modo button, and reports clicks to the hosting activity. newInstance packs a map of
 * strings into fragment arguments, onCreate reads them back into fields, and onCreateView binds
 * them to the inflated layout. onAttach requires the host to implement the listener interface and
 * onDetach clears it. When parcelable feedback properties are present in the arguments, a feedback
 * intercept is shown while the view is created.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.Map;
import java.util.Objects;

public class GeneralOkFragment3 extends Fragment {

    public static final String ARG_OK_MSG_DESC = "okMsgDescription";
    public static final String ARG_BTN1_TEXT = "btn1Text";
    public static final String ARG_BTN_TEXT_MODO = "btnTextModo";
    public static final String ARG_BTN_TEXT_FROM_WALLET = "fromWallet";
    public static final String ARG_FEEDBACK_PROPS = "feedbackProps";

    public String mOkMsgDescription = "";
    public String mBtn1Text = "";
    public String mBtnTextModo = "";
    public String mBtnFromWallet = "";
    public SurveyIntercept feedBackProperties;

    public OnGeneralOkFragmentInteractionListener mListener;

    /**
     * Records the click with instrumentation, forwards it to the listener, and ends the click
     * event in finally even if the listener throws.
     */
    public static void onModoButtonClick(GeneralOkFragment3 generalOkFragment3, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try
        {
            generalOkFragment3.mListener.onModoButtonClicked();
        }
        finally {
            ClickTracker.onEventEnd(ClickTracker.EventType.Clicked);
        }
    }

    public static void onBtn1ButtonClick(GeneralOkFragment3 generalOkFragment3, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try
        {
            generalOkFragment3.mListener.onBtn1Clicked();
        }
        finally {
            ClickTracker.onEventEnd(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * The two button texts are read from the map under "bntText" and "bntTextModo" but stored
     * under ARG_BTN1_TEXT and ARG_BTN_TEXT_MODO. This factory puts no feedback properties into the
     * arguments.
     */
    public static GeneralOkFragment3 newInstance(Map<String, String> fragmentProps) {
        GeneralOkFragment3 fragment = new GeneralOkFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_OK_MSG_DESC, fragmentProps.get(ARG_OK_MSG_DESC));
        args.putString(ARG_BTN1_TEXT, fragmentProps.get("bntText"));
        args.putString(ARG_BTN_TEXT_MODO, fragmentProps.get("bntTextModo"));
        args.putString(ARG_BTN_TEXT_FROM_WALLET, fragmentProps.get(ARG_BTN_TEXT_FROM_WALLET));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host context does not implement the listener, so a wrong host fails at
        // attach time rather than on the first click.
        if (context instanceof OnGeneralOkFragmentInteractionListener) {
            mListener = (OnGeneralOkFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(CommonHelpers.appendContextAndString(context, new StringBuilder(), " must implement OnGeneralOkFragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the string fields keep their empty-string defaults and no feedback
        // properties are read.
        if (getArguments() != null) {
            mOkMsgDescription = getArguments().getString(ARG_OK_MSG_DESC);
            mBtn1Text = getArguments().getString(ARG_BTN1_TEXT);
            mBtnTextModo = getArguments().getString(ARG_BTN_TEXT_MODO);
            mBtnFromWallet = getArguments().getString(ARG_BTN_TEXT_FROM_WALLET);
            feedBackProperties = getArguments().getParcelable(ARG_FEEDBACK_PROPS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ok_layout_success, container, false);

        CustomFontTextView okMsgTextView = view.findViewById(R.id.ok_message_txt_view);
        Group modoGroup = view.findViewById(R.id.modo_group);
        CustomFontButton modoButton = view.findViewById(R.id.modo_button);
        CustomFontButton btn1 = view.findViewById(R.id.btn1_button);
        okMsgTextView.setText(mOkMsgDescription);
        // Both Modo views start hidden and are revealed only when the message equals the Modo
        // success string.
        modoButton.setVisibility(View.GONE);
        modoGroup.setVisibility(View.GONE);

        // In case it is Modo success, we show the Modo button and prepare click listener.
        if (mOkMsgDescription.equals(getString(R.string.ok_msg_register_modo_success))) {
            modoGroup.setVisibility(View.VISIBLE);
            // In the Modo case the group always shows, but the button shows only when the wallet
            // flag is "false", compared case-insensitively; for example "False" shows it, while
            // "true" hides it.
            if (mBtnFromWallet.equalsIgnoreCase("false")){
                modoButton.setVisibility(View.VISIBLE);
                modoButton.setText(mBtnTextModo);
                modoButton.setOnClickListener(clickedModoButton -> onModoButtonClick(GeneralOkFragment3.this, clickedModoButton));
            }
        }

        // We show the ok button and prepare click listener, text or description is set using mBtn1Text.
        btn1.setText(mBtn1Text);
        btn1.setOnClickListener(clickedBtn1 -> onBtn1ButtonClick(GeneralOkFragment3.this, clickedBtn1));

        // Show the feedback intercept when feedback properties were passed.
        if(feedBackProperties != null) {
            // Properties are set before the intercept is shown, and requireActivity makes both
            // steps need an attached activity; interceptId must also be non-null.
            QualtricsFeedback.setProperties(feedBackProperties.buildProperties(requireActivity()));
            QualtricsFeedback.showIntercept(Objects.requireNonNull(feedBackProperties.interceptId), requireActivity());
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener drops the reference to the host activity once the fragment is
        // detached.
        mListener = null;
    }

    /**
     * Implemented by the host activity to receive the Modo and main button clicks.
     */
    public interface OnGeneralOkFragmentInteractionListener {
        void onModoButtonClicked();

        void onBtn1Clicked();
    }
}
