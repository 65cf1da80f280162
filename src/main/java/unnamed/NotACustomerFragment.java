/*
 * Inflates a two-action layout and forwards each tap to the host. onAttach requires the host
 * context to implement NotACustomerFragmentListener. onCreateView wires a text view to the first
 * action and a button to the second. Each click goes through a static handler that reports the
 * click, calls the host and then ends click tracking. The listener is dropped in onDetach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontButton;

import com.qualevik.dmds.R;

public class NotACustomerFragment extends Fragment {


    public NotACustomerFragmentListener mListener;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public NotACustomerFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking here makes a host without the interface fail when the fragment attaches.
        if (context instanceof NotACustomerFragmentListener) {
            mListener = (NotACustomerFragmentListener) context;
        } else {
            throw new RuntimeException(CommonHelpers.buildMessage(context, new StringBuilder(),
                    " must implement OnNotACutomerFragmentListener"));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dynamic_authentication, container, false);

        // Both views must exist in the inflated layout. The ids resolve through com.qualevik.dmds.R,
        // not the app's own R.
        TextView tvNotCustomerFirstAction = (TextView) view.findViewById(R.id.not_customer_first_action_tv);
        // Each lambda passes this fragment to a static helper, and mListener is read at click
        // time, so the currently attached host is called.
        tvNotCustomerFirstAction.setOnClickListener((clickedView)->{
            this.onFirstButtonClick(this, clickedView);
        });

        CustomFontButton btnNotCustomerSecondAction = (CustomFontButton) view.findViewById(R.id.onboarding);
        btnNotCustomerSecondAction.setOnClickListener((clickedView)->{
            this.onSecondButtonClick(this, clickedView);
        });

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public interface NotACustomerFragmentListener {
        void onSecondActionSelected();

        void onFirstActionSelected();
    }

    /**
     * Reports the tap to DynatraceInstrumentation first. The finally block ends click tracking
     * even if the host callback throws.
     */
    public static void onFirstButtonClick(NotACustomerFragment fragment, View clickedView) {
        DynatraceInstrumentation.onViewClicked(clickedView);
        try {
            fragment.mListener.onFirstActionSelected();
        } finally {
            ClickTracker.finishClick(ClickTracker.ClickEvent.Clicked);
        }
    }

    /**
     * Same sequence as onFirstButtonClick, for the second action.
     */
    public static void onSecondButtonClick(NotACustomerFragment fragment, View clickedView) {
        DynatraceInstrumentation.onViewClicked(clickedView);

        try {
            fragment.mListener.onSecondActionSelected();
        } finally {
            ClickTracker.finishClick(ClickTracker.ClickEvent.Clicked);
        }
    }
}
