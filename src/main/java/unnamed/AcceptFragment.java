/*
 * A fragment whose host activity must implement OnRegisterMsgFragmentInteractionListener. It
 * inflates its layout and wires an info button that opens a dialog. A second, accept button is
 * shown only when the static showAcceptButton flag is set, and pressing it forwards to the host
 * through mListener, which onAttach sets and onDetach clears. Both click handlers call
 * ClickInstrumentation.onClickEnter first and ClickTracker.onClickExit in a finally block, so the
 * exit is reported even if the work throws.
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
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public class AcceptFragment extends Fragment {

    public AcceptFragment.OnRegisterMsgFragmentInteractionListener mListener;
    /**
     * Static, so one value is shared by every instance; it must be set before onViewCreated runs
     * to affect a given view.
     */
    public static boolean showAcceptButton = false;

    public interface OnRegisterMsgFragmentInteractionListener {
        void onAcceptClicked();
    }

    public AcceptFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, rather than leaving mListener null until the first accept click.
        if (context instanceof AcceptFragment.OnRegisterMsgFragmentInteractionListener) {
            mListener = (AcceptFragment.OnRegisterMsgFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnRegisterMsgFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131559078, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity it was detached from.
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((Button) view.findViewById(2131363826)).setOnClickListener(v -> showInfoDialog(this, v));

        Button abtn_action_accept = view.findViewById(2131361824);
        // When the flag is false the button is GONE, so it takes no layout space and gets no click
        // listener.
        if (showAcceptButton){
            abtn_action_accept.setVisibility(View.VISIBLE);
            abtn_action_accept.setOnClickListener(v -> handleAccept(this, v));
        }
        else{
            abtn_action_accept.setVisibility(View.GONE);
        }
    }

    public static void handleAccept(AcceptFragment fragment, View view) {
        ClickInstrumentation.onClickEnter(view);
        try {
            fragment.mListener.onAcceptClicked();
        } finally {
            ClickTracker.onClickExit(ClickTracker.ClickEvent.Clicked);
        }
    }

    public static void showInfoDialog(AcceptFragment fragment, View view) {
        ClickInstrumentation.onClickEnter(view);
        try {
            // No dialog is built once the fragment has no activity, but the finally block still
            // records the click exit.
            if (fragment.getActivity() != null) {
                new AlertDialog.Builder(fragment.getActivity())
                        .setView(2131559158)
                        .setPositiveButton(2131952271, (dialogInterface, i) -> dialogInterface.dismiss())
                        .show();
            }
        } finally {
            ClickTracker.onClickExit(ClickTracker.ClickEvent.Clicked);
        }
    }
}
