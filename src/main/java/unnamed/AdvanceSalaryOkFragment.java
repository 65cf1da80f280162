/*
 * Shows the advance-salary confirmation screen, records a view event for it when its layout is
 * inflated, and forwards taps on the confirm and cancel buttons to the host activity. The host
 * must implement AdvanceSalaryOkFragmentListener: onAttach captures it and onDetach clears it, so
 * taps are only forwarded while the fragment is attached. An optional string argument stored under
 * IN_TIME is read in onCreate. The value "1" hides the advance and confirm buttons in
 * onViewCreated and leaves cancel available.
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

public class AdvanceSalaryOkFragment extends BaseFragment {

    /**
     * Argument key under which callers pass the offline flag; onViewCreated only compares the
     * stored value against "1".
     */
    public static String IN_TIME = "offLine";
    public String isOffline;

    public AdvanceSalaryOkFragmentListener mListener;

    public interface AdvanceSalaryOkFragmentListener {
        void onConfirm();
        void onCancel();
    }

    public AdvanceSalaryOkFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host fails fast here, so mListener stays non-null from attach until detach.
        if (context instanceof AdvanceSalaryOkFragmentListener) {
            mListener = (AdvanceSalaryOkFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnNewAdvanceSalaryOkFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Stays null when no arguments are supplied, which counts as not offline because
            // "1".equals(null) is false.
            isOffline = getArguments().getString(IN_TIME);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsTracker2.Companion.trackViewItem(requireContext(), "Solicitud_AdelantoSueldo_4");
        return inflater.inflate(R.layout.fragment_adv_salary_ok, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the activity after detaching.
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        if ("1".equals(isOffline)) {
            CommonHelpers.setVisibilityPair(view, R.id.btnAdvance, View.GONE, R.id.btnConfirm, View.GONE);

        }

        // Clicks are reported to the interaction tracker before and after handling
        Button btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(v -> {
            ClickInstrumentation.onClickEnter(v);
            try {
                mListener.onConfirm();
            } finally {
                ClickTracker.onEventExit(ClickTracker.EventType.Clicked);
            }
        });

        Button btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> {
            ClickInstrumentation.onClickEnter(v);
            try {
                mListener.onCancel();
            } finally {
                ClickTracker.onEventExit(ClickTracker.EventType.Clicked);
            }
        });
    }
}
