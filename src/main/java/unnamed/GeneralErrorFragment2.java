/*
 * Error fragment that shows a message, an optional title, an optional tappable link, a severity
 * icon and a retry button, and may start a feedback survey. onCreate reads the arguments from the
 * fragment bundle and onCreateView binds them to the inflated layout. The retry button calls back
 * into the hosting activity, which onAttach requires to implement GeneralErrorListener. The
 * listener is held from onAttach to onDetach, and onPrepareOptionsMenu hides all of the host's
 * menu items.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

import com.qualtrics.digital.Properties;
import com.qualtrics.digital.Qualtrics;
import com.qualtrics.digital.TargetingResult;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralErrorFragment2 extends Fragment {
    /**
     * Bundle keys read in onCreate: 1 is the message, 2 the button text, 3 the severity, 4 the
     * title, 5 the link and 6 the survey parcelable.
     */
    @NotNull
    public static final String ARG_PARAM1 = "param1"; //NON-NLS
    @NotNull
    public static final String ARG_PARAM2 = "param2"; //NON-NLS
    @NotNull
    public static final String ARG_PARAM3 = "param3"; //NON-NLS
    @NotNull
    public static final String ARG_PARAM4 = "param4"; //NON-NLS
    @NotNull
    public static final String ARG_PARAM5 = "param5"; //NON-NLS
    @NotNull
    public static final String ARG_PARAM6 = "param6"; //NON-NLS
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Body text of the error; it also becomes the text of the link view when a link is given.
     */
    @Nullable public String errorMsg;
    @Nullable public String btnText;
    /**
     * Passed to getIconForLevel to pick the icon drawable.
     */
    @Nullable public String mSeverity;
    @Nullable public String mTitle;
    /**
     * URL opened with ACTION_VIEW when the link view is tapped. When it is non-null, the body
     * switches from the plain text view to the link view.
     */
    @Nullable public String mLink;
    /**
     * Survey settings; when present, onCreateView sets the survey properties and evaluates the
     * survey's intercept.
     */
    @Nullable public SurveyIntercept feedBackProperties;

    @Nullable public GeneralErrorListener mListener;
    /**
     * Emptied in onDestroyView; nothing in this class adds entries to it.
     */
    @NotNull public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Fails at attach time, so a host without the callback is caught right away rather than at
        // the first retry tap.
        if (!(context instanceof GeneralErrorListener)) {
            throw new RuntimeException("" + context + " must implement OnGeneralErrorFragmentInteractionListener"); //NON-NLS
        } else {
            mListener = (GeneralErrorListener) context;
        }
    }

    /**
     * Implemented by the host activity; onRetry runs each time the retry button is tapped.
     */
    public interface GeneralErrorListener {
        void onRetry();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, and setText(null) then shows empty text.
        if (getArguments() != null) {
            errorMsg = requireArguments().getString(ARG_PARAM1);
            btnText = requireArguments().getString(ARG_PARAM2);
            mSeverity = requireArguments().getString(ARG_PARAM3);
            mTitle = requireArguments().getString(ARG_PARAM4);
            mLink = requireArguments().getString(ARG_PARAM5);
            feedBackProperties = requireArguments().getParcelable(ARG_PARAM6);
        }
        // Needed so that onPrepareOptionsMenu is called for this fragment and can hide the items.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(2131558919, container, false);

        CustomFontTextView tvContent = view.findViewById(2131363462);
        tvContent.setText(errorMsg);

        if (mTitle != null) {
            CustomFontTextView tvTitle = view.findViewById(R.id.title);
            tvTitle.setText(mTitle);
            tvTitle.setVisibility(View.VISIBLE);
        }

        // With a link, errorMsg moves to the link view and the plain content view is removed from
        // layout. The link view shows the message, not the URL.
        if (mLink != null) {
            TextView tvLink = view.findViewById(2131363467);
            tvLink.setText(errorMsg, TextView.BufferType.SPANNABLE);
            tvLink.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);

            tvLink.setOnClickListener(v -> {
                // The finally block makes sure the tracker's exit runs even if startActivity
                // throws, as it does when no app can handle the URL.
                ClickInstrumentation.onClickEnter(v);
                try {
                    Intrinsics.checkNotNullParameter(this, "this$0");
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mLink)));
                } finally {
                    InteractionTracker.exit(InteractionTracker.ActionType.Clicked);
                }
            });
        }
        ImageView ivIcon = view.findViewById(2131363468);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), MacroAppCompatActivity.getIconForLevel(mSeverity));
        ivIcon.setImageDrawable(drawable);
        Button btnRetry = view.findViewById(2131362645);
        btnRetry.setText(btnText);
        btnRetry.setOnClickListener(v -> {
            ClickInstrumentation.onClickEnter(v);
            try {
                Intrinsics.checkNotNullParameter(this, "this$0");
                // Throws NullPointerException if the listener is null, which is its state after
                // onDetach.
                Intrinsics.checkNotNull(mListener);
                mListener.onRetry();
            } finally {
                InteractionTracker.exit(InteractionTracker.ActionType.Clicked);
            }
        });

        // Survey flow: build properties from the activity, set them on the Qualtrics singleton,
        // then evaluate the intercept if one is configured.
        if (feedBackProperties != null) {
            QualtricsFeedback.QualtricsCompanion companion = QualtricsFeedback.Companion;
            SurveyIntercept feedBackProperties = this.feedBackProperties;
            Intrinsics.checkNotNull(feedBackProperties);
            FragmentActivity fragActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragActivity, "requireActivity()");
            Properties properties = feedBackProperties.buildProperties(fragActivity);

            if (companion == null) {
                throw null;
            } else {
                Intrinsics.checkNotNullParameter(properties, "properties");
                // The properties are set even when no intercept id is configured.
                Qualtrics.instance().properties = properties;
                feedBackProperties = this.feedBackProperties;
                Intrinsics.checkNotNull(feedBackProperties);
                String interceptId = feedBackProperties.interceptId;
                if (interceptId != null) {
                    companion = QualtricsFeedback.Companion;
                    FragmentActivity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    if (companion == null) {
                        throw null;
                    } else {
                        Intrinsics.checkNotNullParameter(interceptId, "interceptId");
                        Intrinsics.checkNotNullParameter(activity, "context");
                        // The targeting result arrives asynchronously and is handed to
                        // onTargetingResult together with the activity captured here.
                        Qualtrics.instance().evaluateIntercept(interceptId, (TargetingResult targetingResult) ->
                                QualtricsFeedback.QualtricsCompanion.onTargetingResult(activity, interceptId, targetingResult));
                    }
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that they are not kept after the view hierarchy is gone.
        _$_findViewCache.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host reference so that the fragment does not keep a detached activity.
        mListener = null;
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Skips the loop when nothing is visible; otherwise every item is set invisible.
        if (menu.hasVisibleItems()) {
            for (Iterator<MenuItem> iterator = MenuKt.iterator(menu); iterator.hasNext(); ) {
                MenuItem item = iterator.next();
                item.setVisible(false);
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    public static final class Companion {
        /**
         * Holds no members; the marker argument is ignored and the single call site passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

    }
}
