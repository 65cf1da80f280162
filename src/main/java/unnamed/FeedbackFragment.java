/*
 * Shows a feedback screen with the user's alias and a cancel button, and can open a survey
 * intercept. The host activity must implement FeedbackListener, and the fragment reports dismissal
 * back to it. onAttach stores that listener, onCreate reads the alias and survey properties from
 * the arguments, and onCreateView builds the views and, when properties exist, pushes them and
 * shows the intercept.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.Objects;

public class FeedbackFragment extends Fragment {

    /**
     * Argument key for the alias text shown in the view.
     */
    public static final String ALIAS = "alias";
    /**
     * Argument key for the parcelable SurveyIntercept.
     */
    public static final String ARG_FEEDBACK_PROPS = "feedbackProps";

    public String mAlias;
    public SurveyIntercept feedBackProperties;

    public FeedbackListener mListener;

    public FeedbackFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast on attach, so a host that does not implement the listener is caught before
        // any click needs it.
        if (!(context instanceof FeedbackListener)) {
            throw new RuntimeException(context + " must implement OnFragment4InteractionListener");
        }

        // The title is set only when an activity is attached. The cast assumes the host extends
        // MacroAppCompatActivity.
        MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
        if (activity != null)
            activity.setToolbarTitleRes(R.string.feedback_cancel_screen_title);

        mListener = (FeedbackListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the alias stays null and no survey is shown.
        if (getArguments() != null) {
            mAlias = getArguments().getString(ALIAS);
            feedBackProperties = getArguments().getParcelable(ARG_FEEDBACK_PROPS);
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);

        CustomFontTextView tvAlias = view.findViewById(R.id.text_alias);
        tvAlias.setText(mAlias);

        CustomFontButton btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this::onCancelClick);

        // The survey properties must be set before showIntercept, so the intercept sees them.
        // requireNonNull throws if interceptId is missing.
        if (feedBackProperties != null) {
            QualtricsFeedback.setProperties(feedBackProperties.buildProperties(requireActivity()));
            QualtricsFeedback.showIntercept(Objects.requireNonNull(feedBackProperties.interceptId), requireActivity());
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the fragment does not keep the detached activity alive.
        mListener = null;
    }

    private void onCancelClick(View target) {
        DynatraceInstrumentation.onClickEnter(target);
        try {
            mListener.onFeedbackDismissed();
        } finally {
            InteractionTracker.exit(InteractionTracker.EventType.Clicked);
        }
    }

    public interface FeedbackListener {
        void onFeedbackDismissed();
    }

}
