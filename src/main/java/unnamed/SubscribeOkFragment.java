/*
 * Shows a subscription confirmation screen with a request number and two buttons that report back
 * to the hosting context. onAttach requires the context to implement the listener interface and
 * keeps it until onDetach. onViewCreated fills in the number from the WF.referenceNumber config
 * value and wires both buttons. Each button handler brackets its listener call with ClickTracker.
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

public class SubscribeOkFragment extends Fragment {


    public OnSubscribeOkFragmentInteractionListener mListener;

    public SubscribeOkFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSubscribeOkFragmentInteractionListener) {
            mListener = (OnSubscribeOkFragmentInteractionListener) context;
        } else {
            // Failing here on attach means the button handlers can rely on mListener being set
            // while the fragment is attached.
            throw new RuntimeException(context.toString() + " must implement OnSubscribeOKFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_subscribe_ok, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to its former host context.
        mListener = null;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        CustomFontTextView reqNumber = view.findViewById(R.id.require_number);
        Object referenceNumber = JsonUtils.getConfigValue("WF.referenceNumber", ConfigManager3.getInstance().context);
        // The config value is passed as the format argument of the request_number string resource.
        reqNumber.setText(getString(R.string.request_number, referenceNumber));

        Button btnOk = view.findViewById(R.id.button_accept);
        Button btnBack = view.findViewById(R.id.button_cancel);

        btnOk.setOnClickListener(v -> onAcceptClicked(this, v));
        btnBack.setOnClickListener(v -> onCancelClicked(this, v));

    }


    /**
     * ClickTracker.enter runs before the callback and track runs in finally, so the click is
     * recorded even if the listener throws.
     */
    public static void onAcceptClicked(SubscribeOkFragment fragment, View view) {
        ClickTracker.enter(view);
        try {
            fragment.mListener.onDismissed();
        } finally {
            ClickTracker.track(ClickTracker.ClickEvent.Clicked);
        }
    }
    /**
     * The cancel button calls onConfirmed, with the same enter-then-track bracketing as
     * onAcceptClicked.
     */
    public static void onCancelClicked(SubscribeOkFragment fragment, View view) {
        ClickTracker.enter(view);
        try {
            fragment.mListener.onConfirmed();
        } finally {
            ClickTracker.track(ClickTracker.ClickEvent.Clicked);
        }
    }
    /**
     * Must be implemented by the context this fragment attaches to.
     */
    public interface OnSubscribeOkFragmentInteractionListener {
        void onConfirmed();

        void onDismissed();
    }
}
