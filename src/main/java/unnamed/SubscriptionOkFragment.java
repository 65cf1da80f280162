/*
 * Shows the result of a fund subscription and passes each of its three buttons to the host
 * activity. onAttach requires the host to implement SubscriptionOkListener, and onDetach clears it
 * again. onViewCreated fills in the request number from the stored configuration and wires the
 * buttons.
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

/**
 * Result screen of a fund subscription: shows the request number and offers the host three ways
 * on (own funds, close, holdings), like the rescue result.
 */
public class SubscriptionOkFragment extends Fragment {
    public SubscriptionOkListener mListener;

    public SubscriptionOkFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing at attach time means the click handlers can call mListener without a null check
        // while the fragment is attached.
        if (!(context instanceof SubscriptionOkListener)) {
            throw new RuntimeException(context + " must implement SubscriptionOkListener");
        }
        this.mListener = (SubscriptionOkListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the rescue result layout, so the view ids used in onViewCreated come from that
        // layout.
        return inflater.inflate(R.layout.fragment_rescue_ok_msg, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the reference so the fragment does not keep the host activity after it detaches.
        this.mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        CustomFontTextView infoMsg = view.findViewById(R.id.txt_rescue_info_msg);
        // The value stored under WF.applicationNumber becomes the format argument of the
        // request_number string.
        Object referenceNumber = JsonUtils.getConfigValue("WF.applicationNumber", ConfigManager3.getInstance().context);
        infoMsg.setText(getString(R.string.request_number, referenceNumber));
        Button first = view.findViewById(R.id.successfulQuoteFirstButton);
        // The buttons map in order to the first, second and third listener methods.
        first.setOnClickListener(v -> mListener.onFirstOptionSelected());
        Button second = view.findViewById(R.id.successfulQuoteSecondButton);
        second.setOnClickListener(v -> mListener.onSecondOptionSelected());
        Button third = view.findViewById(R.id.successfulQuoteThirdButton);
        third.setOnClickListener(v -> mListener.onThirdOptionSelected());
    }

    public interface SubscriptionOkListener {
        void onFirstOptionSelected();

        void onSecondOptionSelected();

        void onThirdOptionSelected();
    }
}
