/*
 * Fragment that inflates fragment_soft_token_activation_ok and forwards clicks on its primary and
 * secondary buttons to the host context as two separate callbacks. The host is captured in
 * onAttach, which rejects a context lacking the listener interface, and released in onDetach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class SoftTokenActivationOkFragment extends Fragment {

    public OnSoftTokenActivationOkFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSoftTokenActivationOkFragmentInteractionListener) {
            mListener = (OnSoftTokenActivationOkFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnSoftTokenActivationOkFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_soft_token_activation_ok, container, false);

        // The lookup runs against the inflated view, so both button ids must exist in this layout.
        // findViewById returns null for a missing id, and setOnClickListener would then throw.
        Button primaryButton = view.findViewById(R.id.primaryButton);
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read at click time, not when the listener is set, so the call goes
                // to whichever host the latest onAttach bound.
                mListener.onPrimaryActionClicked();
            }
        });

        Button secondaryButton = view.findViewById(R.id.secondaryButton);
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onSecondaryActionClicked();
            }
        });

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field drops the reference to the host context after the fragment is
        // detached.
        mListener = null;
    }

    public interface OnSoftTokenActivationOkFragmentInteractionListener {
        void onPrimaryActionClicked();
        void onSecondaryActionClicked();
    }
}
