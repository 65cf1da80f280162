/*
 * Confirmation screen fragment that forwards accept, decline and done taps to its host. The host
 * context must implement the listener interface, checked in onAttach; onCreate reads the offline
 * code and purchase flag from the arguments, and onCreateView uses them to choose whether the
 * accept button or the offline message is shown.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontTextView;

public class TransferConfirmationFragment4 extends Fragment {
    public static final String IS_OFFLINE = "is_offline";
    public static final String BUY_DOLAR = "buy_dollar";
    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while attached.
     */
    public OnTransferConfirmationFragmentInteractionListener mListener;
    public String isOffline;
    public boolean isPurchase;

    public TransferConfirmationFragment4() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnTransferConfirmationFragmentInteractionListener) {
            mListener = (OnTransferConfirmationFragmentInteractionListener) context;
        } else {
            // Fails fast when the host cannot receive the callbacks.
            throw new RuntimeException(context.toString()
                    + " must implement OnTransferConfirmationFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments isOffline stays null and isPurchase false, which hides the accept
        // button.
        if (getArguments() != null) {
            isOffline = getArguments().getString(IS_OFFLINE);
            isPurchase = getArguments().getBoolean(BUY_DOLAR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.m_lay_transfer_confirmation, container, false);
        // Comparing from the constant side makes a null isOffline simply count as not "L".
        boolean isOfflineL = "L".equals(isOffline);
        ((CustomFontTextView) v.findViewById(R.id.tv_title)).setText(getString(R.string.exchange_purchase_success_text));
        final CustomFontTextView offlineText = v.findViewById(R.id.offline_text);
        offlineText.setVisibility(View.GONE);
        Button accept = v.findViewById(R.id.confirm_button);
        accept.setOnClickListener(view -> mListener.onAccept());
        // Accept stays visible for a purchase or an "L" code; e.g. isPurchase false with isOffline
        // "X" hides it and shows the offline message.
        if (!isPurchase && !isOfflineL) {
            accept.setVisibility(View.GONE);
            v.findViewById(R.id.offline_message).setVisibility(View.VISIBLE);
        }
        final Button decline = v.findViewById(R.id.decline_button);
        decline.setOnClickListener(view -> mListener.onDecline());
        Button done = v.findViewById(R.id.done_button);
        done.setText(getString(R.string.done));
        done.setOnClickListener(view -> mListener.onDone());

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding its former host.
        mListener = null;
    }

    public interface OnTransferConfirmationFragmentInteractionListener {
        void onAccept();
        void onDecline();
        void onDone();
    }
}
