/*
 * A fragment that inflates the guard success layout and connects its three buttons to the host.
 * The host supplies a GuardSuccessListener in onAttach, and the reference is cleared in onDetach.
 * Each click goes through a static handler that wraps the listener call between
 * InteractionTracker.onClickEnter and onEventExit.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontButton;

public class GuardSuccessFragment extends Fragment {

    /**
     * Non-null only between onAttach and onDetach.
     */
    public GuardSuccessListener mListener;

    /**
     * The first button's action. The finally block makes sure onEventExit runs even if the
     * listener throws.
     */
    public static void handleFirstOption(GuardSuccessFragment fragment, View view) {
        InteractionTracker.onClickEnter(view);
        try {
            fragment.mListener.onFirstOptionClicked();
        } finally {
            InteractionTracker.onEventExit(InteractionTracker.EventType.Clicked);
        }
    }

    public static void handleSecondOption(GuardSuccessFragment fragment, View view) {
        InteractionTracker.onClickEnter(view);
        try {
            fragment.mListener.onSecondOptionClicked();
        } finally {
            InteractionTracker.onEventExit(InteractionTracker.EventType.Clicked);
        }
    }

    public static void handleThirdOption(GuardSuccessFragment fragment, View view) {
        InteractionTracker.onClickEnter(view);
        try {
            fragment.mListener.onThirdOptionClicked();
        } finally {
            InteractionTracker.onEventExit(InteractionTracker.EventType.Clicked);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement the listener, or attaching fails with a
        // RuntimeException.
        if (context instanceof GuardSuccessListener) {
            mListener = (GuardSuccessListener) context;
        } else {
            throw new RuntimeException(context + " must implement GuardSuccessFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_guard_success, container, false);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference means the fragment does not keep the detached host.
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Forward maps to the first option, Restart to the second and Continue to the third.
        CustomFontButton btnForward = view.findViewById(R.id.buttonGuardForward);
        btnForward.setOnClickListener(v -> handleFirstOption(this, v));
        CustomFontButton btnRestart = view.findViewById(R.id.buttonGuardRestart);
        btnRestart.setOnClickListener(v -> handleSecondOption(this, v));
        CustomFontButton btnContinue = view.findViewById(R.id.buttonGuardContinue);
        btnContinue.setOnClickListener(v -> handleThirdOption(this, v));

    }

    /**
     * This interface must be implemented by activities that use this fragment
     * to allow an interaction in this fragment to be communicated to the activity.
     */

    public interface GuardSuccessListener {
        /**
         * Called when the forward button is clicked.
         */
        void onFirstOptionClicked();

        /**
         * Called when the restart button is clicked.
         */
        void onSecondOptionClicked();

        /**
         * Called when the continue button is clicked.
         */
        void onThirdOptionClicked();
    }
}
