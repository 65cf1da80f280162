/*
 * Shows an error screen built from up to six launch arguments: the message, the button label, a
 * severity that picks the icon, and an optional title, link and survey description. When a link is
 * given, the message is rendered as HTML in a tappable view in place of the plain text, and a tap
 * hands the link to an ACTION_VIEW intent. The button calls back to the host activity, which must
 * implement the retry listener. Survey properties, when present, set up and show a survey prompt
 * as soon as the view is created.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

import java.util.Objects;

public class GeneralErrorFragment3 extends Fragment {
    /**
     * Bundle keys read in onCreate, in this order: message, button text, severity, title, link and
     * a parcelable survey description.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM3 = "param3";
    public static final String ARG_PARAM4 = "param4";
    public static final String ARG_PARAM5 = "param5";
    public static final String ARG_PARAM6 = "param6";

    public String errorMsg;
    public String btnText;
    public String mSeverity;
    public String mTitle;
    public GeneralErrorListener mListener;
    public String mLink;
    public SurveyIntercept feedBackProperties;

    public interface GeneralErrorListener {
        void onRetry();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GeneralErrorListener) {
            mListener = (GeneralErrorListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnGeneralErrorFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null: the message and button show empty text, and
        // the title, link and survey steps are skipped.
        if (getArguments() != null) {
            errorMsg = getArguments().getString(ARG_PARAM1);
            btnText = getArguments().getString(ARG_PARAM2);
            mSeverity = getArguments().getString(ARG_PARAM3);
            mTitle = getArguments().getString(ARG_PARAM4);
            mLink = getArguments().getString(ARG_PARAM5);
            feedBackProperties = getArguments().getParcelable(ARG_PARAM6);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(2131558917, container, false);
        CustomFontTextView mensajeError = view.findViewById(2131363462);
        mensajeError.setText(errorMsg);
        if (mTitle != null) {
            CustomFontTextView title = view.findViewById(R.id.title);
            title.setText(mTitle);
            title.setVisibility(View.VISIBLE);
        }
        // The link view shows errorMsg parsed as HTML, not mLink, and the plain message view is
        // hidden so the text appears only once.
        if (mLink != null) {
            TextView link = view.findViewById(2131363467);
            link.setText(Html.fromHtml(errorMsg));
            link.setVisibility(View.VISIBLE);
            mensajeError.setVisibility(View.GONE);
            link.setOnClickListener(this::onLinkClicked);
        }
        ImageView logo = view.findViewById(2131363468);
        logo.setImageDrawable(ContextCompat.getDrawable(requireContext(), MacroAppCompatActivity.getIconForLevel(mSeverity)));
        Button boton = view.findViewById(2131362645);
        boton.setText(btnText);
        boton.setOnClickListener(this::onButtonClicked);
        if (feedBackProperties != null) {
            QualtricsFeedback.setProperties(feedBackProperties.buildProperties(requireActivity()));
            // requireNonNull makes a survey description without an intercept id fail here with a
            // NullPointerException.
            QualtricsFeedback.showIntercept(Objects.requireNonNull(feedBackProperties.interceptId), requireActivity());
        }
        return view;
    }

    private void onLinkClicked(View view) {
        ActionTracker.onClick(view);
        try {
            // Uri.parse accepts any string; if no activity can view it, startActivity throws
            // ActivityNotFoundException, and the finally still closes the tracked action.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mLink));
            startActivity(intent);
        } finally {
            ActionTracker.exitAction(ActionTracker.EventType.Clicked);
        }
    }

    private void onButtonClicked(View view) {
        ActionTracker.onClick(view);
        try {
            mListener.onRetry();
        } finally {
            ActionTracker.exitAction(ActionTracker.EventType.Clicked);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity.
        mListener = null;
    }
}
