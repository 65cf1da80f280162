package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import ar.bramevan.R;

/**
 * Soft-token activation step where the customer confirms the activation on this device; the tap
 * goes to the host activity, which then registers the device.
 */
public class SoftTokenActivationConfirmFragment extends Fragment {

    public OnActivationConfirmListener mListener;

    /**
     * The host must implement OnActivationConfirmListener, otherwise attaching throws a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnActivationConfirmListener) {
            mListener = (OnActivationConfirmListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnActivationConfirmListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_soft_token_activation_confirm, container, false);
        Button confirmButton = view.findViewById(R.id.primaryButton);
        confirmButton.setOnClickListener(v -> mListener.onActivationConfirmed());
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Implemented by the host activity.
     */
    public interface OnActivationConfirmListener {
        void onActivationConfirmed();
    }
}
